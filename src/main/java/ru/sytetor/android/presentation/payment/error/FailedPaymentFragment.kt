/*
 * Shows the failed-payment screen and maps its two buttons to presenter actions according to a
 * status string passed in the arguments bundle. newInstance stores the status under "statusAdd".
 * onViewCreated reads it back and relabels or hides the buttons, and both click listeners check
 * the same status field again, so labels and actions stay in step. The update-card status sends
 * the buttons to card update and back navigation. Any other status, including "profile" and the
 * payment default, sends them to payment retry and close. API and registration errors reach this
 * view only as log lines.
 */
package ru.sytetor.android.presentation.payment.error

import android.os.Bundle
import android.view.View
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentFailedTakeBinding
import timber.log.Timber
import unnamed.BaseBindingFragment
import unnamed.MapStateListener
import unnamed.PaymentStatus
import unnamed.ToolbarItem
import unnamed.TopBarIcon
import unnamed.VisibilityAnimations
import unnamed.hideKeyboard

class FailedPaymentFragment : BaseBindingFragment<FragmentFailedTakeBinding>(FragmentFailedTakeBinding::inflate),
    FailedPaymentView, MapStateListener {

    /**
     * Set once in onViewCreated. It stays null when the fragment has no arguments, which sends
     * both buttons down the non-card branches.
     */
    private var status: String? = null

    @InjectPresenter
    lateinit var presenter: FailedPaymentPresenter

    @ProvidePresenter
    fun providePresenter(): FailedPaymentPresenter {
        return presenter
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Bundle.getString with a default returns that default for a missing key or a stored
            // null, so newInstance(null) gives the payment status here.
            status = it.getString("statusAdd", PaymentStatus.PAYMENT.value)
            if (status == PaymentStatus.UPDATE_CARD.value) {
                binding.primaryButton.text = getString(R.string.repeat)
                binding.secondaryButton.text = getString(R.string.cancel)
            } else if (status == "profile") {
                binding.primaryButton.text = getString(R.string.repeat)
                with(VisibilityAnimations) {
                    binding.secondaryButton.hide()
                }
            }
        }

        binding.secondaryButton.setOnClickListener {
            if (status == PaymentStatus.UPDATE_CARD.value)
                presenter.goBack()
            else presenter.onCloseClicked()
        }

        binding.primaryButton.setOnClickListener {
            if (status == PaymentStatus.UPDATE_CARD.value)
                presenter.openUpdateCard()
            else presenter.openRetryPayment()
            // Runs after either branch, so the keyboard is hidden whichever retry the button
            // opens.
            requireActivity().currentFocus.hideKeyboard()
        }
    }

    fun showStatus(status: String?, id: Int?) {}


    override fun toolbarItem() =
        ToolbarItem("", TopBarIcon.CLOSE, null)

    override fun interceptBackPress() = false

    override fun showErrorApi(message: String?, code: Int?) {
        Timber.e(message)
    }

    /**
     * Drops resultCode and delegates to the two-argument overload, so both API error paths are
     * logged the same way.
     */
    override fun showErrorApi(message: String?, code: Int?, resultCode: String?) = showErrorApi(message, code)

    override fun handleRegistrationForbiddenError(message: String?) {
        Timber.e(message)
    }

    companion object {

        fun newInstance(status: String?): FailedPaymentFragment {
            val args = Bundle().apply {
                putString("statusAdd", status)
            }
            return FailedPaymentFragment().apply {
                arguments = args
            }
        }
    }

}
