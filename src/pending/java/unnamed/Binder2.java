/*
 * Generic contract for binding one item of type T to a Binding.
 */
package unnamed;

public interface Binder2<T> {
	void bind(T item, Binding binding);
}
