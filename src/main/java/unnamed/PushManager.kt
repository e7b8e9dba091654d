/*
 * Registers this device with the backend. The first call makes a random id, saves it and posts the
 * device data. Once that post returns, a flag marks the device registered, and later calls only
 * report the saved id. The network calls and the topic subscription run on Dispatchers.IO.
 */
package unnamed

import android.content.SharedPreferences
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.sytetor.android.network.api.ApiService
import ru.sytetor.android.network.request.DeviceDataRequest
import ru.sytetor.android.network.response.twobanks.DeviceDataResponse

/**
 * Registers this device with the backend for pushes (POST devices once, then PUT devices/{id}/alive
 * on later starts) and subscribes the app to its FCM topics.
 */
class PushManager(
    private val apiService: ApiService,
    private val preferencesAuth: SharedPreferences
) {

    suspend fun registerDevice(): DeviceDataResponse = withContext(Dispatchers.IO) {
        val deviceId = preferencesAuth.getString(KEY_DEVICE_ID, null)
        // Both the id and the flag are needed. The id is saved before the post, so if the post
        // throws, the flag stays unset and the next call posts again with the same id.
        if (deviceId != null && preferencesAuth.getBoolean(KEY_DEVICE_REGISTERED, false)) {
            apiService.updateDeviceID(deviceId)
        } else {
            val id = deviceId ?: UUID.randomUUID().toString().also {
                preferencesAuth.edit().putString(KEY_DEVICE_ID, it).apply()
            }
            val request = DeviceDataRequest(
                id = id,
                pushToken = preferencesAuth.getString(KEY_PUSH_TOKEN, null),
                locale = Locale.getDefault().language,
                timezone = TimeZone.getDefault().id,
                storeType = if (AppUtils.getAppFlavor() == AppVariant.SYTETOR_APP_GALLERY) "app_gallery" else "google_play"
            )
            val response = apiService.changeDeviceData(request)
            preferencesAuth.edit().putBoolean(KEY_DEVICE_REGISTERED, true).apply()
            response
        }
    }

    /** Subscribes to the topics the backend sends to every app user. */
    suspend fun subscribeTopics() = withContext(Dispatchers.IO) {
        // subscribeToTopic returns a Firebase Task that is not awaited, so this returns before the
        // subscriptions finish.
        TOPICS.forEach { FirebaseMessaging.getInstance().subscribeToTopic(it) }
    }

    private companion object {
        const val KEY_DEVICE_ID = "device_id"
        const val KEY_DEVICE_REGISTERED = "device_registered"
        const val KEY_PUSH_TOKEN = "push_token"
        val TOPICS = listOf("all", "android")
    }
}
