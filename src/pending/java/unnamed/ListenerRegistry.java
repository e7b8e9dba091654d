/*
 * Keeps decoders grouped under string keys and answers lookups by data and resource type, walking
 * keys in a controllable priority order. register files each decoder under its key and creates the
 * key on first use. getListeners and getResultTypes scan keys in registeredKeys order and entries
 * in insertion order, and reorderKeys changes that scan order. Every public method synchronizes on
 * the instance, so a lookup never sees a half-finished registration or reorder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ListenerRegistry {
    /**
     * The order of this list is the lookup priority; a key appears here at most once unless
     * reorderKeys is given duplicates.
     */
    private final List<String> registeredKeys = new ArrayList();
    private final Map<String, List<ListenerRegistry.ListenerEntry<?, ?>>> listenersByKey = new HashMap();

    private synchronized List<ListenerRegistry.ListenerEntry<?, ?>> getOrCreateListeners(String key) {
        if (!this.registeredKeys.contains(key)) {
            this.registeredKeys.add(key);
        }

        List<ListenerRegistry.ListenerEntry<?, ?>> entries = (List)this.listenersByKey.get(key);
        if (entries == null) {
            entries = new ArrayList();
            this.listenersByKey.put(key, entries);
        }

        return (List)entries;
    }

    /**
     * Duplicates are not checked: registering the same decoder twice makes getListeners return it
     * twice.
     */
    public synchronized <T, R> void register(String key, ResourceDecoder<T, R> listener, Class<T> dataClass, Class<R> resourceClass) {
        List<ListenerRegistry.ListenerEntry<?, ?>> listeners = this.getOrCreateListeners(key);
        listeners.add(new ListenerRegistry.ListenerEntry(dataClass, resourceClass, listener));
    }

    /**
     * Example: with keys [a, b], a holding D1 and b holding D2, and both accepting the query, the
     * result is [D1, D2]; after reorderKeys([b]) it is [D2, D1]. An empty list is returned when
     * nothing matches.
     */
    public synchronized <T, R> List<ResourceDecoder<T, R>> getListeners(Class<T> dataClass, Class<R> resourceClass) {
        List<ResourceDecoder<T, R>> result = new ArrayList();
        Iterator keyIterator = this.registeredKeys.iterator();

        while(keyIterator.hasNext()) {
            String key = (String)keyIterator.next();
            List<ListenerRegistry.ListenerEntry<?, ?>> entries = (List)this.listenersByKey.get(key);
            if (entries != null) {
                Iterator entryIterator = entries.iterator();

                while(entryIterator.hasNext()) {
                    ListenerRegistry.ListenerEntry<?, ?> entry = (ListenerRegistry.ListenerEntry)entryIterator.next();
                    if (entry.accepts(dataClass, resourceClass)) {
                        result.add((ResourceDecoder<T, R>) entry.listener);
                    }
                }
            }
        }

        return result;
    }

    public synchronized <T, R> List<Class<R>> getResultTypes(Class<T> dataClass, Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList();
        Iterator keyIterator = this.registeredKeys.iterator();

        while(keyIterator.hasNext()) {
            String key = (String)keyIterator.next();
            List<ListenerRegistry.ListenerEntry<?, ?>> entries = (List)this.listenersByKey.get(key);
            if (entries != null) {
                Iterator entryIterator = entries.iterator();

                while(entryIterator.hasNext()) {
                    ListenerRegistry.ListenerEntry<?, ?> entry = (ListenerRegistry.ListenerEntry)entryIterator.next();
                    // The contains check drops repeated output types, so two decoders yielding the
                    // same class contribute it once.
                    if (entry.accepts(dataClass, resourceClass) && !result.contains(entry.outputType)) {
                        result.add((Class<R>) entry.outputType);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Keys named in newKeyOrder come first in that order, followed by the remaining old keys in
     * their old order. Example: old [a, b, c] with new [c, x] gives [c, x, a, b]; x has no entries
     * yet, so lookups skip it until something is registered under it.
     */
    public synchronized void reorderKeys(List<String> newKeyOrder) {
        List<String> oldOrder = new ArrayList(this.registeredKeys);
        this.registeredKeys.clear();
        Iterator keyIterator = newKeyOrder.iterator();

        String oldKey;
        while(keyIterator.hasNext()) {
            oldKey = (String)keyIterator.next();
            this.registeredKeys.add(oldKey);
        }

        keyIterator = oldOrder.iterator();

        while(keyIterator.hasNext()) {
            oldKey = (String)keyIterator.next();
            if (!newKeyOrder.contains(oldKey)) {
                this.registeredKeys.add(oldKey);
            }
        }

    }

    private static class ListenerEntry<T, R> {
        private final Class<T> inputType;
        final Class<R> outputType;
        final ResourceDecoder<T, R> listener;

        public ListenerEntry(Class<T> inputType, Class<R> outputType, ResourceDecoder<T, R> listener) {
            this.inputType = inputType;
            this.outputType = outputType;
            this.listener = listener;
        }

        /**
         * The input must be a supertype of the queried data class and the output a subtype of the
         * requested resource class; for example, an Object-to-String entry accepts a query for
         * (Integer, CharSequence).
         */
        public boolean accepts(Class<?> dataClass, Class<?> resourceClass) {
            return this.inputType.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(this.outputType);
        }
    }
}
