package unnamed

import android.content.Context
import com.yandex.mapkit.MapKitFactory

/** Starts MapKit with the app's key (EncryptedKeys.yandexMapApiKey) before the map's view is made. */
object MapKitInitializer {
    fun initialize(apiKey: String, context: Context) {
        MapKitFactory.setApiKey(apiKey)
        MapKitFactory.initialize(context)
    }
}
