/*
 * Supplies the TipTopPayApi repository by wrapping the given API service; the Kotlin Intrinsics
 * check throws if the service is null.
 */
package inc.tiptoppay.sdk.dagger2;

import inc.tiptoppay.sdk.api.TipTopPayApi;
import inc.tiptoppay.sdk.api.TipTopPayApiService;

import kotlin.jvm.internal.Intrinsics;
public final class TipTopPayModule {

    public final TipTopPayApi provideRepository(TipTopPayApiService apiService) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        return new TipTopPayApi(apiService);
    }
}
