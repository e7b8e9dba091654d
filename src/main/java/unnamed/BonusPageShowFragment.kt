/*
 * Renders the link from the activity-scoped view model's state as a QR bitmap in the qr_widget
 * image, redrawing it on each state emission while the fragment's view exists. Drawing waits until
 * the image is laid out, because the view's width and height set the encoder's size. Tapping the
 * image sends a started intent to the view model. An encoding failure is sent back to it as a QR
 * writing error intent.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.sytetor.android.R
import unnamed.ResultState.QRWritingError

internal class BonusPageShowFragment : Fragment(R.layout.spay_sdk_sbp_qr_code_screen) {

    /**
     * Scoped to the host activity, so other fragments of that activity share the same state and
     * intents.
     */
    private val viewModel: BonusViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val qrImageView = requireView().requireViewById<ImageView>(R.id.qr_widget)
        // Bound to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.stateFlow
                .onEach { state -> renderQrCode(qrImageView, state.link) }
                .collect()
        }

        qrImageView.setOnClickListener { onShowClick() }
    }

    private fun onShowClick() {
        viewModel.intent(ResultState.StartedState.INSTANCE)
    }

    private fun renderQrCode(imageView: ImageView, link: String) {
        // Before layout the view's size can be zero. The listener removes itself, so each deferred
        // render draws only once.
        if (!imageView.isLaidOut || imageView.isLayoutRequested) {
            imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    drawQrCode(imageView, link)
                }
            })
        } else {
            drawQrCode(imageView, link)
        }
    }

    private fun drawQrCode(imageView: ImageView, link: String) {
        val barcodeEncoder = BarcodeEncoder()
        try {
            val bitMatrix: BitMatrix =
                barcodeEncoder.encode(link, BarcodeFormat.QR_CODE, imageView.width, imageView.height)
            val width = bitMatrix.width
            val height = bitMatrix.height
            // Each matrix cell becomes one black or white pixel. RGB_565 has no alpha channel,
            // which two opaque colours do not need.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
            imageView.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            // When encoding fails, the image keeps whatever bitmap it showed before.
            viewModel.intent(QRWritingError.of(QRWritingError.checkException(e)))
        }
    }
}
