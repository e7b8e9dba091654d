/*
 * Converts a string source to an Android Uri with Uri.parse, ignoring the image request options.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.net.Uri;

public final class StringToUriMapper implements Converter2<String, Uri> {
    @Override
    public Uri map(String source, ImageRequestOptions options) {
        Uri uri = Uri.parse(source);
        Intrinsics.checkNotNullExpressionValue(uri, "parse(this)");
        return uri;
    }
}
