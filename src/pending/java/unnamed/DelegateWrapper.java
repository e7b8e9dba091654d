/*
 * Tagged implementation that keeps the Source given to its constructor in a private final field.
 */
package unnamed;

public final class DelegateWrapper implements Tagged {
    private final Source source;

    public DelegateWrapper(Source source) {
        this.source = source;
    }
}
