/*
 * Collects initializers keyed by h33.b(clazz) and turns them into a du2 factory. buildFactory
 * copies the list into a new array, so initializers added afterwards do not reach a factory that
 * is already built.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializerRegistry {
    private final List<tm7<?>> initializers = new ArrayList<>();

    /**
     * Duplicates are not checked: adding the same class twice keeps both entries, in the order
     * they were added.
     */
    public final <T extends androidx.lifecycle.r> void addInitializer(x33<T> clazz, Function1<? super yu0, ? extends T> initializer) {
        qx2.f(clazz, "clazz");
        qx2.f(initializer, "initializer");
        this.initializers.add(new tm7(h33.b(clazz), initializer));
    }

    public final androidx.lifecycle.u.b buildFactory() {
        Collection initializerCollection = this.initializers;
        tm7[] initializerArray = new tm7[0];
        Object[] array = initializerCollection.toArray(initializerArray);
        initializerArray = (tm7[]) array;
        return new du2((tm7[]) Arrays.copyOf(initializerArray, initializerArray.length));
    }
}
