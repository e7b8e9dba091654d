package ru.sytetor.android.presentation.profile

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/** The profile screen (ProfileFragment): the user's phone, email and name, sign-out progress, the rate dialog. */
interface ProfileView : MvpView {
    @AddToEndSingle
    fun setLoading(loading: Boolean)

    @OneExecution
    fun showError(s: String?, i: Int?)

    @AddToEndSingle
    fun showProfile(name: String?)

    @AddToEndSingle
    fun setPhone(phone: String)

    @AddToEndSingle
    fun setEmail(email: String)

    @OneExecution
    fun showRateAppDialog()

    @AddToEndSingle
    fun hideChangePasswordForNewSignIn()
}
