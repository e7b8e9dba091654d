/*
 * Pool contract: acquire an instance, release one back and report success, or drainTo with an
 * array and a count.
 */
package unnamed;

interface ObjectPool2<T> {
    T acquire();

    boolean release(T instance);

    void drainTo(T[] instances, int n);
}
