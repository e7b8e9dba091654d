package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.FragmentScreen;


/**
 * Each createFragment call returns a new FailedPaymentFragment (by name until it is built); the
 * container and key come from FragmentScreen's defaults.
 */
public final class PaymentFailedScreen implements FragmentScreen {
    @Override
    public Fragment createFragment(FragmentFactory factory) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        return FragmentByNameKt.instantiateByName(factory, "ru.sytetor.android.presentation.payment.error.FailedPaymentFragment", null);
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
