/*
 * Wraps a single Title as an immutable header item whose equality, hash and text form all derive
 * from that title alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
/**
 * Value type compared by title; the constructor rejects a null title, which hashCode relies on.
 */
public final class CardListHeaderItem {
    public final Title title;

    public CardListHeaderItem(Title title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CardListHeaderItem)) return false;
        CardListHeaderItem value = (CardListHeaderItem) other;
        // Intrinsics.areEqual is null-safe, but the constructor already keeps both titles
        // non-null.
        return Intrinsics.areEqual(title, value.title);
    }

    @Override
    public final int hashCode() {
        return title.hashCode();
    }

    @Override
    public final String toString() {
        // The title's own toString supplies the text.
        return "CardListHeaderItem(title=" + this.title + ")";
    }
}
