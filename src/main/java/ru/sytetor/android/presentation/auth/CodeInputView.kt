package ru.sytetor.android.presentation.auth

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import moxy.viewstate.strategy.alias.Skip
import unnamed.ApiErrorView
import unnamed.VerificationType

/**
 * The legacy SMS code screen (CodeInputAuthFragment), under CodeInputPresenter's names for its calls;
 * API errors come as its error dialog.
 */
interface CodeInputView : MvpView, ApiErrorView {
    @AddToEndSingle
    fun showTimer(timer: Long, typeVerification: VerificationType?)

    @AddToEndSingle
    fun showResendAvailable(typeVerification: VerificationType?)

    @AddToEndSingle
    fun setPhone(phoneNumber: String?)

    @AddToEndSingle
    fun setLoading(progress: Boolean)

    @AddToEndSingle
    fun showVerificationType(typeVerification: VerificationType?)

    @OneExecution
    fun onNumberVerified()

    /** Called on the view itself when the presenter lets it go: stops what it runs. */
    @Skip
    fun release()

    @OneExecution
    fun showError(message: String?, code: Int?)

    /** An error with the action that failed: the error dialog unless the view says otherwise. */
    @OneExecution
    fun showMessageDialog(message: String?, code: Int?, stopAction: String?) = showError(message, code)

    override fun showErrorApi(message: String?, code: Int?) = showError(message, code)

    override fun showErrorApi(message: String?, code: Int?, resultCode: String?) = showMessageDialog(message, code, resultCode)
}
