package unnamed;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.sytetor.android.presentation.main.DrawerMainActivity;

/**
 * The loader DeepLinkDispatch's annotation processor generates for the app's deeplink module: the
 * links that DrawerMainActivity takes (scheme ru.sytetor; AppDeeplinkHandler reads their query
 * parameters: vending?id, vendingMap?id, code, promocode, deep_link_id, screen, token and source).
 * A link's path may end in a slash or not; its query parameters go to the started activity as
 * extras.
 */
public final class AppDeepLinkModuleLoader implements Parser {
  public static final List<DeepLinkEntry> REGISTRY = Collections.unmodifiableList(Arrays.<DeepLinkEntry>asList(
    new DeepLinkEntry("ru.sytetor://main", DeepLinkEntry.Type.CLASS, DrawerMainActivity.class, null),
    new DeepLinkEntry("ru.sytetor://vending", DeepLinkEntry.Type.CLASS, DrawerMainActivity.class, null),
    new DeepLinkEntry("ru.sytetor://vendingMap", DeepLinkEntry.Type.CLASS, DrawerMainActivity.class, null)
  ));

  @Override
  public DeepLinkEntry parseUri(String uri) {
    for (DeepLinkEntry entry : REGISTRY) {
      if (entry.matches(uri)) {
        return entry;
      }
    }
    return null;
  }
}
