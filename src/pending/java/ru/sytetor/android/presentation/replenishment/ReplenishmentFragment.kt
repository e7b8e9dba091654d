package ru.sytetor.android.presentation.replenishment

import android.os.Bundle
import android.view.View
import dz.a_2
import gg.d_2
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import replenishment.ReplenishmentView
import ru.sytetor.android.databinding.ReplenishmentFragmentBinding
import toolbar.BackNavigable
import toolbar.NavigationIcon
import toolbar.ToolbarConfig
import ui.BaseBindingFragment

class ReplenishmentFragment : BaseBindingFragment<ReplenishmentFragmentBinding>(ReplenishmentFragmentBinding::inflate), ReplenishmentView, BackNavigable {

    @InjectPresenter
    lateinit var presenter: ReplenishmentPresenter

    /**
     * The error code is ignored; only the message is shown.
     */
    override fun showError(message: String?, code: Int?) = a_2.c(message)

    /**
     * An empty title and a hidden navigation icon leave btnClose as the visible way out of this
     * screen.
     */
    override fun getToolbarConfig(): ToolbarConfig = ToolbarConfig("", NavigationIcon.HIDE, null)

    override fun handleBack() = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        d_2.a(binding.btnClose)
                .subscribeObservable { presenter.close() }
    }

    @ProvidePresenter
    fun createPresenter(): ReplenishmentPresenter = presenter
}
