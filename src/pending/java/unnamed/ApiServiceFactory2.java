/*
 * Dagger factory for PowerBankManager. get() pulls an ApiService from the provider and passes it
 * to newInstance, which constructs a new PowerBankManager around it. The static create and
 * newInstance let generated code build the factory or the object directly.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.sytetor.android.network.api.ApiService;

public final class ApiServiceFactory2 implements Factory<PowerBankManager> {
    private final Provider<ApiService> apiServiceProvider;

    public ApiServiceFactory2(Provider<ApiService> apiServiceProvider) {
        this.apiServiceProvider = apiServiceProvider;
    }

    @Override
    public PowerBankManager get() {
        // The provider is asked again on every call, and this class keeps no built instance.
        return newInstance(apiServiceProvider.get());
    }

    public static ApiServiceFactory2 create(Provider<ApiService> apiServiceProvider) {
        return new ApiServiceFactory2(apiServiceProvider);
    }

    public static PowerBankManager newInstance(ApiService apiService) {
        return new PowerBankManager(apiService);
    }
}
