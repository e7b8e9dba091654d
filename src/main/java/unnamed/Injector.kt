package unnamed

import android.app.Service
import androidx.fragment.app.Fragment
import dagger.android.HasAndroidInjector

/**
 * Sets the injected fields of a fragment or service from the application's object graph
 * (SytetorApp is the HasAndroidInjector). Classes without an injector in the graph are left as
 * they are.
 */
object Injector {
    @JvmStatic
    fun inject(target: Any) {
        val application = when (target) {
            is Fragment -> target.requireContext().applicationContext
            is Service -> target.applicationContext
            else -> null
        }
        (application as? HasAndroidInjector)?.androidInjector()?.let { injector ->
            (injector as? dagger.android.DispatchingAndroidInjector<Any>)?.maybeInject(target)
                ?: injector.inject(target)
        }
    }
}
