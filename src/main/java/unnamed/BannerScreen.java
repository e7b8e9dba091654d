package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import kotlin.jvm.internal.Intrinsics;

import ru.sytetor.android.presentation.banner.model.BannerPresentationModel;

/**
 * A full-screen banner (BannerFragment) showing the given model.
 */
public final class BannerScreen implements FragmentScreen {
  private final BannerPresentationModel banner;

  public BannerScreen(BannerPresentationModel banner) {
    Intrinsics.checkNotNullParameter(banner, "banner");
    this.banner = banner;
  }

  @Override
  public Fragment createFragment(FragmentFactory fragmentFactory) {
    Intrinsics.checkNotNullParameter(fragmentFactory, "factory");
    Bundle arguments = new Bundle();
    arguments.putParcelable("banner", this.banner);
    return FragmentByNameKt.instantiateByName(fragmentFactory, "ru.sytetor.android.presentation.banner.BannerFragment", arguments);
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
