/*
 * Chooses the serializer cache implementation from one flag computed at class load. When
 * java.lang.ClassValue can be loaded, both factories return ClassValue-backed caches, otherwise
 * simple ones. Because they read the same flag, the two factories always agree.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CacheFactory {

    private static final boolean hasClassValue;

    static {
        // Any Throwable from the lookup is captured as a failed result rather than escaping the
        // static initializer.
        Object result;
        try {
            result = ResultBox.wrap(Class.forName("java.lang.ClassValue"));
        } catch (Throwable e) {
            result = ResultBox.wrap(ResultFailures.create(e));
        }
        // A success is replaced by TRUE; a failure stays a failure, and the next step turns it
        // into false.
        if (ResultBox.isSuccess(result)) {
            result = Boolean.TRUE;
        }
        Object wrapped = ResultBox.wrap(result);
        // Falls back to false when java.lang.ClassValue is not available
        hasClassValue = (Boolean) (ResultBox.isFailure(wrapped) ? Boolean.FALSE : wrapped);
    }

    public static final <T> Cache<T> createCache(
            Function1<? super Taggable<?>, ? extends ElementSerializer<T>> factory) {
        RuntimeChecks.checkNotNullParameter(factory, "factory");
        // A null factory fails the parameter check before either cache is chosen.
        return hasClassValue ? new ClassValueBackedCache<>(factory) : new SimpleCache<>(factory);
    }

    public static final <T> ParameterizedCache<T> createParameterizedCache(
            TwoArgFunction<? super Taggable<Object>, ? super List<? extends ElementInfo>, 
                ? extends ElementSerializer<T>> factory) {
        RuntimeChecks.checkNotNullParameter(factory, "factory");
        return hasClassValue ? new ClassValueParameterizedCache<>(factory) 
                             : new SimpleParameterizedCache<>(factory);
    }
}
