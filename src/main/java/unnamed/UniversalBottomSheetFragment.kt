/*
 * Shows a configurable bottom sheet with a title, subtitle, image, main button, close icon and
 * optional second button, all set through create. onCreateDialog and onViewCreated read the
 * delegated argument values to set cancelability and fill the views. onViewCreated then passes the
 * sheet's BottomSheetBehavior to onBehaviorCreated, which registers a state callback that
 * onDestroyView later removes. Button clicks report keys to a parent fragment or activity that
 * implements PaymentWaysCallback. Hiding the sheet reports to TakePowerBankListener and
 * DialogListener parents.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.MutableStateFlow
import ru.sytetor.android.R
import ru.sytetor.android.databinding.DialogFragmentUniversalBinding

class UniversalBottomSheetFragment : BottomSheetDialogFragment() {
    private val hiddenState = MutableStateFlow(true)
    private val displaySize by DisplayDelegates
    /**
     * When false, the sheet cannot be cancelled by back press or outside touch, cannot be swiped
     * hidden, and is forced open to expanded.
     */
    private var isHideable by FragmentArguments.booleanArgument(this, "isHideable", true)
    private var title by FragmentArguments.stringArgument(this, "title", "")
    private var subtitle by FragmentArguments.stringArgument(this, "subtitle", "")
    private var discardButtonText by FragmentArguments.stringArgument(this, "discardButtonText", "")
    private var buttonText by FragmentArguments.stringArgument(this, "buttonText", "")
    private var buttonSubtitle by FragmentArguments.stringArgument(this, "buttonSubtitle", "")
    /**
     * This key is reported on a main-button click and when the sheet is hidden. An empty key makes
     * the main button and the close icon just dismiss.
     */
    private var buttonKey by FragmentArguments.stringArgument(this, "buttonKey", "")

    //Картинка на экране
    private var imageRes by FragmentArguments.intArgument(this, "imageRes", -1)

    //Ключ для кнопки, если не указан, то просто убираем шторку
    private var discardButtonKey by FragmentArguments.stringArgument(this, "discardButtonKey", "")

    //Цвет кнопки
    private var buttonBackgroundRes by FragmentArguments.intArgument(this, "buttonBackgroundRes", 0)

    /**
     * Inflated in onCreateView; onViewCreated reads it with !!, so it relies on onCreateView
     * running first.
     */
    private var binding: DialogFragmentUniversalBinding? = null
    /**
     * Kept so that onDestroyView can detach bottomSheetCallback from the same behavior it was
     * added to.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var bottomSheetCallback: BottomSheetCallback? = null
    override fun getTheme(): Int = R.style.BaseBottomSheetDialog

    /**
     * Applies isHideable both to DialogFragment cancelability and to outside-touch cancelling,
     * before the dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        isCancelable = isHideable
        dialog.setCanceledOnTouchOutside(isHideable)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFragmentUniversalBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Removing the callback stops later state changes from reaching parent listeners through this
     * fragment once its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        bottomSheetCallback?.let { callback ->
            bottomSheetBehavior?.removeBottomSheetCallback(callback)
        }
    }

    /**
     * Registers the state callback first, then sets expandedOffset and isHideable. A sheet that is
     * not hideable is forced to STATE_EXPANDED.
     */
    fun onBehaviorCreated(behavior: BottomSheetBehavior<*>) {
        bottomSheetCallback = object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                hiddenState.value = newState == BottomSheetBehavior.STATE_HIDDEN

                // Hiding the sheet reports the button key and the dismissal to the parent
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // The key goes to TakePowerBankListener only when it is non-empty, while
                    // DialogListener gets DISMISSED on every hide. Both are looked up on
                    // parentFragment, so a sheet shown from an activity reaches neither.
                    if (buttonKey.isNotEmpty()) {
                        (parentFragment as? TakePowerBankListener)?.onTakePowerBank(buttonKey)
                    }
                    (parentFragment as? DialogListener)?.onDialogResult(DISMISSED)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        }.also { callback ->
            behavior.addBottomSheetCallback(callback)
        }
        behavior.expandedOffset = displaySize.percentOfHeight(8.0)
        behavior.isHideable = isHideable

        if (!isHideable) {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * A back press or outside touch ends up here. Only the parent fragment is told, while the
     * close icon can also tell the activity.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (parentFragment as? PaymentWaysCallback)?.onCancel()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val rootLayout = binding!!.root
        // In dialog mode, the root is placed inside the dialog's sheet container, which carries
        // the BottomSheetBehavior. BottomSheetBehavior.from throws IllegalArgumentException for a
        // view whose layout params lack a behavior, so the container is passed in dialog mode and
        // the root itself otherwise.
        val bottomSheet = if (showsDialog) {
            rootLayout.parent as View
        } else {
            rootLayout
        }

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet).also { behavior ->
            onBehaviorCreated(behavior)
        }

        with(binding!!) {
            txtHint.text = title
            textDesc.text = subtitle
            chargeButton.btnModel.setTitleText(buttonText)
            ticBlue.setImageResource(imageRes)
            // 0 is the delegate default and -1 is the create default, so both mean no custom
            // background. For example, calling create without buttonBackgroundRes stores -1, and
            // the button gets a colorPrimary tint instead.
            if(buttonBackgroundRes != 0 && buttonBackgroundRes != -1){
                chargeButton.btnModel.setBackgroundResource(buttonBackgroundRes)
            } else {
                chargeButton.btnModel.setBackgroundTintList(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                    )
                )
            }

            chargeButton.btnModel.onDebouncedClick {
                // With a key, the click goes to both the parent fragment and the activity if each
                // implements PaymentWaysCallback, so both may react. The sheet is dismissed either
                // way.
                val buttonKeyLocal = buttonKey
                if (buttonKey.isNotEmpty()) {
                    (parentFragment as? PaymentWaysCallback)?.onButtonClick(buttonKeyLocal)
                    activity?.let { (it as? PaymentWaysCallback)?.onButtonClick(buttonKeyLocal) }
                    dismiss()
                } else {
                    dismiss()
                }
            }
            // The close icon mirrors the main button: onCancel goes to the parent and the activity
            // only when buttonKey is non-empty.
            closeImgRed.onDebouncedClick {
                if (buttonKey.isNotEmpty()) {
                    (parentFragment as? PaymentWaysCallback)?.onCancel()
                    activity?.let { (it as? PaymentWaysCallback)?.onCancel() }
                    dismiss()
                } else{
                    dismiss()
                }
            }
            //Дополнительная кнопка
            if (discardButtonText.isNotEmpty()) {
                btnTurnOn.text = discardButtonText
                btnTurnOn.onDebouncedClick {
                    if (discardButtonKey.isNotEmpty()) {
                        (parentFragment as? PaymentWaysCallback)?.onButtonClick(discardButtonKey)
                    } else{
                        dismiss()
                    }
                }
            } else {
                btnTurnOn.visibility = View.GONE
            }
            //Дополнительный текст под текстом на кнопке
            if (buttonSubtitle.isNotEmpty()) {
                chargeButton.btnModel.setSubTitleText(buttonSubtitle)
            }
        }
    }

    companion object Factory {
        /** The result a parent DialogListener gets when the sheet is swiped away. */
        const val DISMISSED = "UniversalBottomSheetFragment.dismissed"

        /**
         * Fragments are recreated through their no-argument constructor, so values are assigned to
         * the delegated properties after construction rather than passed to a constructor. Note
         * that subtitleButtonText is stored in buttonSubtitle.
         */
        fun create(
            title: String,
            subtitle: String,
            buttonText: String,
            imageRes: Int,
            isHideable: Boolean = true,
            buttonKey: String = "",
            discardButtonText: String = "",
            discardButtonKey: String = "",
            buttonBackgroundRes: Int = -1,
            subtitleButtonText: String = ""
        ): UniversalBottomSheetFragment {
            return UniversalBottomSheetFragment().also { fragment ->
                fragment.isHideable = isHideable
                fragment.title = title
                fragment.subtitle = subtitle
                fragment.buttonText = buttonText
                fragment.buttonSubtitle = subtitleButtonText
                fragment.imageRes = imageRes
                fragment.buttonKey = buttonKey
                fragment.discardButtonText = discardButtonText
                fragment.discardButtonKey = discardButtonKey
                fragment.buttonBackgroundRes = buttonBackgroundRes
            }
        }
    }
}
