package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Network availability as last reported: true when a network is available, false when it is lost,
 * no value until the first report.
 */
object NetworkStatus {
    val state = NetworkState()

    class NetworkState {
        private val available = MutableLiveData<Boolean>()

        fun current(): LiveData<Boolean> = available
    }
}
