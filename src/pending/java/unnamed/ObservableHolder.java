/*
 * Holds one ElementSerializer in a public final field set at construction.
 */
package unnamed;

final class ObservableHolder<T> {
    public final ElementSerializer<T> source;

    ObservableHolder(ElementSerializer<T> source) {
        this.source = source;
    }
}
