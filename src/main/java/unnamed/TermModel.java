/*
 * Immutable record of a term with an integer id, a name and a static URL part, compared by all
 * three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class TermModel {
    private final int id;
    private final String name;
    private final String partStaticUrl;

    /**
     * Both strings are checked here and throw if null, so hashCode can call methods on them
     * directly.
     */
    public TermModel(int i, String name, String partStaticUrl) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(partStaticUrl, "partStaticUrl");
        this.id = i;
        this.name = name;
        this.partStaticUrl = partStaticUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPartStaticUrl() {
        return this.partStaticUrl;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; otherwise the other object must be a TermModel with
        // equal id, name and URL part.
        if (this != other) {
            if (other instanceof TermModel) {
                TermModel termModel = (TermModel) other;
                if (this.id == termModel.id && Intrinsics.areEqual(this.name, termModel.name) && Intrinsics.areEqual(this.partStaticUrl, termModel.partStaticUrl)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the order id, name, URL, so terms equal under
        // equals hash alike.
        return (((Integer.hashCode(this.id) * 31) + this.name.hashCode()) * 31) + this.partStaticUrl.hashCode();
    }

    @Override
    public String toString() {
        return "TermModel(id=" + this.id + ", name=" + this.name + ", partStaticUrl=" + this.partStaticUrl + ")";
    }
}
