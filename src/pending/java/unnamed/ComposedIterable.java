/*
 * Iterable Element over a source: each iteration starts from the stored source and factory, and
 * the constructor also creates one value from the factory up front.
 */
package unnamed;

import java.util.Iterator;

final class ComposedIterable implements Element, Iterable<Element>, KMappedMarker {
    private final Source source;
    private final SourceFactory sourceFactory;
    private final Object value;

    private final Iterable<Object> composable;
    private final Iterable<Element> self;

    @Override
    public Iterator<Element> iterator() {
        // Each call builds a new iterator rather than reusing one.
        return new ComposedIterator(source, sourceFactory);
    }

    public ComposedIterable(Source source, SourceFactory sourceFactory) {
        this.source = source;
        this.sourceFactory = sourceFactory;
        this.value = sourceFactory.create();
        this.composable = (Iterable) CollectionsKt.emptyList();
        this.self = this;
    }
}
