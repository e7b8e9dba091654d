package unnamed

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

/** Fills a pager with its pages and tells the caller each page that it settles on. */
object ViewPagerHelper {
    fun setOnPageChangedListener(pager: ViewPager2, onPageChanged: (Int) -> Unit) {
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = onPageChanged(position)
        })
    }

    /** Two pages, each made by its own factory, as children of the given fragment. */
    fun setupPager(pager: ViewPager2, fragment: Fragment, first: () -> Fragment, second: () -> Fragment) {
        ViewAnimator.attachPages(pager, fragment, first, second)
    }
}
