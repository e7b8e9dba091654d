/*
 * Contract for a store whose entries are removed and read by int key and requested type.
 */
package unnamed;

public interface KeyValueStore {
    void clearAll();
    void removeEntry(int key);
    <T> void store(T value);
    <T> T findValue(int key, Class<T> cls);
    <T> T getValue(int key, Class<T> cls);
}
