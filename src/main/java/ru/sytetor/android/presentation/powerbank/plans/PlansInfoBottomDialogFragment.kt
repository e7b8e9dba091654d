package ru.sytetor.android.presentation.powerbank.plans

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.sytetor.android.databinding.PlansInfoLayoutBinding
import unnamed.BaseBottomSheetFragment
import unnamed.PlansUiModel

/**
 * The sheet of one tariff plan of the station in hand (PlansInfoPresenter): its title, description
 * and payments; its button chooses the plan for the screen that opened it (Listener).
 */
class PlansInfoBottomDialogFragment :
    BaseBottomSheetFragment<PlansInfoLayoutBinding>(PlansInfoLayoutBinding::inflate), PlansInfoView {

    /** The screen that opened the sheet hears the chosen plan: its position and the plan's id. */
    interface Listener {
        fun onPlanChosen(position: Int, itemId: Int)
    }

    @InjectPresenter
    lateinit var presenter: PlansInfoPresenter

    @ProvidePresenter
    fun providePresenter(): PlansInfoPresenter = presenter

    private val index: Int by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getInt(ARG_INDEX) }
    private val isDark: Boolean by lazy(LazyThreadSafetyMode.NONE) { requireArguments().getBoolean(ARG_IS_DARK) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.showPlans(index, isDark)
    }

    override fun renderPlans(plans: PlansUiModel, isDark: Boolean) {
        with(binding) {
            textPrimary.text = plans.title
            textPrimary.setTextColor(if (isDark) Color.WHITE else Color.BLACK)
            textSecondary.text = plans.description
            textTertiary.text = plans.payments.joinToString("\n")
            button.setOnClickListener {
                (parentFragment as? Listener)?.onPlanChosen(index, plans.id)
                dismiss()
            }
        }
    }

    override fun showLoading(isLoading: Boolean) = Unit

    override fun showErrorApi(message: String?, code: Int?) = Unit

    companion object {
        private const val ARG_INDEX = "ARG_INDEX"
        private const val ARG_IS_DARK = "ARG_IS_DARK"

        fun newInstance(index: Int, isDark: Boolean): PlansInfoBottomDialogFragment =
            PlansInfoBottomDialogFragment().apply { arguments = bundleOf(ARG_INDEX to index, ARG_IS_DARK to isDark) }
    }
}
