/*
 * Each call builds a new RemoteConfigManager from the given remote config instance and context.
 */
package unnamed

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigModule {

    fun provideRemoteConfigManager(remoteConfig: FirebaseRemoteConfig, context: Context): RemoteConfigManager =
        RemoteConfigManager(remoteConfig, context)
}
