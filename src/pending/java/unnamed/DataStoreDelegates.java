/*
 * Builds a read-only property delegate that supplies a DataStore<StoreData> for a Context. create
 * checks its arguments and wraps them in a DataStoreProperty. create$default fills in omitted
 * arguments from a bitmask and then calls create.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DataStoreDelegates {
    public static final ReadOnlyProperty<Context, DataStore<StoreData>> create(String name, CorruptionHandler<StoreData> corruptionHandler, Function1<? super Context, ? extends List<? extends DataMigration<StoreData>>> produceMigrations, CoroutineContextHolder scope) {
        // The corruption handler is the only argument not checked here and may be null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(produceMigrations, "produceMigrations");
        Intrinsics.checkNotNullParameter(scope, "scope");
        return new DataStoreProperty(name, corruptionHandler, produceMigrations, scope);
    }

    /**
     * Bit 2 sets the handler to null, bit 4 picks DefaultMigrations.INSTANCE, and bit 8 builds a
     * scope from the IO dispatcher plus a supervisor job. The name has no default. For example,
     * mask 12 keeps the caller's handler but defaults the migrations and the scope.
     */
    public static /* synthetic */ ReadOnlyProperty create$default(String str, CorruptionHandler corruptionHandler, Function1 function1, CoroutineContextHolder coroutineScope, int i, Object obj) {
        if ((i & 2) != 0) {
            corruptionHandler = null;
        }
        if ((i & 4) != 0) {
            function1 = DefaultMigrations.INSTANCE;
        }
        if ((i & 8) != 0) {
            coroutineScope = CoroutineScopes.create(Dispatchers.getIO().plus(JobBuilder.supervisorJob(null, 1, null)));
        }
        return create(str, corruptionHandler, function1, coroutineScope);
    }
}
