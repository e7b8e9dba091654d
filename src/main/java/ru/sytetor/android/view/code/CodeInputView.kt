package ru.sytetor.android.view.code

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import ru.sytetor.android.R
import ru.sytetor.android.databinding.CodeInputViewBinding
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * Собственно, сама кастомная ввью для ввода кода
 */
class CodeInputView : LinearLayout {

    /**
     * The root's one-shot touch listener drives error reset. Its children are walked in order, and
     * only CodeInputViewItem children act as cells.
     */
    private val binding = CodeInputViewBinding.inflate(LayoutInflater.from(context), this, true)
    // индекс текущего выбранного индикатора
    private var currentIndex = 0
    private var canReceiveInput = false

    val onCodeCompleteBus = PublishSubject.create<String>()

    /**
     * Holds child positions among all of root's children, not cell numbers. Only enableInput fills
     * it, and nothing here removes entries. Being a set, repeated enableInput calls add no
     * duplicates.
     */
    private val completedIndices = hashSetOf<Int>()

    /**
     * Both checks follow the HashSet's iteration order, not insertion order. On an empty set both
     * are false, since null never equals an index.
     */
    private fun isFirstCompletedIndex(index: Int) = completedIndices.firstOrNull() == index
    private fun isLastCompletedIndex(index: Int) = completedIndices.lastOrNull() == index

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
    }

    /**
     * Собирает введённый код из всех ячеек
     */
    private fun getResultCode(): String {
        // Cells are read in child order. A cleared cell adds an empty string, so the result can be
        // shorter than the number of cells.
        val stringBuilder = StringBuilder()
        for (view in binding.root.children) {
            if (view is CodeInputViewItem) {
                stringBuilder.append(view.getPartCode())
            }
        }
        return stringBuilder.toString()
    }

    fun getCanReceiveInput() = canReceiveInput


    /**
     * При завершении ввода кода нам нужно предоставить нужную строку, сбросить выделение,
     * а также отправить строку в onCodeCompleteBus
     */
    private fun notifyCodeComplete() {
        Timber.d("ONCODECOMPLETE ${getResultCode()}")
        // The code is emitted before the reset. The reset then hides every indicator and sets
        // currentIndex to 0, but leaves cell text as it is.
        onCodeCompleteBus.onNext(getResultCode())

        updateSelection(-1, true)
    }

    /**
     * Имитирует фокусировку на поле для ввода кода
     *
     * @param index  Индекс текущего индикатора, фокус переходит на следующий
     */
    private fun onNextInput(index: Int) {
        // Если последний индикатор уже выбран, значит пора завершать
        if (isLastCompletedIndex(index)) {
            notifyCodeComplete()
            return
        }

        val nextIndex = index + 1

        // переход на следующий елемент
        if (!completedIndices.contains(nextIndex)) {
            onNextInput(nextIndex)
            return
        }

        // устанавливаем фокус на новый индикатор
        for ((item, view) in binding.root.children.withIndex()) {
            // The cell gets the root's child count as its lastIndex argument.
            if (item == nextIndex && view is CodeInputViewItem) {
                // привязываем поле для ввода к новому индексу
                view.bindInput(nextIndex,
                    isFirstCompletedIndex(item),
                    isLastCompletedIndex(nextIndex),
                    binding.root.children.count(),
                    ::onNextInput,
                    ::onPreviousInput,
                    ::onTextReset)
            }
            // обновляем данные пользователю, сообщая, где пока что находится фокус
            currentIndex = nextIndex
            (view as? CodeInputViewItem)?.setPinIndicatorVisible(item == nextIndex)
        }
    }

    /**
     * Переводит фокус на предыдущий индикатор для ввода символа
     *
     * @param index  Индекс текущего индикатора ввода кода
     */
    private fun onPreviousInput(index: Int) {
        // мы не можем уходить влево, если мы на самом первом
        if (isFirstCompletedIndex(index)) {
            return
        }

        // Если ожидается одноразовый сброс, то на backspace мы просто заново включаем ввод
        if (binding.root.hasListener()) {
            // A pending reset listener means an error is on screen. Backspace then drops it and
            // re-enables input, wiping all cells, instead of moving back.
            binding.root.clearListener()
            enableInput()
            return
        }

        // высчитываем индекс предыдущей ячейки
        val previousIndex = index - 1

        if (!completedIndices.contains(previousIndex)) {
            onPreviousInput(previousIndex)
            return
        }

        // clearText drops the old watcher first, so emptying the cell does not call onNextInput.
        // bindInput then attaches a fresh one.
        for ((item, view) in binding.root.children.withIndex()) {
            if (item == previousIndex && view is CodeInputViewItem) {
                // убираем текст из ячейки, чтобы показать, что там нет никакого значения
                view.clearText()
                // привязываем поле для ввода к новому индексу
                view.bindInput(
                    previousIndex,
                    isFirstCompletedIndex(item),
                    isLastCompletedIndex(previousIndex),
                    binding.root.children.count(),
                    ::onNextInput,
                    ::onPreviousInput,
                    ::onTextReset
                )
            }
            // обновляем данные пользователю, сообщая, где пока что находится фокус
            currentIndex = previousIndex
            (view as? CodeInputViewItem)?.setPinIndicatorVisible(item == previousIndex)
        }
    }

    /**
     * Обнуляет фокус до начального состояния на самый первый инпут
     */
    private fun onTextReset() {
        // Only moves the indicator to the first cell. No cell is rebound here.
        updateSelection(0)
    }

    /**
     * Устанавливает индикатор выбора нужной ячейки
     *
     * @param index  Индекс ячейки для ввода, которую нужно выбрать,
     * если указан -1, индикация будет снята со всех ячеек
     * @param clear  Вернуть текущий индекс к первой ячейке
     */
    private fun updateSelection(
        index: Int,
        clear: Boolean = false
    ) {
        // -1 keeps currentIndex, and since no cell has index -1, every indicator is hidden. clear
        // forces currentIndex to 0 even then.
        if (index != -1) {
            currentIndex = index
        }

        // при полном сбросе текущий индекс возвращается к первой ячейке
        if (clear) {
            currentIndex = 0
        }

        // индексация идёт только по ячейкам ввода
        var itemIndex = 0
        // Here index counts cells only, unlike the child positions used in onNextInput and
        // onPreviousInput. For example, with a non-cell first child, child position 1 is cell
        // index 0.
        for (view in binding.root.children) {
            (view as? CodeInputViewItem)?.let {
                it.setPinIndicatorVisible(itemIndex == index)
                itemIndex++
            }
        }
    }

    /**
     * color is a resource id, and each cell resolves it against its own context.
     */
    private fun setColor(color: Int) {
        for (item in binding.root.children) {
            (item as? CodeInputViewItem)?.setTextColor(color)
        }
    }

    /**
     * Снимает индикацию со всех ячеек, не меняя текущий индекс
     */
    fun clearSelection() {
        updateSelection(-1)
    }

    /**
     * Назначает одноразовый обработчик касания, который заново включает ввод
     */
    fun setupResetListener() {
        // Runs once, on the next touch the root intercepts. Backspace in onPreviousInput can also
        // consume it.
        binding.root.setOneExecutionTouchListener {
            enableInput()
        }
    }

    /**
     * Возвращает последнюю ячейку, у которой есть активный TextWatcher
     */
    fun getEditableView(): View {
        // last throws NoSuchElementException when no cell currently has a watcher.
        return binding.root.children
            .toList()
            .filterIsInstance<CodeInputViewItem>()
            .last { it.hasTextWatcher() }
    }

    fun enableInput() {
        restoreSelection()
        binding.text.visibility = INVISIBLE
        setColor(R.color.primary_green)

        // очищаем все ячейки и привязываем ввод к первой из них
        for ((item, view) in binding.root.children.withIndex()) {
            // Every cell is cleared, which drops its watcher, and its position is added to
            // completedIndices. Only the position equal to the set's first element is bound.
            if (view is CodeInputViewItem) {
                view.clearText()
                completedIndices += item
                if (isFirstCompletedIndex(item)) {
                    view.bindInput(item,
                        isFirstCompletedIndex(item),
                        isLastCompletedIndex(item),
                        binding.root.children.count(),
                        ::onNextInput,
                        ::onPreviousInput,
                        ::onTextReset)
                }
            }
        }

        // Read through getCanReceiveInput. Nothing in this class sets it back to false.
        canReceiveInput = true
    }

    fun restoreSelection() {
        updateSelection(currentIndex)
    }

    fun showError(text: String? = null) {
        // A null text keeps the previous message but still makes it visible.
        text?.let { binding.text.text = it }
        binding.text.visibility = VISIBLE
        setColor(R.color.red_error)
        setupResetListener()
    }
}
