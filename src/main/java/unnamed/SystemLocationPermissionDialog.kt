package unnamed

import androidx.fragment.app.FragmentManager
import ru.sytetor.android.R

/**
 * The question to turn the device's location on: a sheet whose button reports buttonKey to the
 * screen that shows it (PaymentWaysCallback.onButtonClick).
 */
class SystemLocationPermissionDialog(private val resources: ResourceProvider) {
    fun show(fragmentManager: FragmentManager, buttonKey: String) {
        UniversalBottomSheetFragment.create(
            title = resources.getString(R.string.system_location_title),
            subtitle = resources.getString(R.string.system_location_message),
            buttonText = resources.getString(R.string.system_location_button),
            imageRes = R.drawable.ic_wrong_vending_warning,
            buttonKey = buttonKey,
        ).show(fragmentManager, "systemLocationPermissionDialog")
    }
}
