package unnamed;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import android.content.Context;

public final class ContextServiceFactory implements Factory<ContextService> {
    public static ContextService provideService(Context context) {
        // A null result from ServiceFactory.create fails here instead of reaching callers.
        return Preconditions.checkNotNull(ServiceFactory.create(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
