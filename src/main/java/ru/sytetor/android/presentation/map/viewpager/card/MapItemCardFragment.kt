/*
 * Shows the card for one map item inside a parent fragment that implements
 * IMapContract.IMapCardToMap. onAttach stores the parent as the contract. onViewCreated reads the
 * "id" argument, asks the presenter to load that item and sets the content view's bottom padding
 * from the take-button flag. onPause cancels the presenter's coroutines, and onDestroyView tells
 * the parent that the card view is gone.
 */
package ru.sytetor.android.presentation.map.viewpager.card

import android.content.Context
import android.os.Bundle
import android.view.View

import kotlin.math.roundToInt
import kotlin.properties.Delegates

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import moxy.viewstate.strategy.alias.AddToEndSingle

import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentMapItemCardBinding
import ru.sytetor.android.presentation.map.IMapContract

import unnamed.BaseBindingFragment
import unnamed.EventTracker
import unnamed.ResourceProvider
import com.github.terrakok.cicerone.Router
import unnamed.RemoteConfigManager

class MapItemCardFragment : BaseBindingFragment<FragmentMapItemCardBinding>(FragmentMapItemCardBinding::inflate),
    MapItemCardView {

    lateinit var mapRouter: Router

    lateinit var mapSettings: RemoteConfigManager

    lateinit var mapAnalytics: EventTracker

    lateinit var mapResources: ResourceProvider

    @InjectPresenter
    lateinit var presenter: MapItemCardPresenter

    /**
     * Null until onViewCreated reads it, and stays null if the fragment has no arguments.
     */
    private var isActive: Boolean? = null

    private var isResumed: Boolean = false

    @ProvidePresenter
    fun providePresenter(): MapItemCardPresenter {
        return presenter
    }

    val isBottomPaddingEnabled: Boolean
        get() = true


    /**
     * The notNull delegate throws IllegalStateException if this is read before onAttach assigns
     * it.
     */
    private var mapContract: IMapContract.IMapCardToMap by Delegates.notNull()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if there is no parent fragment or the parent does not implement the
        // contract.
        mapContract = parentFragment as IMapContract.IMapCardToMap
    }

    override fun showError(error: String?, code: Int?) {}

    override fun onDestroyView() {
        super.onDestroyView()
        mapContract.onCardViewDestroyed(true)
    }

    override fun onPause() {
        isResumed = false
        super.onPause()
        // Only the scope's child coroutines are cancelled, so running loads stop while the
        // presenter can still launch new ones.
        presenter.cancelScope()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The "id" argument must be a string holding an integer; a missing value becomes "null",
        // and toInt then throws NumberFormatException.
        presenter.loadItemInfo(arguments?.getString("id").toString().toInt())
        isActive = arguments?.getBoolean("active", false)
        // The button counts as visible when the key is absent.
        val isTakeButtonVisible = requireArguments().getBoolean(
            ARG_IS_TAKE_BUTTON_VISIBLE, true
        )
        // getDimension returns pixels as a float, which is rounded to the nearest integer, so 47.5
        // becomes 48.
        val bottomPadding = resources.getDimension(
            if (isTakeButtonVisible) R.dimen.view_clickable_min_size else R.dimen.padding8
        ).roundToInt()
        // Only the bottom padding changes; the other three keep their current values.
        binding.contentView.setPadding(
            binding.contentView.paddingLeft,
            binding.contentView.paddingTop,
            binding.contentView.paddingRight,
            bottomPadding
        )
    }


    /**
     * With Moxy's AddToEndSingle strategy, the view state keeps only the latest showMessage call
     * and replays it when a view reattaches.
     */
    @AddToEndSingle
    override fun showMessage(message: String?, code: Int?, tag: String?) {
        super.showMessage(message, code, tag)
    }

    companion object {
        const val ARG_IS_TAKE_BUTTON_VISIBLE = "ARG_IS_TAKE_BUTTON_VISIBLE"
    }

}
