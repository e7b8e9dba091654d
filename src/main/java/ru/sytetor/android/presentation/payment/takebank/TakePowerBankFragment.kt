/*
 * Shows a waiting screen with an animation and lets a Moxy presenter switch it between two styles
 * and an order-started state. applyDefaultStyle and applyAccentStyle are mirror images: each fades
 * in the view the other fades out and loads its own animation asset. onCreateView caches the
 * binding in viewBinding, and both onViewCreated and showOrderStarted depend on that cache. The
 * host activity must be a DrawerMainActivity, because onViewCreated casts to it when setting the
 * toolbar item.
 */
package ru.sytetor.android.presentation.payment.takebank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import io.reactivex.Observable
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.sytetor.android.R
import ru.sytetor.android.databinding.FragmentTakePowerBankBinding
import ru.sytetor.android.presentation.main.DrawerMainActivity
import unnamed.BaseBindingFragment
import unnamed.DimensUtils
import unnamed.MapStateListener
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.sytetor.android.presentation.support.SupportBottomDialogFragment
import unnamed.TakePowerBankView
import unnamed.TopBarIcon
import unnamed.ToolbarItem
import unnamed.UiUtils
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

class TakePowerBankFragment(): TakePowerBankView, MapStateListener, BaseBindingFragment<FragmentTakePowerBankBinding>(
        FragmentTakePowerBankBinding::inflate) {

    /**
     * Typed as the base ViewBinding, so showOrderStarted casts it back and does nothing if the
     * cast fails.
     */
    private lateinit var viewBinding: ViewBinding
    lateinit var menu: Menu

    @InjectPresenter
    lateinit var presenter: TakePowerBankPresenter

    @ProvidePresenter
    fun providePresenter(): TakePowerBankPresenter {
        return presenter
    }

    override fun toolbarItem(): ToolbarItem {
        return ToolbarItem("", TopBarIcon.HIDE, null)
    }

    override fun setLoading(loading: Boolean) {
        setProgressShown(loading)
    }

    override fun showErrorApi(message: String?, code: Int?) {
    }

    override fun showSupport() {
        SupportBottomDialogFragment.newInstance().show(childFragmentManager, null)
    }

    override fun applyDefaultStyle() {
        with(DimensUtils) {
            binding.outdoorCardView.fadeIn(true)
            binding.tvTitle.fadeOut(true)
        }
        binding.animationView.setAnimation("waiting_for_pick_up.json")
    }

    override fun showOrderStarted() {
        (viewBinding as? FragmentTakePowerBankBinding)?.let { viewBindingNoNull ->
            viewBindingNoNull.contentLayout.visibility = View.VISIBLE
            // interval(1500 ms).take(1) emits one tick 1.5 s after subscription, and observeOn
            // delivers it on the main thread, where views may be changed.
            val observable = Observable.interval(1500, TimeUnit.MILLISECONDS)
                    .take(1)
                    .observeOn(AndroidSchedulers.mainThread())
            // after a short delay swap the pending layout for the info layout
            observable.safeSubscribe {
                UiUtils.setVisibleOrInvisible(viewBindingNoNull.infoLayout, true)
                UiUtils.setVisibleOrInvisible(viewBindingNoNull.contentLayout, false)
            }
        }

    }

    override fun applyAccentStyle() {
        with(DimensUtils) {
            binding.outdoorCardView.fadeOut(true)
            binding.tvTitle.fadeIn(true)
        }
        binding.animationView.setAnimation("waiting_for_pick_up_outdoor.json")
    }

    /**
     * The superclass call runs before binding is read, and the fragment's view is the root of the
     * cached binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        viewBinding = binding
        return viewBinding.root
    }

    /**
     * The animation plays only between onStart and onStop.
     */
    override fun onStart() {
        super.onStart()
        binding.animationView.playAnimation()
    }

    override fun onStop() {
        super.onStop()
        binding.animationView.pauseAnimation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Because of the !!, a layout without a toolbar id throws here.
        val toolbar = viewBinding.root.findViewById<Toolbar>(R.id.toolbar)!!
        toolbar.menu.clear()
        menu = toolbar.menu
        // Reflectively turns on icons in the overflow menu. If the call fails, the error is
        // printed and the menu still works, without icons.
        try {
            val m: Method =
                    menu.javaClass.getDeclaredMethod("setOptionalIconsVisible", Boolean::class.javaPrimitiveType)
            m.isAccessible = true
            m.invoke(menu, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        toolbar.inflateMenu(R.menu.map_toolbar)
        // Hides the first item of the inflated menu. Only the refresh action is handled below.
        menu.getItem(0).isVisible = false

        toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.action_refresh) {
                presenter.updateView()
            }
            // Every click is reported as consumed, including clicks on items other than refresh.
            true
        }

        (requireActivity() as DrawerMainActivity).setToolbarItem(toolbarItem())
    }

    override fun interceptBackPress(): Boolean {
        return false
    }

    companion object {

        /**
         * Stores the flag under "SEND" in the arguments bundle, which the framework keeps across
         * fragment recreation.
         */
        fun newInstance(isReturnTariffEnabled: Boolean): TakePowerBankFragment {
            val fragment = TakePowerBankFragment()
            val args = Bundle()
            args.putBoolean("SEND", isReturnTariffEnabled)
            fragment.arguments = args
            return fragment
        }
    }

}
