/*
 * Accepts every query by returning Boolean.TRUE and ignores each consumed item.
 */
package unnamed;

public final class AcceptAllChecker implements MultiMapExpectations {
    @Override
    public final void consume(Item it) {
    }

    @Override
    public final Object accepts(Query query) {
        return Boolean.TRUE;
    }
}
