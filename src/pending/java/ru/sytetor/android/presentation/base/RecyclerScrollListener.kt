/*
 * When the rent list stops scrolling, finds the snapped card, tells the presenter which rent and
 * position it landed on, then tints only that card. The fragment must hold a rents adapter by
 * then, or checkNotNull throws.
 */
package ru.sytetor.android.presentation.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

private class RecyclerScrollListener(
    private val snapHelper: SnapHelper,
    private val fragment: BaseMapFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager = recyclerView.layoutManager
            val snapView = snapHelper.findSnapView(layoutManager)
            // If no view is snapped, the presenter is not notified, but position falls back to 0,
            // so the first card gets the tint.
            val position = snapView?.let { recyclerView.getChildAdapterPosition(it) } ?: 0

            // Уведомляем презентер о выбранной аренде
            (snapView?.let { recyclerView.getChildViewHolder(it) } as? RentAdapter.RentViewHolder)
                ?.getRentUiModel()
                ?.let { fragment.presenter.onRentSnapped(it, position) }

            val adapter =
                checkNotNull(fragment.rentsAdapter)

            val itemCount = adapter.itemCount
            // Only view holders that are currently bound are found. With one item, itemCount > 1
            // is false, so nothing is tinted.
            for (i in 0 until itemCount) {
                (recyclerView.findViewHolderForAdapterPosition(i) as? RentAdapter.RentViewHolder)
                    ?.setTintEnabled(i == position && itemCount > 1)
            }
        }
    }
}
