/*
 * Single-method callback with an untyped result that implementers must cast themselves.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(Object result);
}
