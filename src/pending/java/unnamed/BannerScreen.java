package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.o;

import ru.sytetor.android.presentation.banner.BannerFragment;
import ru.sytetor.android.presentation.banner.model.BannerPresentationModel;

public final class BannerScreen implements FragmentScreen {

  private final BannerPresentationModel banner;

  public BannerScreen(BannerPresentationModel banner) {
    Intrinsics.f(banner, "banner");
    this.banner = banner;
  }

  @Override
  public Fragment createFragment(o fragmentFactory) {
    Intrinsics.f(fragmentFactory, "factory");

    return BannerFragment.Companion.newInstance(this.banner);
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
