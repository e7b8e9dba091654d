/*
 * One cell of the code entry, holding a text field, a mask image shown while the field is empty,
 * and an underline indicator. bindInput makes the field editable and focused, then attaches a
 * TextWatcher that reports this cell's index after a text change and a backspace handler that
 * reports a removal. clearText detaches the watcher and hides the field. restoreEmptyText empties
 * the field but keeps the watcher, so the cell can be typed into again. hasTextWatcher therefore
 * tells whether the cell is still bound to input.
 */
package ru.sytetor.android.view.code

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import ru.sytetor.android.databinding.CodeInputViewItemBinding
import unnamed.VisibilityAnimations

class CodeInputViewItem(context: Context,
                        attrs: AttributeSet?, defStyleAttr: Int)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CodeInputViewItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only by bindInput; null means the cell no longer reacts to typing.
     */
    private var textWatcher: TextWatcher? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun getPartCode() = binding.textInput.text.toString()

    /**
     * Does nothing when no watcher is attached.
     */
    private fun removeTextWatcher() {
        textWatcher?.let {
            binding.textInput.removeTextChangedListener(it)
            textWatcher = null
            setOnKeyListener(null)
        }
    }

    /**
     * The watcher is detached around setText("") so that emptying the field does not fire
     * afterTextChanged and report it as input.
     */
    private fun restoreEmptyText() {
        binding.textInput.apply {
            textWatcher?.let {
                removeTextChangedListener(it)
                setText("")
                addTextChangedListener(it)
            }
        }
        binding.imageMask.visibility = VISIBLE
    }

    fun setPinIndicatorVisible(visible: Boolean) {
        if (visible) {
            with(VisibilityAnimations) { binding.line.show() }
        } else {
            with(VisibilityAnimations) { binding.line.hide() }
        }
    }

    fun hasTextWatcher() = textWatcher != null

    /**
     * Unlike restoreEmptyText, this drops the watcher for good, so the cell stays inert until
     * bindInput runs again; the text is cleared after removal, so no callback fires.
     */
    fun clearText() {
        binding.textInput.apply {
            isFocusableInTouchMode = false
            visibility = INVISIBLE
            textWatcher?.let {
                removeTextChangedListener(it)
                textWatcher = null
            }
            text?.clear()
        }
        binding.imageMask.visibility = VISIBLE
    }

    /**
     * The index is what the callbacks receive; isFirst and isLast decide whether the watcher
     * survives its first change.
     */
    fun bindInput(index: Int,
                  isFirst: Boolean,
                  isLast: Boolean,
                  lastIndex: Int,
                  onTextApplied: (Int) -> Unit,
                  onTextRemoved: (Int) -> Unit,
                  onTextReset: () -> Unit) {
        binding.textInput.apply {
            isFocusableInTouchMode = true
            visibility = VISIBLE
            requestFocus()
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // A null Editable counts as non-empty, so the mask is hidden; typing "5" hides
                    // it, and an emptied field shows it again.
                    binding.imageMask.visibility = if ((s?.isEmpty() ?: false)) VISIBLE else GONE
                    // Middle cells detach after their first change, so later edits there call
                    // onTextApplied no more; the first and last cells keep watching.
                    if (!isLast && !isFirst) {
                        removeTextWatcher()
                    }
                    onTextApplied.invoke(index)
                    isFocusableInTouchMode = false
                }
            }

            addTextChangedListener(textWatcher)

            // Removal is reported before this cell clears itself, and returning true consumes the
            // key.
            setBackspaceListener {
                onTextRemoved.invoke(index)
                // For example, index 0 only empties the field; at lastIndex a field holding "7" is
                // emptied but stays bound, while a blank one is cleared and focus resets; any
                // other index is cleared.
                when (index) {
                    0 -> restoreEmptyText()
                    lastIndex -> {
                        if ((binding.textInput.text?.isNotBlank() == true)) {
                            restoreEmptyText()
                        } else {
                            clearText()
                            onTextReset.invoke()
                        }
                    }
                    else -> clearText()
                }
                return@setBackspaceListener true
            }
        }
    }


    fun setTextColor(@ColorRes color: Int) {
        binding.textInput.setTextColor(ContextCompat.getColor(context, color))
    }
}
