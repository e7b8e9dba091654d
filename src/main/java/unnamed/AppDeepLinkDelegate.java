package unnamed;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;

import java.util.Arrays;

/**
 * The delegate DeepLinkDispatch's annotation processor generates for the app's deeplink handler:
 * it looks each link up in the module loaders it is given.
 */
public final class AppDeepLinkDelegate extends BaseDeepLinkDelegate {
  public AppDeepLinkDelegate(AppDeepLinkModuleLoader appDeepLinkModuleLoader) {
    super(Arrays.asList(
        appDeepLinkModuleLoader));
  }
}
