package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import ru.sytetor.android.presentation.scanner.ScannerFragment

/**
 * The legacy scanner's camera permission (as CameraPermissionHelper for the app's scanner): starts
 * the scanner once it is granted, else asks for it, and tells the screen what came of the answer.
 */
object PermissionHelper {
    private const val REQUEST_CAMERA = 32

    fun ensureCamera(fragment: ScannerFragment) {
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            fragment.setupScanner()
        } else {
            @Suppress("DEPRECATION")
            fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    fun handleResult(fragment: ScannerFragment, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_CAMERA) return
        @Suppress("DEPRECATION")
        when {
            grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } ->
                fragment.setupScanner()
            !fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> fragment.onCameraNeverAskAgain()
            else -> fragment.onCameraDenied()
        }
    }
}
