/*
 * Navigation screen that builds a BannerFragment for the model it was given. The router asks for
 * this fragment, and container clearing and the screen key come from the FragmentScreen defaults.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import kotlin.jvm.internal.Intrinsics;

import ru.sytetor.android.presentation.banner.BannerFragment;
import ru.sytetor.android.presentation.banner.model.BannerPresentationModel;

/**
 * A full-screen banner (BannerFragment) showing the given model.
 */
public final class BannerScreen implements FragmentScreen {
  private final BannerPresentationModel banner;

  /**
   * The model is rejected at construction if it is null, so createFragment can always pass it on.
   */
  public BannerScreen(BannerPresentationModel banner) {
    Intrinsics.checkNotNullParameter(banner, "banner");
    this.banner = banner;
  }

  @Override
  public Fragment createFragment(FragmentFactory fragmentFactory) {
    Intrinsics.checkNotNullParameter(fragmentFactory, "factory");
    return BannerFragment.Companion.newInstance(this.banner);
  }

  @Override
  public boolean getClearContainer() {
    // Delegates to the interface's default implementation, as getScreenKey does below.
    return FragmentScreen.DefaultImpls.getClearContainer(this);
  }

  @Override
  public String getScreenKey() {
    return FragmentScreen.DefaultImpls.getScreenKey(this);
  }
}
