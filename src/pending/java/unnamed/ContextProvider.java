/*
 * Factory that takes a Context from the wrapped factory, wraps it in a new ContextService, and on
 * each get call returns what ApiFactory.create builds from it.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider implements Factory {

    public final Factory contextProvider;

    public ContextProvider(ServiceModule module, Factory contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = (Context) this.contextProvider.get();
        ContextService service = new ContextService(context);
        return ApiFactory.create(service);
    }

}
