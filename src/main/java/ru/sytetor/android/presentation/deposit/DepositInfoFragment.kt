/*
 * Shows a full-screen dialog that confirms a deposit amount and reports the user's choice to a
 * DepositActionListener. newInstance stores the amount and currency in arguments, and onCreate
 * reads them back. onCreateDialog then builds the dialog, with the amount in bold inside its
 * message. Continue and Cancel notify the listener and dismiss. The toolbar close button only
 * dismisses, and the toolbar support item goes through the presenter. The presenter answers with
 * showSupport, which opens the support sheet.
 */
package ru.sytetor.android.presentation.deposit

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.sytetor.R
import ru.sytetor.android.databinding.FragmentDepositInfoBinding
import ru.sytetor.android.presentation.support.SupportBottomDialogFragment
import unnamed.BaseBindingDialogFragment

class DepositInfoFragment :
    BaseBindingDialogFragment<FragmentDepositInfoBinding>(FragmentDepositInfoBinding::inflate), DepositInfoView {

    @InjectPresenter
    lateinit var presenter: DepositInfoPresenter

    /**
     * Both values stay null if the fragment was built without arguments; the format in
     * onCreateDialog then prints "null".
     */
    private var depositAmount: String? = null
    private var depositAmountCurrency: String? = null

    /**
     * setListener must be called before the user taps Continue or Cancel, or reading this lateinit
     * field throws.
     */
    private lateinit var listenerListener: DepositActionListener

    private lateinit var menu: Menu

    @ProvidePresenter
    fun providePresenter(): DepositInfoPresenter = presenter

    fun setListener(listener: DepositActionListener) {
        this.listenerListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This call is in onCreate, so the style is set before onCreateDialog builds the dialog.
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        arguments?.let {
            depositAmount = it.getString(ARG_DEPOSIT_AMOUNT)
            depositAmountCurrency = it.getString(ARG_DEPOSIT_AMOUNT_CURRENCY)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = AlertDialog.Builder(requireActivity())
        val inflater = requireActivity().layoutInflater
        val rootView = inflater.inflate(R.layout.fragment_deposit_info, null)

        rootView.findViewById<Button>(R.id.btContinue)!!.setOnClickListener { onContinueClick(it) }

        rootView.findViewById<Button>(R.id.btCancel)!!.setOnClickListener { onCancelClick(it) }

        // Builds "<amount1> <bold formatted amount><amount2>". With amount "500" and currency
        // "RUB", only the text from getString(title_deposit_amount, "500", "RUB") falls inside the
        // bold span.
        val builder = SpannableStringBuilder()
        builder.append(getString(R.string.title_deposit_amount1)).append(" ")
        val start = builder.length
        val boldSpan = StyleSpan(Typeface.BOLD)
        builder.append(getString(R.string.title_deposit_amount, depositAmount, depositAmountCurrency))
        // The end is exclusive, so text appended after the span, such as amount2, does not inherit
        // bold.
        builder.setSpan(boldSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(getString(R.string.title_deposit_amount2))

        rootView.findViewById<TextView>(R.id.tvDepositAmount)!!.text = builder

        val toolbar = rootView.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.setNavigationOnClickListener { onCloseClick(it) }
        // Clearing first means the inflate below does not add its items on top of older entries.
        toolbar.menu.clear()
        // show option menu icons
        menu = toolbar.menu
        // Reflection turns on icons for overflow items. If the method is missing or fails, the
        // stack trace is printed and the menu is still inflated, just without those icons.
        try {
            val method = menu.javaClass.getDeclaredMethod("setOptionalIconsVisible", Boolean::class.javaPrimitiveType)
            method.isAccessible = true
            method.invoke(menu, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        toolbar.inflateMenu(R.menu.menu_powerbank)

        // This relies on menu_powerbank having the support item first; it is hidden here.
        val supportItem: MenuItem = menu.getItem(0)
        supportItem.isVisible = false

        toolbar.setOnMenuItemClickListener { onMenuItemClick(it) }

        dialogBuilder.setView(rootView)
        val dialog = dialogBuilder.create()
        // A transparent window background lets the layout's own background show through. onStart
        // later stretches the window to full size.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    /**
     * The listener is told before dismiss, so it runs while the fragment is still attached.
     */
    private fun onContinueClick(view: View) {
        listenerListener.onConfirm()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        listenerListener.onCancel()
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Every item click counts as handled. Only action_support leads to a presenter call.
     */
    private fun onMenuItemClick(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.action_support -> presenter.updateView()
        }
        return true
    }

    /**
     * The layout is reset on every start, because AlertDialog windows otherwise wrap their
     * content.
     */
    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val dialog = dialog
            dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun showProgress(show: Boolean) {
        // nothing here
    }

    /**
     * The sheet is added to this fragment's child manager without a tag.
     */
    override fun showSupport() {
        SupportBottomDialogFragment.newInstance().show(childFragmentManager, null)
    }

    override fun showErrorApi(message: String?, code: Int?) {
    }

    companion object {
        private const val ARG_DEPOSIT_AMOUNT = "deposit_amount"
        private const val ARG_DEPOSIT_AMOUNT_CURRENCY = "deposit_amount_currency"

        /**
         * The only path that fills the arguments onCreate reads.
         */
        fun newInstance(depositAmount: String, depositAmountCurrency: String): DepositInfoFragment {
            val fragment = DepositInfoFragment()
            val arguments = Bundle()
            arguments.putString(ARG_DEPOSIT_AMOUNT, depositAmount)
            arguments.putString(ARG_DEPOSIT_AMOUNT_CURRENCY, depositAmountCurrency)
            fragment.arguments = arguments
            return fragment
        }
    }

    interface DepositActionListener {
        fun onConfirm()
        fun onCancel()
    }
}
