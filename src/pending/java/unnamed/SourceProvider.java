/*
 * Factory whose get builds a fresh SourceImpl on every call and passes it through
 * ApiFactory.provide.
 */
package unnamed;

public final class SourceProvider implements Factory {
    public final Source source;

    public SourceProvider(Source source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return (SourceImpl) ApiFactory.provide(new SourceImpl());
    }
}
