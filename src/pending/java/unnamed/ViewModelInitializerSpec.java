/*
 * Pairs a ViewModel class with the function that builds one from ViewModelExtras. Both are passed
 * to Intrinsics.f at construction and are returned unchanged by the getters.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializerSpec<T extends ViewModel> {
    private final Class<T> clazz;
    private final Function1<ViewModelExtras, T> initializer;

    public ViewModelInitializerSpec(Class<T> clazz, Function1<? super ViewModelExtras, ? extends T> initializer) {
        Intrinsics.f(clazz, "clazz");
        Intrinsics.f(initializer, "initializer");
        this.clazz = clazz;
        // The unchecked cast only drops the wildcard bounds. Because of erasure, the same function
        // object is stored and typed as Function1<ViewModelExtras, T>.
        this.initializer = (Function1<ViewModelExtras, T>) initializer;
    }

    public final Class<T> getClazz() {
        return this.clazz;
    }

    public final Function1<ViewModelExtras, T> getInitializer() {
        return this.initializer;
    }
}
