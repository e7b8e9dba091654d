/*
 * Registry that takes state providers under string keys, returns restored state per key, exposes
 * all saved state as a map of lists and lets each registration be undone.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface StateRegistry {

    Registration registerSavedStateProvider(String key, Function0<? extends Object> provider);

    Object consumeRestoredStateForKey(String key);

    Map<String, List<Object>> getSavedState();

    boolean validateValue(Object value);

    interface Registration {

        void unregister();
    }
}
