package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The activity's sign-in scope: the SMS code screen reports here that the sign-in is complete. */
class AuthViewModel : ViewModel() {
    private val authCompleted = MutableLiveData(false)

    fun completeAuth() {
        authCompleted.value = true
    }
}
