/*
 * Declares the legacy phone registration screen's commands and the view state that records them.
 * Country code, Russian-number options and loading use AddToEndSingle, so a recreated view gets
 * their last values back. Static content, keyboard hiding, deep links and errors use OneExecution,
 * so each runs once and is not repeated on reattach.
 */
package ru.sytetor.android.presentation.registration

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import unnamed.ApiErrorView
import unnamed.CommandViewState

/**
 * The legacy phone + password registration (PhoneFragmentRegistration), under its presenter's names
 * for its calls; API errors come as its error dialog. (The app's own phone sign-in has its
 * unnamed.PhoneRegistrationView.)
 */
interface PhoneRegistrationView : MvpView, ApiErrorView {
    @OneExecution
    fun showStaticContent(content: String)

    @AddToEndSingle
    fun showCountryCode(code: String?)

    @AddToEndSingle
    fun setRussianPhoneOptionsVisible(visible: Boolean)

    @OneExecution
    fun hideKeyboard()

    @AddToEndSingle
    fun showLoading(isLoading: Boolean)

    @OneExecution
    fun applyDeeplink(deeplink: String)

    @OneExecution
    fun showError(message: String?, code: Int?)

    /**
     * The view state does not override this default, so an API error sent to the view state turns
     * into its showError command and is shown once.
     */
    override fun showErrorApi(message: String?, code: Int?) = showError(message, code)
}

/** PhoneRegistrationPresenter's view state: the code, options and loading stay; the rest is shown once. */
class PhoneRegistrationViewState : CommandViewState<PhoneRegistrationView>(), PhoneRegistrationView {
    /**
     * Each tag and strategy here must mirror the annotation on the interface; a mismatch makes the
     * view state keep or drop the call differently from what the view declares.
     */
    override fun showStaticContent(content: String) =
        command("showStaticContent", OneExecutionStateStrategy::class.java) { it.showStaticContent(content) }

    override fun showCountryCode(code: String?) =
        command("showCountryCode", AddToEndSingleStrategy::class.java) { it.showCountryCode(code) }

    override fun setRussianPhoneOptionsVisible(visible: Boolean) =
        command("setRussianPhoneOptionsVisible", AddToEndSingleStrategy::class.java) { it.setRussianPhoneOptionsVisible(visible) }

    override fun hideKeyboard() = command("hideKeyboard", OneExecutionStateStrategy::class.java) { it.hideKeyboard() }

    override fun showLoading(isLoading: Boolean) =
        command("showLoading", AddToEndSingleStrategy::class.java) { it.showLoading(isLoading) }

    override fun applyDeeplink(deeplink: String) =
        command("applyDeeplink", OneExecutionStateStrategy::class.java) { it.applyDeeplink(deeplink) }

    override fun showError(message: String?, code: Int?) =
        command("showError", OneExecutionStateStrategy::class.java) { it.showError(message, code) }
}
