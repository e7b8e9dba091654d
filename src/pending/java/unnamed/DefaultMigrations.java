/*
 * Supplies the migrations for a StoreData store as a Function1 of Context. It always yields an
 * empty list, and a null context fails the parameter check.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Default migration producer: returns an empty list for any non-null context.
 */
final class DefaultMigrations extends Lambda<List<? extends DataMigration<StoreData>>> implements Function1<Context, List<? extends DataMigration<StoreData>>> {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final DefaultMigrations INSTANCE = new DefaultMigrations();

    @Override
    public final
    List<DataMigration<StoreData>> invoke(Context it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return CollectionsKt.emptyList();
    }

    DefaultMigrations() {
        // Arity 1 matches Function1.
        super(1);
    }
}
