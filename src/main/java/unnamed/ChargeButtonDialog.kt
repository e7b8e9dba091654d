/*
 * A bottom sheet with one button, driven by a DialogIntentViewModel that it shares with its parent
 * fragment. Each rendered ChargeState passes through renderState, bindState and bindContent, which
 * set the button's visibility, title and subtitle in that order. A click reads the view model's
 * current state. While charging it sends the StartRental intent to the view model. Otherwise it
 * hands the click to the parent through DialogListener.
 */
package unnamed

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.sytetor.android.R
import ru.sytetor.android.databinding.DialogButtonChargeBinding

class ChargeButtonDialog : BaseBindingBottomSheet<DialogButtonChargeBinding, DialogIntentViewModel, ChargeEffect, ChargeState>(
    false,
    R.layout.dialog_button_charge,
    DialogButtonChargeBinding::bind
) {

    override val viewModel: DialogIntentViewModel by lazy {
        // Scoping to the parent fragment gives the dialog and its parent the same view model and
        // state, so the dialog must be shown as a child fragment or requireParentFragment throws.
        ViewModelProvider(requireParentFragment(), viewModelFactory)[DialogIntentViewModel::class.java]
    }

    companion object Factory {

        fun create(): ChargeButtonDialog {
            return ChargeButtonDialog()
        }
    }

    override fun onBehaviorCreated(behavior: BottomSheetBehavior<*>) {
        super.onBehaviorCreated(behavior)
        // Turning off dragging stops the user from swiping the sheet closed.
        behavior.isDraggable = false
    }

    override fun DialogButtonChargeBinding.renderState(state: ChargeState) {
        bindState(state)
    }

    override fun viewCreated(binding: DialogButtonChargeBinding) {
        binding.bindButtonClick()
    }

    // View Logic

    private fun DialogButtonChargeBinding.bindState(state: ChargeState) {
        with(this) {
            bindContent(state)
        }
    }

    private fun DialogButtonChargeBinding.bindButtonClick() {
        with(this) {
            btnModel.onDebouncedClick {
                // The state is read when the click happens, not when the listener was bound, so
                // the action follows the latest state; if the parent is not a DialogListener, a
                // non-charging click does nothing.
                if (viewModel.state.isCharging()) {
                    viewModel.intent(DialogIntent.StartRental)
                } else {
                    (requireParentFragment() as? DialogListener)?.onChargeClick()
                }
            }
        }
    }

    private fun DialogButtonChargeBinding.bindContent(state: ChargeState) {
        with(this) {
            // Visibility goes first, so the parent hears about a visibility change before the
            // button text is updated.
            bindVisibility(state)
            bindTitle(state)
            bindSubtitle(state)
        }
    }

    private fun DialogButtonChargeBinding.bindTitle(state: ChargeState) {
        with(this) {
            val title = when {
                // Charging is checked before error, so a state that is both shows the charging
                // title.
                state.isCharging() -> R.string.charge_dialog_title_charging
                state.isError() -> R.string.charge_dialog_title_error
                else -> {
                    // Outside of the ready state only these modes may fall back to the ready title.
                    if (!state.isReady()) {
                        // A state that is not charging, error or ready falls through to here;
                        // check throws IllegalStateException with the escaped message unless the
                        // current mode's code matches Primary's or Secondary's.
                        check(
                            arrayOf(AppMode.Primary, AppMode.Secondary)
                                .map { it.code }
                                .contains(AppModeProvider.current().code)
                        ) { "\u0421\u043e\u0441\u0442\u043e\u044f\u043d\u0438\u0435 \u043d\u0435 \u043e\u043f\u0440\u0435\u0434\u0435\u043b\u0435\u043d\u043e" }
                    }
                    R.string.charge_dialog_title_ready
                }
            }
            btnModel.setTitleText(getString(title))
        }
    }

    private fun DialogButtonChargeBinding.bindSubtitle(state: ChargeState) {
        with(this) {
            val subTitle = when {
                state.isCharging() -> null
                state.isError() -> null
                // Only the ready state gets a subtitle; every other branch passes null into
                // setSubTitleText.
                state.isReady() -> R.string.charge_dialog_subtitle_ready
                else -> null
            }
            btnModel.setSubTitleText(subTitle?.let { getString(it) })
        }
    }

    private fun DialogButtonChargeBinding.bindVisibility(state: ChargeState) {
        with(this) {
            val visible = state.isVisible()
            (requireParentFragment() as? DialogListener)?.onVisibilityChanged(visible)
            btnModel.isVisible = visible
        }
    }
}
