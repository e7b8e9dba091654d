package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sign in by phone number (PhoneRegistrationFragment).
 */
public final class PhoneRegistrationScreen implements FragmentScreen {
  @Override
  public Fragment createFragment(FragmentFactory fragmentFactory) {
    Intrinsics.checkNotNullParameter(fragmentFactory, "factory");
    return FragmentByNameKt.instantiateByName(fragmentFactory,
        "ru.sytetor.android.presentation.registration.calling.PhoneRegistrationFragment", null);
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
