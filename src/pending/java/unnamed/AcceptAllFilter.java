/*
 * Ignores items passed to consume and returns Boolean.TRUE for every query.
 */
package unnamed;

public final class AcceptAllFilter implements MultiMapExpectations {
    @Override
    public final void consume(Item item) {
    }

    @Override
    public final Object accepts(Query query) {
        return Boolean.TRUE;
    }
}
