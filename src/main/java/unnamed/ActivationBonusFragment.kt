/*
 * Shows a bonus-code entry screen that sends user actions to the activity-scoped BonusViewModel as
 * intents and reacts to the states it emits on mIntentFlow. Each state type gets its own
 * collector, which updates the input, its wrapper's activated flag, the submit button or a styled
 * toast. Typing sends PromocodeEntered and enables submit only for non-blank text. The submit
 * button sends BonusActivation with the current text, and the help button sends ClearInput. The
 * hosting activity must be a DrawerMainActivity, which receives the toolbar item built by
 * toolbarItem.
 */
package unnamed

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onEach
import ru.sytetor.android.R
import ru.sytetor.android.presentation.main.DrawerMainActivity

class ActivationBonusFragment : Fragment(R.layout.fragment_activation_bonus), MapStateListener {

    /**
     * Scoped to the hosting activity, so every fragment in that activity that uses
     * activityViewModels gets this same instance, and it outlives this fragment's view.
     */
    private val viewModel: BonusViewModel by activityViewModels()

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        ColorResolver.release(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Focus returns to the code field on every resume, not only the first one.
        requireView().requireViewById<EditText>(R.id.activation_bonus_input).requestFocus()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Each collector is tied to the view lifecycle: it runs only while the view is at least
        // STARTED, pauses below that, and is cancelled when the view is destroyed. Because
        // collecting begins only once the view starts, none of these collectors is running yet
        // when LoadPendingBonus is sent further down this method.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.mIntentFlow
                .filterIsInstance<BonusEntered>()
                .onEach {
                    // A BonusEntered state replaces whatever is in the field with its code.
                    requireView().requireViewById<EditText>(R.id.activation_bonus_input).setText(it.code.toEditable())
                }
                .collect()
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.mIntentFlow
                .filterIsInstance<ActivatedState>()
                .onEach {
                    // On success the wrapper is marked activated before the green toast appears.
                    view.requireViewById<FrameLayout>(R.id.activation_bonus_input_wrapper).isActivated = true

                    showToast(R.string.activation_bonus_success, isSuccess = true)
                }
                .collect()
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.mIntentFlow
                .filterIsInstance<ClearInput>()
                .onEach {
                    requireView().requireViewById<EditText>(R.id.activation_bonus_input).setText("".toEditable())
                }
                .collect()
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.mIntentFlow
                .filterIsInstance<ErrorState>()
                .onEach {
                    // An error clears the activated flag, shows the state's message in a red toast
                    // and disables submit. The button is enabled again only by a later text change
                    // with non-blank input.
                    view.requireViewById<FrameLayout>(R.id.activation_bonus_input_wrapper).isActivated = false
                    showToast(
                        message = it.message,
                        isError = true
                    )

                    requireView().requireViewById<MaterialButton>(R.id.activation_bonus_button).isEnabled = false
                }
                .collect()
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.mIntentFlow
                .filterIsInstance<MessageState>()
                .onEach {
                    // MessageState always shows this same string resource, styled as an error.
                    showToast(
                        R.string.signup_success_bonus_desc,
                        isError = true
                    )
                }
                .collect()
        }

        requireView().rootView.hideKeyboard()

        requireView().apply {
            // The wrapper starts out activated before any state arrives.
            requireViewById<ViewGroup>(R.id.activation_bonus_input_wrapper).isActivated = true

            viewModel.intent(LoadPendingBonus.instance)

            requireViewById<View>(R.id.help_button).setOnClickListener {
                onBackClicked(it)
            }

            requireViewById<View>(R.id.activation_bonus_button).setOnClickListener {
                onSubmitClicked(it)
            }

            ColorResolver.onInputListener(view.requireViewById<EditText>(R.id.activation_bonus_input)) {
                view.requireViewById<FrameLayout>(R.id.activation_bonus_input_wrapper).isActivated = true

                // Submit is enabled only for non-blank text. For example, "  " disables it, while
                // " A1 " enables it.
                requireView().requireViewById<MaterialButton>(R.id.activation_bonus_button).isEnabled = it.isNotBlank()

                viewModel.intent(PromocodeEntered.of(it))
            }
        }

        (requireActivity() as DrawerMainActivity).run {
            setToolbarItem(
                toolbarItem()
            )
        }
    }

    private fun onBackClicked(view: View) {
        viewModel.intent(ClearInput)
    }

    private fun onSubmitClicked(view: View) {
        // The field is read at click time and passed untrimmed.
        viewModel.intent(
            BonusActivation.create(
                requireView().requireViewById<EditText>(R.id.activation_bonus_input).text.toString()
            )
        )
    }

    protected fun showToast(
        @StringRes messageRes: Int? = null,
        message: String? = null,
        isSuccess: Boolean = false,
        isError: Boolean = false
    ) {
        // isSuccess is checked first, so passing both flags gives a green background. With neither
        // flag, bgColor stays null, the card keeps its layout background, and only the text turns
        // gray_bs.
        val bgColor = when {
            isSuccess -> {
                R.color.green_bg
            }

            isError -> {
                R.color.red_bg
            }

            else -> null
        }

        val iconColor = when {
            isSuccess || isError -> {
                R.color.white
            }

            else -> {
                R.color.gray_bs
            }
        }

        // The toast is created with empty text and then given a custom view, so the visible text
        // comes only from toast_text below.
        val toast = Toast.makeText(requireContext(), "", Toast.LENGTH_SHORT)

        val verticalOffset = resources.getDimension(R.dimen.component_offset).toInt()

        // The toast is anchored at the top and pushed down by component_offset. toInt truncates,
        // so 16.7 becomes 16.
        toast.setGravity(Gravity.TOP, 0, verticalOffset)

        val light = layoutInflater.inflate(R.layout.view_toast, null)

        // This cast requires the root of view_toast to be a MaterialCardView whenever a background
        // colour is chosen.
        bgColor?.let {
            (light as MaterialCardView).setCardBackgroundColor(
                ContextCompat.getColor(requireContext(), it)
            )
        }

        light.requireViewById<TextView>(R.id.toast_text)
            .setTextColor(
                ContextCompat.getColor(requireContext(), iconColor)
            )

        // messageRes takes precedence over message. When both are null, the text is set to null
        // and the toast shows empty.
        light.requireViewById<TextView>(R.id.toast_text).text = messageRes?.let { getString(it) } ?: message

        toast.view = light
        toast.show()
    }

    // region Companion
    companion object IntentCollectorCoroutine {
        /**
         * The flag is stored in the fragment's arguments, which the framework restores when it
         * recreates the fragment.
         */
        fun newInstance(isRegisterFlow: Boolean): ActivationBonusFragment {
            val bundle = Bundle().apply {
                putBoolean("isRegisterFlow", isRegisterFlow)
            }

            return ActivationBonusFragment().apply {
                arguments = bundle
            }
        }
    }
    // endregion

    override fun toolbarItem(): ToolbarItem {
        // The toolbar is titled with menu_bonus and shows the BACK icon.
        return ToolbarItem(
            getString(R.string.menu_bonus),
            TopBarIcon.BACK,
            null
        )
    }
}
