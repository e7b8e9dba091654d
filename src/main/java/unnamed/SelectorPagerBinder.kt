/*
 * Keeps a SelectorView and a ViewPager2 in step in both directions. Page selections set the
 * selector's selection, scrolling of the pager's inner RecyclerView moves the slider by a
 * fractional page position, and a selector toggle animates the slider and smoothly changes page.
 * bind must run once after construction, because switchPage and the detach listeners work on the
 * callback and listener that bind creates.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import ru.sytetor.android.presentation.bonus.selectorview.SelectorView

class SelectorPagerBinder(
    private val selectorView: SelectorView,
    private val viewPager: ViewPager2,
) {

    private var pageCallback: ViewPager2.OnPageChangeCallback? = null
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    init {
        // Release the listeners once the views leave the window
        selectorView.addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {

                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {
                    selectorView.removeOnAttachStateChangeListener(this)
                    selectorView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
                    scrollListener = null
                }
            },
        )
        if (!selectorView.isAttachedToWindow) {
            selectorView.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            scrollListener = null
        }

        if (viewPager.isAttachedToWindow) {
            viewPager.addOnAttachStateChangeListener(
                object : View.OnAttachStateChangeListener {

                    override fun onViewAttachedToWindow(v: View) {}

                    override fun onViewDetachedFromWindow(v: View) {
                        viewPager.removeOnAttachStateChangeListener(this)
                        pageCallback?.let(viewPager::unregisterOnPageChangeCallback)
                    }
                },
            )
        } else {
            pageCallback?.let(viewPager::unregisterOnPageChangeCallback)
        }
    }

    private fun syncSelectorOffset(recyclerView: RecyclerView) {
        // Skips scroll-driven updates while the slider animates, so the smooth scroll started by
        // switchPage does not overwrite the position set by animateSlider.
        if (selectorView.isAnimating()) {
            return
        }

        // Gives the offset in page widths. With a width of 1080, a scroll offset of 540 gives 0.5,
        // halfway between pages 0 and 1, as long as each page spans the full width.
        val offset = recyclerView.computeHorizontalScrollOffset() / recyclerView.width.toFloat()
        selectorView.moveSlider(offset)
    }

    // Changes the page without reporting it back to the selector
    private fun switchPage(index: Int) {
        // Both !! operators throw if bind has not run yet.
        viewPager.unregisterOnPageChangeCallback(pageCallback!!)
        viewPager.setCurrentItem(index, true)
        viewPager.registerOnPageChangeCallback(pageCallback!!)
    }

    fun bind() {
        // ViewPager2 hosts its pages in a RecyclerView that is its first child, and the cast
        // throws if that child is anything else.
        val recyclerView = viewPager.getChildAt(0) as RecyclerView

        pageCallback =
            object : ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    selectorView.setSelection(position)
                }
            }

        viewPager.registerOnPageChangeCallback(pageCallback!!)

        scrollListener = ViewTreeObserver.OnScrollChangedListener {
            syncSelectorOffset(recyclerView)
        }
        recyclerView.viewTreeObserver.addOnScrollChangedListener(scrollListener)

        selectorView.setOnSelectionToggle {
            // The chosen index becomes the slider position, in the same page units that
            // syncSelectorOffset uses, so index 2 animates to 2.0.
            selectorView.animateSlider(it.toFloat())
            switchPage(it)
        }
    }
}
