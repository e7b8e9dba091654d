/*
 * Immutable pair of a plain header string and a styled Spanned body. The constructor rejects null
 * for either argument, and the getters return the stored references as they are.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.text.Spanned;

public final class FormattedSection {
    private final String header;
    private final Spanned text;

    public FormattedSection(String header, Spanned text) {
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(text, "text");
        this.header = header;
        this.text = text;
    }

    public final String getHeader() {
        return this.header;
    }

    public final Spanned getText() {
        return this.text;
    }
}
