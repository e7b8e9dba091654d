/*
 * A two-option toggle with a sliding thumb and paired image transitions, built from an inflated
 * layout whose child views are bound in onFinishInflate. Every touch is routed both to the
 * children and to a GestureDetector, so a fast horizontal fling can switch the option by
 * performing a click on the other option's view. Those clicks reach the listeners installed by
 * setOnSelectionToggle, which update selectedPosition and report it. The thumb is placed with
 * moveSlider or animateSlider, and setSelection swaps the images instantly. Binding exists only
 * after inflation, so setOnSelectionToggle and setSelection must be called after that.
 */
package ru.sytetor.android.presentation.bonus.selectorview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import kotlin.math.sqrt
import ru.sytetor.android.R
import ru.sytetor.android.databinding.ViewSelectorBinding
import unnamed.toTransitionDrawable

class SelectorView(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet), GestureDetector.OnGestureListener {

    private var binding: ViewSelectorBinding? = null
    /**
     * True only between the start and end actions of animateSlider; onTouchEvent refuses touches
     * while it is set.
     */
    private var animating = false

    var selectedPosition = 0
        private set

    private val gestureDetector = GestureDetector(context, this)

    init {
        inflate(context, R.layout.view_selector, this)
    }

    /**
     * Children get the event first through super, but the returned value is the detector's, so a
     * fling is still recognised when a child view consumes the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        super.dispatchTouchEvent(ev)
        return gestureDetector.onTouchEvent(ev)
    }

    fun isAnimating(): Boolean = animating

    fun moveSlider(progressValue: Float) {
        binding?.run {
            val slider = thirdView
            // The thumb travels across the parent width minus its own margins and width, e.g.
            // width 400, margins 16 and 16, thumb 168 gives 200 px of travel, so progress 0.5
            // moves it 100 px; 0 is the start edge and 1 the far edge.
            val thumbTranslateRightX = width - slider.marginStart - slider.marginEnd
            val calculateValue = (progressValue) * (thumbTranslateRightX - slider.width)
            slider.translationX = calculateValue
        }
    }

    fun animateSlider(progressValue: Float) {
        binding?.run {
            val slider = thirdView
            val thumbTranslateRightX = width - slider.marginStart - slider.marginEnd
            val calculateValue = progressValue * (thumbTranslateRightX - slider.width)

            val selectorTransitionDrawable: TransitionDrawable?
            val characterTransitionDrawable: TransitionDrawable?
            if (progressValue == 0F) {
                selectorTransitionDrawable = firstImageView.drawable.toTransitionDrawable()
                characterTransitionDrawable = secondImageView.drawable.toTransitionDrawable()
            } else {
                selectorTransitionDrawable = secondImageView.drawable.toTransitionDrawable()
                characterTransitionDrawable = firstImageView.drawable.toTransitionDrawable()
            }

            slider
                .animate()
                .withStartAction {
                    animating = true
                    // The two drawables run in opposite directions, so one image fades in while
                    // the other fades out over the same 300 ms as the slide.
                    selectorTransitionDrawable?.startTransition(TRANSITION_ANIMATION_DURATION)
                    characterTransitionDrawable?.reverseTransition(TRANSITION_ANIMATION_DURATION)
                }
                .withEndAction {
                    animating = false
                }
                .setDuration(TRANSITION_ANIMATION_DURATION.toLong())
                .translationX(calculateValue)
        }
    }

    override fun onDown(event: MotionEvent): Boolean {
        // Returning true on down lets the detector keep tracking the gesture so later moves can be
        // reported as a fling.
        return true
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The inflated layout was added as this view's only child in init, so child 0 is its root.
        binding = ViewSelectorBinding.bind(getChildAt(0))

        val animationDrawable = binding!!.secondImageView.drawable as TransitionDrawable
        // A zero-duration reverse switches the second image at once, before any selection is
        // applied.
        animationDrawable.reverseTransition(0)
    }

    override fun onFling(
        startEvent: MotionEvent?,
        currentEvent: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // The fling counts by speed in any direction, e.g. velocities 300 and 300 px/s give about
        // 424, which passes the 400 threshold.
        val isFling = sqrt(
            velocityX.toDouble() * velocityX.toDouble() + velocityY.toDouble() * velocityY.toDouble()
        ) >= 400
        if (velocityX >= 0) {
            if (isFling && selectedPosition == 0) {
                // Posting runs the click after the current touch dispatch finishes; a fling toward
                // the option already selected does nothing.
                binding?.secondView?.post { clickLeftOption() }
            }
        } else {
            if (isFling && selectedPosition == 1) {
                binding?.firstView?.post { clickRightOption() }
            }
        }
        return isFling
    }

    override fun onLongPress(event: MotionEvent) = Unit

    override fun onScroll(startEvent: MotionEvent?, currentEvent: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return true
    }

    override fun onShowPress(event: MotionEvent) = Unit

    override fun onSingleTapUp(event: MotionEvent): Boolean {
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if(animating) return false
        super.onTouchEvent(event)
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Each listener reports only a real change, so tapping the option that is already selected
     * neither changes selectedPosition nor calls onClick.
     */
    fun setOnSelectionToggle(onClick: (Int) -> Unit) {
        binding?.firstView?.setOnClickListener {
            if (selectedPosition == 1) {
                selectedPosition = 0
                onClick(0)
            }
        }
        binding?.secondView?.setOnClickListener {
            if (selectedPosition == 0) {
                selectedPosition = 1
                onClick(1)
            }
        }
    }

    /**
     * Updates only the state and the images, instantly and without calling the toggle callback;
     * the thumb must be placed separately with moveSlider or animateSlider.
     */
    fun setSelection(position: Int) {
        selectedPosition = position
        val selectorTransitionDrawable: TransitionDrawable?
        val characterTransitionDrawable: TransitionDrawable?
        if (position == 0) {
            selectorTransitionDrawable = binding!!.firstImageView.drawable.toTransitionDrawable()
            characterTransitionDrawable = binding!!.secondImageView.drawable.toTransitionDrawable()
        } else {
            selectorTransitionDrawable = binding!!.secondImageView.drawable.toTransitionDrawable()
            characterTransitionDrawable = binding!!.firstImageView.drawable.toTransitionDrawable()
        }

        selectorTransitionDrawable?.startTransition(0)
        characterTransitionDrawable?.reverseTransition(0)
    }

    private fun clickRightOption() {
        binding?.firstView?.callOnClick()
    }

    private fun clickLeftOption() {
        binding?.secondView?.callOnClick()
    }

    companion object {
        private const val TRANSITION_ANIMATION_DURATION: Int = 300
    }
}
