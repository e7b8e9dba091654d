package unnamed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.sytetor.android.presentation.location.photo.PhotoDetailsData

/** A station's photos full screen (LocationPhotoDetailsFragment). */
interface LocationPhotoDetailsView : MvpView {
    fun showPhotoDetails(photoDetailsData: PhotoDetailsData)

    fun close()
}

/** LocationPhotoDetailsPresenter's view state: the photos shown last stay; closing happens once. */
class LocationPhotoDetailsViewState : CommandViewState<LocationPhotoDetailsView>(), LocationPhotoDetailsView {
    override fun showPhotoDetails(photoDetailsData: PhotoDetailsData) =
        command("showPhotoDetails", AddToEndSingleStrategy::class.java) { it.showPhotoDetails(photoDetailsData) }

    override fun close() = command("close", OneExecutionStateStrategy::class.java) { it.close() }
}
