package unnamed

import androidx.core.content.ContextCompat
import ru.sytetor.android.R
import ru.sytetor.android.presentation.banner.model.BannerPresentationModel

/**
 * The full-screen banner shown before the take screen to a user who already has one power bank:
 * a second one can be taken; its button goes on to the scanner (MULTIBANKS_NEXT).
 */
class NativeBannerFactory(private val resourcesManager: ResourceProvider) {

    fun create(): BannerPresentationModel {
        val context = resourcesManager.context()
        return BannerPresentationModel(
            header = resourcesManager.getString(R.string.native_banner_two_chargers_title),
            description = resourcesManager.getString(R.string.native_banner_two_chargers_description),
            buttonText = resourcesManager.getString(R.string.native_banner_two_chargers_button),
            buttonTextColor = ContextCompat.getColor(context, android.R.color.white),
            acceptButtonStrategy = BannerPresentationModel.AcceptButtonStrategy.MULTIBANKS_NEXT,
        )
    }
}
