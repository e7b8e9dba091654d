/*
 * ModuleClassesProvider with no modules: getModuleClasses returns the shared, immutable empty
 * list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyModuleClassesProvider implements ModuleClassesProvider {
    public static List<Class<?>> getModuleClasses() {
        return Collections.emptyList();
    }
}
