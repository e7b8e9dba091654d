/*
 * Shows call information as a dialog that fills the screen over a transparent window. The dialog
 * view is inflated from its own layout, not through the binding. A click on its one button is
 * forwarded to the host through ListenerListener. Moxy keeps the presenter, and the two annotated
 * view methods set how their calls are replayed when the view reattaches.
 */
package ru.sytetor.android.presentation.call

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentCallInfoBinding
import unnamed.BaseBindingDialogFragment
import unnamed.MapStateListener
import unnamed.TopBarIcon
import unnamed.ToolbarItem

class CallInfoFragment :
    BaseBindingDialogFragment<FragmentCallInfoBinding>(FragmentCallInfoBinding::inflate),
    CallInfoView, MapStateListener {

    @InjectPresenter
    lateinit var presenter: CallInfoPresenter

    /**
     * The host must assign this before the button can be clicked, since reading an unset lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var listenerListener: ListenerListener

    @ProvidePresenter
    fun providePresenter(): CallInfoPresenter = presenter

    override fun showErrorApi(resId: String?, resCode: Int?) {

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        // Inflated with a null root, so the width and height set on the layout's root are not
        // applied; onStart sets the window size instead.
        val view: View = inflater.inflate(R.layout.activity_call_info, null)
        view.findViewById<Button>(R.id.btn_not_support)!!.setOnClickListener(::onButtonClick)
        builder.setView(view)
        val dialog: AlertDialog = builder.create()
        // Replaces the dialog's default window background, so only the inflated view is drawn.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    private fun onButtonClick(view: View) {
        listenerListener.onListen()
    }


    override fun onStart() {
        super.onStart()
        // getDialog() is null when the fragment is not shown as a dialog. By onStart the dialog's
        // window exists, so it can be stretched to match the parent in both directions.
        if (dialog != null) {
            val dialog: Dialog = getDialog()!!
            dialog.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }

    }

    override fun toolbarItem(): ToolbarItem {
        return ToolbarItem("", TopBarIcon.HIDE, null)
    }

    /**
     * Under the Skip strategy, Moxy does not keep this call in the view state, so it is not
     * replayed when a view reattaches.
     */
    @Skip
    override fun handleRegistrationForbiddenError(number: String?) {
        super.handleRegistrationForbiddenError(number)
    }

    /**
     * Under AddToEndSingle, Moxy keeps only the latest call of this command and replays it to a
     * reattached view.
     */
    @AddToEndSingle
    override fun showErrorApi(
        resultCode: String?,
        resultMessage: Int?,
        resultObject: String?
    ) {
        super.showErrorApi(resultCode, resultMessage, resultObject)
    }

    interface ListenerListener {
        fun onListen()
    }
}
