/*
 * Shows an endlessly repeating fill animation while the view is visible and cancels it otherwise.
 * The layout is inflated into this view when it is built. Each setVisibility call reconfigures the
 * one ValueAnimator from scratch and replaces its update listener. The animator drives the level
 * of the first image's background, but only a ClipDrawable background reacts; for any other
 * drawable the animator still runs and changes nothing.
 */
package ru.sytetor.android.view

import android.animation.IntEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import ru.sytetor.android.databinding.ProgressLayoutBinding

class SytetorProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): RelativeLayout(context, attrs, defStyleAttr) {
    private val binding: ProgressLayoutBinding = ProgressLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private val animator: ValueAnimator = ValueAnimator()

    private fun startAnimation() {
        val drawable: Drawable = binding.firstImageView.background
        // Levels run from 0 to 12000 over 2 seconds; the framework's full drawable level is 10000,
        // so values past it fill the last sixth of each cycle.
        animator.setIntValues(0, 6000 * 2)
        animator.setEvaluator(IntEvaluator())
        // Drops the listener added by an earlier VISIBLE call, so repeated calls don't stack
        // listeners on the shared animator.
        animator.removeAllUpdateListeners()
        animator.addUpdateListener { animation: ValueAnimator ->
            updateClipLevel(
                drawable,
                animation
            )
        }
        // Two seconds, restarting from 0 forever until stopAnimation cancels it.
        animator.duration = 1000 * 2.toLong()
        animator.repeatMode = ValueAnimator.RESTART
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()
    }

    private fun updateClipLevel(drawable: Drawable, animation: ValueAnimator) {
        if (drawable is ClipDrawable) {
            drawable.level = (animation.animatedValue as Int)
        }
    }

    private fun stopAnimation() {
        animator.cancel()
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            startAnimation()
        } else {
            stopAnimation()
        }
    }
}
