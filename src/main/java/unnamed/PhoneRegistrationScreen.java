/*
 * Stateless navigation screen that supplies a PhoneRegistrationFragment whenever one is requested.
 * Container clearing and the screen key come from the FragmentScreen defaults.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import kotlin.jvm.internal.Intrinsics;

import ru.sytetor.android.presentation.registration.calling.PhoneRegistrationFragment;

public final class PhoneRegistrationScreen implements FragmentScreen {
  @Override
  public Fragment createFragment(FragmentFactory fragmentFactory) {
    Intrinsics.checkNotNullParameter(fragmentFactory, "factory");
    // A fresh instance is built on every call, so no fragment is shared between navigations.
    return new PhoneRegistrationFragment();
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
