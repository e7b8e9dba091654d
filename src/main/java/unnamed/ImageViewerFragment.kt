/*
 * Dialog that pages through a list of image strings passed in its arguments, with one child
 * fragment per image. When its view is created it sets the window animation, pads the top for the
 * status bar, builds the pages, keeps a "current/total" counter text updated on page changes and
 * opens at the requested position. Tapping the logo view dismisses the dialog.
 */
package unnamed

import ru.sytetor.android.R
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2

class ImageViewerFragment : DialogFragment(R.layout.fragment_image_viewer) {

  /**
   * Falls back to an empty list when the argument is absent, which gives no pages and a total of
   * 0.
   */
  private val argumentImages: List<String> by ArgumentDelegates.argumentList(this, "KEY_ARGUMENT_IMAGES", ArrayList<String>())
  private val argumentIncomingPosition: Int by ArgumentDelegates.argumentInt(this, "KEY_ARGUMENT_INCOMING_POSITION", -1)


  override fun getTheme(): Int {
    return R.style.ImageViewerDialogTheme
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Anim setup
    dialog?.window?.setWindowAnimations(R.style.ImageViewerWindowAnimation)


    // Padding setup
    WindowInsetsHelper.setOnApplyWindowInsetsListener(view, ::applyWindowInsets)


    // Pager setup
    val pager = view.requireViewById<ViewPager2>(R.id.fragment_bonuses_pager)
    // Each image gets its fragment created up front, before the pager is attached.
    val fragmentList = readImages().map { ImageFragment.Companion.newInstance(it) }
    // Wraps each ready fragment in a lambda that returns that same instance.
    val pages = fragmentList.map { fragment -> { fragment } }.toTypedArray()
    ViewPagerHelper.setOnPageChangedListener(pager) { position ->
      view.requireViewById<TextView>(R.id.tv_second).text = "${position + 1}/${readImages().size}"
    }
    view.requireViewById<ImageView>(R.id.card_logo).setOnClickListener(::onCloseClicked)
    ViewAnimator.attachPages(pager, this, *pages)
    // The incoming position is treated as 1-based: position 3 selects index 2, matching the
    // counter's position + 1.
    pager.currentItem = readIncomingPosition() - 1
  }

  private fun readImages(): List<String> {
    return argumentImages
  }
  private fun readIncomingPosition(): Int {
    return argumentIncomingPosition
  }

  private fun applyWindowInsets(v: View, insets: WindowInsetsInfo): WindowInsetsInfo {
    // set padding dynamically so the inset is taken into account
    val topInset = insets.getInsets(WindowInsetsInfo.Type.statusBars())
    // Converts 16 dp to pixels; at density 2.0 this is 32 px, added to the status bar height.
    val topMargin = 16 * resources.displayMetrics.density
    // Replaces only the top padding, so applying insets again recomputes it rather than adding to
    // it.
    v.setPadding(v.paddingLeft, topInset.top + topMargin.toInt(), v.paddingRight, v.paddingBottom)

    return insets
  }
  private fun onCloseClicked(view: View) {
    dismiss()
  }


  companion object {
    fun newInstance(images: List<String>, position: Int): ImageViewerFragment {
      return ImageViewerFragment().apply {
        // These keys must match the ones the argument delegates read.
        arguments = bundleOf(
          "KEY_ARGUMENT_IMAGES" to images,
          "KEY_ARGUMENT_INCOMING_POSITION" to position,
        )
      }
    }

  }
}
