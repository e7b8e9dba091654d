package ru.sytetor.android.view.two_lines_button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ru.sytetor.android.databinding.TwoLinesButtonBinding

/**
 * A button with a title line and an optional second line under it (two_lines_button). A null or
 * empty subtitle hides the second line.
 */
class TwoLinesButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = TwoLinesButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        isClickable = true
        isFocusable = true
        setSubTitleText(null)
    }

    fun setTitleText(text: String?) {
        binding.secondTextView.text = text
    }

    fun setSubTitleText(text: String?) {
        binding.firstTextView.text = text
        binding.firstTextView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
