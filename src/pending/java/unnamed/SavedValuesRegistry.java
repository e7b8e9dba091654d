/*
 * Holds values restored by key and providers registered by key, and builds the state to save from
 * both. Restored values are handed out one at a time per key, oldest first. Providers are invoked
 * only when getSavedState runs, and each must return null or a value the validator accepts. A
 * registration can be undone through the returned handle, and a key disappears once its last
 * provider is gone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * Keeps restored values and the value providers registered by key.
 */
final class SavedValuesRegistry implements StateRegistry {
    private final Map<String, List<Object>> savedValues;
    private final Map<String, List<Function0<Object>>> pendingProviders;
    private final Function1<Object, Boolean> validator;

    public SavedValuesRegistry(Map<String, ? extends List<? extends Object>> map, Function1<Object, Boolean> validator) {
        this.validator = validator;
        Map restored;
        // A null map, or a null result from MapUtils.toMutableMap, falls back to an empty
        // LinkedHashMap.
        if (map == null || (restored = MapUtils.toMutableMap(map)) == null) {
            restored = new LinkedHashMap();
        }
        this.savedValues = restored;
        this.pendingProviders = new LinkedHashMap();
    }

    /**
     * Static accessor through which the anonymous registration reaches the provider map.
     */
    public static final Map getPendingProviders(SavedValuesRegistry savedValuesRegistry) {
        return savedValuesRegistry.pendingProviders;
    }

    @Override
    public boolean validateValue(Object obj) {
        return ((Boolean) this.validator.invoke(obj)).booleanValue();
    }

    @Override
    public Map<String, List<Object>> getSavedState() {
        ArrayList arrayList;
        // The result starts from the restored values not yet consumed, and keys that have
        // providers overwrite them.
        Map mutableMap = MapUtils.toMutableMap(this.savedValues);
        for (Map.Entry<String, List<Function0<Object>>> entry : this.pendingProviders.entrySet()) {
            String key = (String) entry.getKey();
            List list = (List) entry.getValue();
            if (list.size() == 1) {
                Object value = ((Function0) list.get(0)).invoke();
                // With a single provider, a null result writes nothing, so any restored entry for
                // that key stays.
                if (value != null) {
                    if (validateValue(value)) {
                        mutableMap.put(key, ListUtils.listOf(value));
                    } else {
                        throw new IllegalStateException("item can't be saved".toString());
                    }
                }
            } else {
                int size = list.size();
                ArrayList values = new ArrayList(size);
                int i = 0;
                while (true) {
                    if (i >= size) {
                        arrayList = values;
                        break;
                    }
                    Object item = ((Function0) list.get(i)).invoke();
                    // With several providers, each is called in order and nulls are kept, so
                    // results "a" and null give ["a", null], while any other rejected value
                    // throws.
                    if (item == null || validateValue(item)) {
                        values.add(item);
                        i++;
                    } else {
                        throw new IllegalStateException("item can't be saved".toString());
                    }
                }
                mutableMap.put(key, arrayList);
            }
        }
        return mutableMap;
    }

    @Override
    public Object consumeRestoredStateForKey(String str) {
        List list = (List) this.savedValues.remove(str);
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Returns the first element and keeps the rest: [x, y, z] yields x and leaves the sublist
        // [y, z]. An empty list is dropped and yields null.
        if (list.size() > 1) {
            this.savedValues.put(str, list.subList(1, list.size()));
        }
        return list.get(0);
    }

    @Override
    public StateRegistry.Registration registerSavedStateProvider(String key, Function0<? extends Object> provider) {
        // The double negation leaves just isBlank, so a blank or empty key throws.
        if (!(true ^ StringsKt.isBlank(key))) {
            throw new IllegalArgumentException("Registered key is empty or blank".toString());
        } else {
            Map registrationKey = this.pendingProviders;
            List list = (List) registrationKey.get(key);
            if (list == null) {
                list = new ArrayList();
                registrationKey.put(key, list);
            }
            list.add(provider);
            return new StateRegistry.Registration() {
                @Override
                public void unregister() {
                    // The list is taken out and put back only if providers remain, so removing the
                    // last provider removes the key.
                    List list = (List) SavedValuesRegistry.getPendingProviders(SavedValuesRegistry.this).remove(key);
                    if (list != null) {
                        list.remove(provider);
                    }
                    if (list != null && !list.isEmpty()) {
                        SavedValuesRegistry.getPendingProviders(SavedValuesRegistry.this).put(key, list);
                    }
                }
            };
        }
    }
}
