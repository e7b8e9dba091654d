package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import ru.sytetor.android.presentation.payment.error.FailedPaymentFragment;


/**
 * Each createFragment call returns a new FailedPaymentFragment (payment status unset); the
 * container and key come from FragmentScreen's defaults.
 */
public final class PaymentFailedScreen implements FragmentScreen {
    @Override
    public Fragment createFragment(FragmentFactory factory) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        return FailedPaymentFragment.Companion.newInstance(null);
    }

    @Override
    public boolean getClearContainer() {
        return FragmentScreen.DefaultImpls.getClearContainer(this);
    }

    @Override
    public String getScreenKey() {
        return FragmentScreen.DefaultImpls.getScreenKey(this);
    }
}
