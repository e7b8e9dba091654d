package unnamed

import android.view.View

/**
 * Click listener-обёртка, позволяющая не допустить множественных кликов по элементу при помощи защиты от быстрых кликов.
 */
abstract class DebouncedClickListener(
	private val intervalMillis: Long
) : View.OnClickListener {

	private var lastClickTime: Long = -1

	abstract fun onDebouncedClick(v: View)

	override fun onClick(view: View) {
		val currentTime = System.currentTimeMillis()
		// Clicks within intervalMillis of the last handled one are dropped. For example, with 500
		// and the last click at 1000, clicks before 1500 are ignored.
		lastClickTime.let {
			// По умолчанию сразу обрабатывается первый клик вне зависимости от значения currentTime
			if (it != -1L && currentTime < it + intervalMillis) {
				return
			}
		}
		onDebouncedClick(view)
		// Set after the handler runs, so ignored clicks never extend the interval.
		lastClickTime = currentTime
	}

	companion object
}
