/*
 * Shows the screen for an empty subscription history, whose only behaviour is a button that asks
 * the presenter to navigate. onViewCreated turns button clicks into an Rx stream, debounces them
 * and calls presenter.navigate on the main thread. The message methods delegate to
 * EmptyHistorySubscriptionView.ViewDefaults, with this fragment as the view.
 */
package ru.sytetor.android.presentation.subscription.inapp.history.empty

import android.os.Bundle
import android.view.View

import java.util.concurrent.TimeUnit

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

import ru.sytetor.android.databinding.FragmentEmptyHistorySubscriptionBinding

import unnamed.BaseBindingFragment
import unnamed.MapStateListener
import unnamed.TopBarIcon
import unnamed.ToolbarItem
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.android.schedulers.AndroidSchedulers

class EmptyHistorySubscriptionFragment :
    BaseBindingFragment<FragmentEmptyHistorySubscriptionBinding>(FragmentEmptyHistorySubscriptionBinding::inflate),
    EmptyHistorySubscriptionView,
    MapStateListener {

    override fun interceptBackPress(): Boolean {
        return true
    }
    companion object Factory {
        fun create(): EmptyHistorySubscriptionFragment = EmptyHistorySubscriptionFragment()
    }

    @InjectPresenter
    lateinit var presenter: EmptyHistorySubscriptionPresenter

    @ProvidePresenter
    fun providePresenter(): EmptyHistorySubscriptionPresenter = presenter

    @AddToEndSingle
    fun showMessageWithCode(action: String?, message: Int?, messageSafe: String) {
        EmptyHistorySubscriptionView.ViewDefaults.showMessageWithCode(this, action, message, messageSafe)
    }

    @Skip
    fun showMessage(action: String?) {
        EmptyHistorySubscriptionView.ViewDefaults.showMessage(this, action)
    }

    /**
     * The toolbar shows a back icon and no title text.
     */
    override fun toolbarItem() = ToolbarItem(
        "",
        TopBarIcon.BACK,
        null
    )

    override fun showErrorApi(title: String?, message: Int?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // debounce lets a click through only after 500 ms pass with no further click, so three
            // taps 200 ms apart give one navigate call, 500 ms after the last tap. It emits on
            // RxJava's computation scheduler, hence the switch back to the main thread before the
            // presenter is called.
            RxView.clicks(buttonAction)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe {
                    presenter.navigate()
                }
        }
    }

}
