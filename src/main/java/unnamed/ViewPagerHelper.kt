package unnamed

import androidx.viewpager2.widget.ViewPager2

/** Tells the caller each page that a pager settles on. */
object ViewPagerHelper {
    fun setOnPageChangedListener(pager: ViewPager2, onPageChanged: (Int) -> Unit) {
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = onPageChanged(position)
        })
    }
}
