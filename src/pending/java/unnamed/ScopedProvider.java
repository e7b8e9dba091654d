/*
 * On each get call, takes a coroutine context holder from scopeProvider, wraps it in a new
 * AmountLimit, passes that through ApiFactory.checkProvided and returns it as an
 * AmountThresholdParam.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class ScopedProvider implements InstanceFactory {
    public final InstanceProvider scopeProvider;

    public ScopedProvider(ProviderModule module, InstanceProvider scopeProvider) {
        this.scopeProvider = scopeProvider;
    }

@Override
public final Object get() {
    CoroutineContextHolder coroutineContextHolder = (CoroutineContextHolder)this.scopeProvider.get();
    // Fails with an exception if the scope provider yields null.
    Intrinsics.checkNotNullParameter((Object)coroutineContextHolder, "scope");
    return (AmountThresholdParam)ApiFactory.checkProvided(new AmountLimit(coroutineContextHolder));
}
}
