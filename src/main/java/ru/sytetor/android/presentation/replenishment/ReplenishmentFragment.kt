/*
 * Shows the replenishment screen as a Moxy fragment with an empty title and a hidden navigation
 * icon. Every tap on the close button goes to the presenter, and errors only reach the log.
 */
package ru.sytetor.android.presentation.replenishment

import android.os.Bundle
import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import timber.log.Timber
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.sytetor.android.databinding.ReplenishmentFragmentBinding
import unnamed.BackNavigable
import unnamed.NavigationIcon
import unnamed.ToolbarConfig
import unnamed.BaseBindingFragment

class ReplenishmentFragment : BaseBindingFragment<ReplenishmentFragmentBinding>(ReplenishmentFragmentBinding::inflate), ReplenishmentView, BackNavigable {

    @InjectPresenter
    lateinit var presenter: ReplenishmentPresenter

    /**
     * The error code is ignored; only the message is logged.
     */
    override fun showError(message: String?, code: Int?) = Timber.e(message)

    override fun toolbarConfig(): ToolbarConfig = ToolbarConfig("", NavigationIcon.HIDE, null)

    /**
     * Back presses always answer false; closing is done through btnClose.
     */
    override fun onBackPressed() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each click on btnClose calls presenter.close, which resets the navigator.
        RxView.clicks(binding.btnClose)
                .safeSubscribe { presenter.close() }
    }

    @ProvidePresenter
    fun createPresenter(): ReplenishmentPresenter = presenter
}
