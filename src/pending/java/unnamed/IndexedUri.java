/*
 * Immutable pair of an integer index and a URI string.
 */
package unnamed;

public final class IndexedUri extends UriEntry {
    public final int index;
    public final String uri;

    public IndexedUri(int index, String uri) {
        qx2.f(uri, "uri");
        this.index = index;
        this.uri = uri;
    }
}
