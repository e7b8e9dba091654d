package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.o;

import ru.sytetor.android.presentation.registration.calling.PhoneRegistrationFragment;

public final class PhoneRegistrationScreen implements FragmentScreen {
  @Override
  public Fragment createFragment(o fragmentFactory) {
    Intrinsics.f(fragmentFactory, "factory");
    return new PhoneRegistrationFragment();
  }

  @Override
  public boolean b() {
    return FragmentScreen.DefaultImpls.a(this);
  }

  @Override
  public String e() {
    return FragmentScreen.DefaultImpls.b(this);
  }
}
