/*
 * Shows a location's photos full screen inside a dialog, with a swipeable pager, a page counter, a
 * dot indicator and an info card of cell counts and coloured icons. The data arrives as a
 * PhotoDetailsData argument under SCREEN_DATA, and onStart passes it to the presenter once.
 * showPhotoDetails, the view command, then sets up the indicator, the pager and the card. Page
 * changes update the counter and the indicator, and wait for layout when the indicator is not
 * ready yet. The close button and a downward fling on the toolbar both ask the presenter to close,
 * and the close command dismisses the dialog.
 */
package ru.sytetor.android.presentation.location.photo

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentLocationPhotoFullBinding

import unnamed.ErrorDialogFragment
import unnamed.IconUtil
import unnamed.LocationPhotoDetailsView
import unnamed.MapStateListener
import unnamed.PhotoPagerAdapter
import com.bumptech.glide.load.resource.bitmap.FitCenter
import unnamed.ToolbarItem
import unnamed.TopBarIcon
import com.jakewharton.rxbinding2.view.RxView

class LocationPhotoDetailsFragment : ErrorDialogFragment(), LocationPhotoDetailsView,
    MapStateListener {

    @InjectPresenter
    lateinit var presenter: LocationPhotoDetailsPresenter

    /**
     * Inflated in onCreateDialog, so showPhotoDetails, the page callbacks and the close handlers
     * only work after the dialog has been created.
     */
    private lateinit var binding: FragmentLocationPhotoFullBinding

    @Inject
    lateinit var iconUtil: IconUtil

    /**
     * Created together with the dialog and fed only by the toolbar's touch listener.
     */
    private var gestureDetector: GestureDetector? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called before the dialog is created, or it has no effect; here it asks
        // for no title and the full-screen theme.
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        gestureDetector =
            GestureDetector(requireContext(), FlingListener())

        binding = FragmentLocationPhotoFullBinding.inflate(inflater)
        // Debounced so that a quick double tap asks to close only once.
        RxView.clicks(binding.toolbar.closeButton)
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribe {
                presenter.close()
            }
        // Toolbar touches go to the gesture detector so a downward fling closes the dialog
        binding.toolbar.root.setOnTouchListener { view, event ->
            gestureDetector?.onTouchEvent(event)
            // Every toolbar touch is consumed after the detector sees it, and performClick is
            // called as a view with a custom touch listener is expected to do.
            view.performClick()
            true
        }

        builder.setView(binding.root)
        val dialog: AlertDialog = builder.create()
        // A transparent window background leaves only the inflated layout visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen each time the dialog starts.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
        arguments?.let {
            val photoDetailsData: PhotoDetailsData? = it.getParcelable(SCREEN_DATA)
            photoDetailsData?.let { data ->
                presenter.setPhotoDetails(data)
                // Clearing the arguments after the handover means a later onStart finds no data,
                // so the presenter receives it only once.
                arguments?.clear()
            }
        }
    }

    /**
     * Fills the info card: the two counts become text, the take and put icons are drawn from their
     * own colours with stroke and fill drawables, and both route icons are tinted with routeColor.
     */
    private fun bindPhotoDetails(data: PhotoDetailsData) {
        binding.title.text = data.pointName
        binding.caption.text = data.address
        binding.cardInfo.takeCounterItem.textView.text = data.numChargedCells.toString()
        binding.cardInfo.putCounterItem.counterText.text = data.numEmptyCells.toString()
        binding.cardInfo.takeCounterItem.imageView.setImageBitmap(
            iconUtil.makeIcon(
                data.takeColor,
                R.drawable.ic_take_stroke,
                R.drawable.ic_take_fill
            )
        )
        binding.cardInfo.putCounterItem.icon.setImageBitmap(
            iconUtil.makeIcon(
                data.putColor,
                R.drawable.ic_put_stroke,
                R.drawable.ic_put_fill
            )
        )

        binding.cardInfo.pathCreatorItem.imageView.setImageBitmap(
            iconUtil.makeColoredIcon(
                data.routeColor,
                R.drawable.yandex_event_point
            )
        )
        binding.cardInfo.pathCreatorItem.icon.setImageBitmap(
            iconUtil.makeColoredIcon(
                data.routeColor,
                R.drawable.ic_location_2_mask_fill
            )
        )
    }

    override fun toolbarItem(): ToolbarItem = ToolbarItem("", TopBarIcon.HIDE)

    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Keeps the toolbar counter and the dot indicator in step with the pager. position is
     * zero-based, so page 0 of 3 photos is shown with "1" and "3".
     */
    class PageChangeListener(
        private val binding: FragmentLocationPhotoFullBinding,
        private val fragment: LocationPhotoDetailsFragment,
        private val data: PhotoDetailsData
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.toolbar.title.text = fragment.getString(
                R.string.photo_page_count_format,
                (position + 1).toString(),
                data.photos.size.toString()
            )
            val view = binding.indicator
            // If the indicator has not been laid out yet or is waiting for a new layout, the
            // selection is put off until its next layout pass.
            if (!view.isLaidOut || view.isLayoutRequested) {
                view.addOnLayoutChangeListener(LayoutChangeListener(binding, position))
            } else {
                binding.indicator.setCurrentItem(position)
            }

            super.onPageSelected(position)
        }

        class LayoutChangeListener(
            private val binding: FragmentLocationPhotoFullBinding,
            private val position: Int
        ) : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself first so it runs once, for the position it was
                // created with.
                view.removeOnLayoutChangeListener(this)
                binding.indicator.setCurrentItem(position)
            }
        }
    }

    override fun showPhotoDetails(photoDetailsData: PhotoDetailsData) {
        val indicator = binding.indicator

        // The indicator gets one dot per photo and is shown only when there are at least two
        // photos.
        indicator.setCountItems(photoDetailsData.photos.size)
        indicator.setMarginItems(resources.getDimensionPixelSize(R.dimen.indicator_margin))
        indicator.isVisible = photoDetailsData.photos.size > 1

        // The counter starts at "1" because the pager opens on its first page; PageChangeListener
        // updates it after that.
        binding.toolbar.title.text =
            getString(
                R.string.photo_page_count_format,
                "1",
                photoDetailsData.photos.size.toString()
            )
        /* -- pager -- */
        val pager = binding.pager
        // FitCenter scales each photo to fit inside the page without cropping.
        pager.adapter = PhotoPagerAdapter(photoDetailsData.photos, FitCenter(), false)
        pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        pager.registerOnPageChangeCallback(PageChangeListener(binding, this, photoDetailsData))
        bindPhotoDetails(photoDetailsData)
    }

    inner class FlingListener : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float, distanceY: Float
        ): Boolean {
            // Without a starting event the distances cannot be measured, so the fling is ignored.
            if (e1 != null) {
                val y1 = e1.y
                val y2 = e2.y
                val x1 = e1.x
                val x2 = e2.x
                val yDiff = y2 - y1
                val xDiff = x2 - x1
                // Closes only on a mostly vertical downward swipe. From (50, 300) to (120, 600),
                // xDiff is 70 and yDiff is 300, so the dialog closes. An upward swipe has a
                // negative yDiff and never closes it.
                if (kotlin.math.abs(xDiff) < 100 && yDiff > 200) {
                    presenter.close()
                }
            }
            // The default listener's result is returned whether or not a close was requested.
            return super.onFling(e1, e2, velocityX, distanceY)
        }
    }

    override fun close() {
        // The view command that ends this screen by dismissing the dialog.
        dismiss()
    }

    companion object {
        /**
         * Argument key under which callers must put a PhotoDetailsData so that onStart can read
         * it.
         */
        const val SCREEN_DATA = "SCREEN_DATA"
    }
}
