/*
 * Loads one vending location by id as soon as the view model is built and drives the location
 * screen through MVI intents. The load runs on an IO coroutine: it marks the state as loading,
 * fetches the model and sends it back as VendingLoaded. Any failure goes through the exception
 * handler as the Error intent. onIntent turns state intents into new LocationState values and
 * sends analytics for two action intents.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import unnamed.LocationIntent.Dismiss
import unnamed.LocationIntent.Error
import unnamed.LocationIntent.MakeRoute
import unnamed.LocationIntent.OpenWorkingTime
import unnamed.LocationIntent.PhotoPositionChanged
import unnamed.LocationIntent.Reset
import unnamed.LocationIntent.VendingLoaded

public class LocationViewModel(private val vendingId: Int, private val getVendingModelModelByIdFromCacheUseCase: GetVendingModelUseCase,
        private val sendAnalUseCase: SendAnalyticsUseCase
):
    MviViewModel<
            LocationState,
            LocationIntent,
            UiEffect
            >(LocationState()) {
    // Set only by the load coroutine, and read when MakeRoute is handled, so MakeRoute has to come
    // after the load finishes.
    private lateinit var vending: LocationPresentationModel
    // Any exception thrown in the load coroutine becomes the Error intent, which switches the
    // state to its error form.
    private val exceptionHandler = errorHandler {
        intent(Error)
    }

    init {
        onArgumentsReceived()
    }

    companion object {
        public fun factory(
            factory: LocationViewModelCreator, vendingId: Int
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {

            // The factory ignores modelClass, so it must only be requested for LocationViewModel.
            @Suppress("UNCHECKED_CAST")
            public override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(vendingId) as T
        }
    }

    public fun onArgumentsReceived() {
        ioCoroutine(exceptionHandler) {
            setState(state.withLoading())
            vending = getVendingModelModelByIdFromCacheUseCase(vendingId)
            intent(VendingLoaded(vending))
        }
    }


    protected override suspend fun onIntent(intent: LocationIntent) {
        super.onIntent(intent)
        when {
            intent == Error -> setState(state.withError())
            intent is PhotoPositionChanged -> setState(state.withPhotoPosition(intent.position))
            intent is VendingLoaded -> setState(state.withLocation(intent.vending))
            // Reset and Dismiss both return the state to its reset form.
            intent == Reset || intent == Dismiss -> setState(state.reset())

            // These two intents leave the state unchanged and only send analytics events.
            intent == OpenWorkingTime -> sendAnalUseCase.sendEvent("open_working_time_location")
            intent == MakeRoute -> sendAnalUseCase.sendEvent(
                "make_route",
                mapOf(
                    "estimated_time" to vending.navigateTime,
                    "distance" to vending.distanceToUser
                )
            )
        }
    }
}
