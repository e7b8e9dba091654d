/*
 * Creates the coroutine Main dispatcher from a factory and reports failures. invokeSafely calls
 * the factory and passes any throwable to createMissingDispatcher, which rethrows it unchanged
 * through sneakyThrow. With a null throwable, createMissingDispatcher throws the
 * IllegalStateException from missingMainDispatcher instead. So createMissingDispatcher never
 * returns a value. isMissingDispatcher checks whether a dispatcher's immediate form is a
 * MissingMainDispatcher.
 */
package unnamed;

import java.util.List;

import kotlin.KotlinNothingValueException;

public final class MainDispatchersKt {
    static final MissingMainDispatcher createMissingDispatcher(Throwable th, String err) {
        if (th != null) {
            throw sneakyThrow(th);
        }
        missingMainDispatcher();
        // Unreachable, since the call above always throws; it only satisfies the declared return
        // type.
        throw new KotlinNothingValueException();
    }

    static MissingMainDispatcher createMissingDispatcher$default(Throwable th, String err, int mask, Object marker) {
        // Bit 1 of mask drops th and bit 2 drops err; for example, mask 1 with a non-null th ends
        // in the missing-module exception instead of rethrowing th.
        return createMissingDispatcher((mask & 1) != 0 ? null : th, (mask & 2) != 0 ? null : err);
    }

    public static final boolean isMissingDispatcher(MainCoroutineDispatcher coroutineDispatcher) {
        return coroutineDispatcher.getImmediate() instanceof MissingMainDispatcher;
    }

    public static final Void missingMainDispatcher() {
        throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }

    public static final MainCoroutineDispatcher invokeSafely(MainDispatcherFactory mainDispatcherFactory, List<? extends MainDispatcherFactory> list) {
        try {
            return mainDispatcherFactory.createDispatcher(list);
        } catch (Throwable th) {
            return createMissingDispatcher(th, mainDispatcherFactory.hintOnError());
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves as it is, checked
        // or not; the RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }
}
