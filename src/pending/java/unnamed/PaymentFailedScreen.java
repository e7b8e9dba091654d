package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import ru.sytetor.android.presentation.payment.error.FailedPaymentFragment;

/**
 * Each createFragment call returns a new fragment; cancellability and tag come from
 * FragmentScreen's shared defaults.
 */
public final class PaymentFailedScreen implements FragmentScreen {
    @Override
    public Fragment createFragment(FragmentFactory factory) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        return new FailedPaymentFragment();
    }

    @Override
    public boolean isCancellable() {
        return FragmentScreen.ScreenDefaults.isCancellable(this);
    }

    @Override
    public String getScreenTag() {
        return FragmentScreen.ScreenDefaults.getScreenTag(this);
    }
}
