package ru.sytetor.android.presentation.main

import android.content.ActivityNotFoundException
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.AppNavigator
import dagger.android.AndroidInjection
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import moxy.MvpAppCompatActivity
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.sytetor.android.R
import ru.sytetor.android.databinding.ActivityDrawerMainBinding
import ru.sytetor.android.databinding.NavHeaderDrawerMainBinding
import ru.sytetor.android.payments.payment_ways.ParentScreen
import ru.sytetor.android.payments.payment_ways.PaymentWaysBottomSheetFragment
import ru.sytetor.android.payments.payment_ways.PaymentWaysMode
import ru.sytetor.android.presentation.support.SupportBottomDialogFragment
import unnamed.CountrySelectionDialog2
import unnamed.LocationPushManager
import unnamed.MenuItemPresentationModel
import unnamed.MenuAdapter
import unnamed.ProfileUi
import unnamed.ProfileSharedViewModel
import unnamed.RoutingStackHolder
import unnamed.Subscription
import unnamed.ToolbarHost
import unnamed.ToolbarItem
import unnamed.TopBarIcon
import unnamed.UpdateType

/**
 * The app's only activity and launcher: a drawer (the menu MainPresenter builds) around a toolbar and
 * the fragment container that the Cicerone routers navigate in. It shows the splash at start and
 * then the map.
 *
 * The MainView methods carry the names the view state gives them; each one's comment names the
 * command it stands for.
 */
class DrawerMainActivity : MvpAppCompatActivity(), MainView, ToolbarHost {

    /** Builds MainPresenter with its dependencies; set by the app's injector before onCreate. */
    @Inject
    lateinit var presenterProvider: Provider<MainPresenter>

    /** The NavigatorHolders of both routers (AppRouter and ScreenNavigator). */
    @Inject
    lateinit var navigatorHolders: List<NavigatorHolder>

    /** Mirrors the screen stack for the presenters that ask what is open. */
    @Inject
    lateinit var routingStackHolder: RoutingStackHolder

    @InjectPresenter
    lateinit var presenter: MainPresenter

    @ProvidePresenter
    fun providePresenter(): MainPresenter = presenterProvider.get()

    /** Made on first use: a screen restored from the saved state reaches it during super.onCreate. */
    val binding: ActivityDrawerMainBinding by lazy { BindingInflater(layoutInflater) }

    /** The drawer's header: the signed-in user's name and phone. */
    private lateinit var header: NavHeaderDrawerMainBinding

    val mainViewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        ActivityViewModelStore(this),
        ActivityViewModelFactory(this),
        ActivityViewModelExtras(null, this)
    )

    private val menuAdapter = MenuAdapter { item -> presenter.handleMenuClick(item) }

    private val navigator: AppNavigator by lazy {
        object : AppNavigator(this, R.id.container) {
            override fun applyCommand(command: Command) {
                super.applyCommand(command)
                routingStackHolder.applyCommand(command)
            }

            // Back to a screen not in the stack: it replaces the whole stack, as routingStackHolder
            // keeps it.
            override fun backToUnexisting(screen: Screen) {
                super.applyCommand(BackTo(null))
                replace(Replace(screen))
            }
        }
    }

    /** Emits once the splash has been shown long enough (the presenter waits for it). */
    private val splashFinished = MutableSharedFlow<Unit>(replay = 1)

    /** The start screen of a fresh start, opened once the view is attached (onStart). */
    private var pendingStart = false

    /** What the back button does while a screen has set its own handling. */
    private var backPressedHandler: (() -> Unit)? = null

    /** The screen that set backPressedHandler; the handler applies only while it is the one shown. */
    private var backPressedOwner: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The fields are injected before Moxy's onCreate asks for the presenter.
        AndroidInjection.inject(this)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Each screen the navigator shows is a moment to offer an app update.
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                if (f.id == R.id.container) {
                    presenter.checkForUpdate(f)
                }
            }

            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f === backPressedOwner) {
                    backPressedHandler = null
                    backPressedOwner = null
                }
            }
        }, true)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        header = NavHeaderDrawerMainBinding.inflate(layoutInflater, binding.contentLayout, false)
        header.root.visibility = View.GONE
        binding.contentLayout.addView(header.root, 0)
        setupToolbar()
        setupDrawer()
        binding.appBarDrawerMain.smallSubscriptionBanner.button.setOnClickListener {
            presenter.selectScreen(SCREEN_SUBSCRIBE, "")
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack()
            }
        })
        lifecycleScope.launch { collectMenuItems(this@DrawerMainActivity) }
        // A sign-in (ConfirmationAuthFragment.showNextStep): the profile and the user menu are loaded.
        lifecycleScope.launch {
            ViewModelProvider(this@DrawerMainActivity)[ProfileSharedViewModel::class.java].changes.collect { presenter.loadProfile() }
        }
        pendingStart = savedInstanceState == null
        // Brought back after the process was ended: a payment the app was waiting for is followed again.
        if (savedInstanceState != null) {
            presenter.restorePayment()
        }
    }

    override fun onStart() {
        super.onStart()
        if (pendingStart) {
            pendingStart = false
            openStartScreen(intent)
            presenter.loadSubscriptionState()
        }
    }

    override fun onResume() {
        super.onResume()
        // What the user allowed goes with the analytics user properties.
        presenter.setPushPermission(NotificationManagerCompat.from(this).areNotificationsEnabled())
        presenter.setPermissionState(
            permissionState(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
            permissionState(Manifest.permission.ACCESS_COARSE_LOCATION),
            permissionState(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        )
    }

    private fun permissionState(permission: String): Int = ContextCompat.checkSelfPermission(this, permission)

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        openStartScreen(intent)
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolders.forEach { it.setNavigator(navigator) }
    }

    override fun onPause() {
        navigatorHolders.forEach { it.removeNavigator() }
        super.onPause()
    }

    /** A push or deeplink names the screen in the extra "screen"; a plain start shows the splash. */
    private fun openStartScreen(intent: Intent) {
        if (intent.getBooleanExtra(EXTRA_LOW_BATTERY_CLICK, false)) {
            presenter.onLowBatteryNotifyClick(EXTRA_LOW_BATTERY_CLICK, intent.getStringExtra(EXTRA_VENDING))
        }
        presenter.onDeeplinkIntent(intent)
        val screen = intent.getStringExtra(EXTRA_SCREEN) ?: SCREEN_SPLASH
        // a page's address comes with the push: url_in_browser for the browser, url_in_app for the in-app page
        val url = intent.getStringExtra(if (screen == SCREEN_BROWSER) EXTRA_URL_IN_BROWSER else EXTRA_URL_IN_APP)
        presenter.openScreen(screen, url, intent.extras)
    }

    private fun onBack() {
        val handler = backPressedHandler?.takeIf { backPressedOwner === supportFragmentManager.findFragmentById(R.id.container) }
        when {
            binding.drawerLayout.isDrawerOpen(GravityCompat.START) -> binding.drawerLayout.closeDrawer(GravityCompat.START)
            handler != null -> handler()
            else -> presenter.onBackPressed()
        }
    }

    /** A screen (the map) handles the back button itself while it is shown. */
    fun setOnBackPressedCallback(callback: () -> Unit) {
        backPressedHandler = callback
        backPressedOwner = supportFragmentManager.findFragmentById(R.id.container)
    }

    /** Shows the toolbar, with the screen's title and icon when given. */
    fun setupToolbar(item: ToolbarItem? = null) {
        val toolbar = binding.appBarDrawerMain.toolbar
        toolbar.visibility = View.VISIBLE
        toolbar.setNavigationIcon(R.drawable.ic_menu_24dp)
        toolbar.setNavigationContentDescription(R.string.menu_open)
        toolbar.setNavigationOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        if (item != null) {
            setToolbarItem(item)
        }
    }

    /** Applies a screen's toolbar: its title and what its navigation button does. */
    override fun setToolbarItem(item: ToolbarItem) {
        val toolbar = binding.appBarDrawerMain.toolbar
        toolbar.title = item.title
        toolbar.visibility = if (item.toolbarIcon == TopBarIcon.HIDE) View.GONE else View.VISIBLE
        val onClick = item.onClick
        when (item.toolbarIcon) {
            TopBarIcon.BURGER, TopBarIcon.BURGER_WITH_BONUSES -> {
                toolbar.setNavigationIcon(R.drawable.ic_menu_24dp)
                toolbar.setNavigationOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
            }
            TopBarIcon.TRANSPARENT, TopBarIcon.HIDE, TopBarIcon.TEMPORARY_UNAVAILABLE -> toolbar.navigationIcon = null
            else -> {
                toolbar.setNavigationIcon(R.drawable.ic_close_24dp)
                toolbar.setNavigationOnClickListener { onClick?.invoke() ?: onBack() }
            }
        }
        binding.appBarDrawerMain.toolbar.setBackgroundColor(
            if (item.toolbarIcon == TopBarIcon.TRANSPARENT) Color.TRANSPARENT else getColor(R.color.white)
        )
    }

    /** The drawer: the menu list; it opens from the toolbar's menu button. */
    fun setupDrawer() {
        val list = binding.recyclerView
        if (list.adapter == null) {
            list.layoutManager = LinearLayoutManager(this)
            list.adapter = menuAdapter
        }
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    /** The block banner covers the screen: the drawer stays shut while it shows. */
    fun showBlockBanner(show: Boolean) {
        binding.drawerLayout.setDrawerLockMode(
            if (show) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED
        )
    }

    fun hideTopBar() {
        binding.appBarDrawerMain.toolbar.visibility = View.GONE
    }

    /** The user picked the country (payment zone) after signing in: now a payment method is asked for. */
    fun onCountryChanged() {
        presenter.openAddPaymentWay()
    }

    /** A card was added: the profile and the menu are loaded again. */
    fun onCardAdded() {
        mainViewModel.refresh()
    }

    // MainView

    /** setProfile: the drawer's header. */
    override fun showInfo(profile: ProfileUi) {
        header.root.visibility = View.VISIBLE
        header.headerName.text = profile.name
        header.headerEmail.text = profile.phone.orEmpty()
        presenter.checkCustomPushAlert(profile.takenOrdersCount)
    }

    /** renderMenu. */
    override fun showList(subscription: List<MenuItemPresentationModel>) {
        menuAdapter.submitList(subscription)
    }

    /** openUpdateCardBottomSheet: the card asking to update the payment card. */
    override fun openUpdateCardBottomSheet(visible: Boolean) {
        binding.appBarDrawerMain.contentDrawerMain.cardUpdate.root.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun hideUpdateCardBottomSheet() {
        binding.appBarDrawerMain.contentDrawerMain.cardUpdate.root.visibility = View.GONE
    }

    /** appUpdate: offers the store page; UPDATE_ALWAYS cannot be dismissed. */
    override fun showDialog(updateType: UpdateType) {
        if (updateType == UpdateType.NONE) return
        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.update_title)
            .setMessage(R.string.update_message)
            .setPositiveButton(R.string.update_button) { _, _ -> openStore() }
            .setCancelable(updateType != UpdateType.UPDATE_ALWAYS)
        if (updateType != UpdateType.UPDATE_ALWAYS) {
            dialog.setNegativeButton(R.string.cancel, null)
        }
        dialog.show()
    }

    /** doOnSplash: the splash screen is open; after it, the map. */
    override fun hideDialog() {
        binding.appBarDrawerMain.toolbar.visibility = View.GONE
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        lifecycleScope.launch {
            delay(SPLASH_DURATION_MS)
            splashFinished.emit(Unit)
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            presenter.selectScreen(SCREEN_MAP, "")
        }
    }

    /** closeDrawer. */
    override fun hideLoading() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
    }

    /** showDialogRemainingEnd. */
    override fun showTitle(text: String) {
        showMessageDialog(text)
    }

    /** openBrowser. */
    override fun showSubtitle(text: String?) {
        if (text.isNullOrEmpty()) return
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(text)))
        } catch (e: ActivityNotFoundException) {
            showErrorApi(getString(R.string.error_action_message), null)
        }
    }

    /** showYandexBanner. */
    override fun setButtonsEnabled(enabled: Boolean) {
        binding.appBarDrawerMain.smallMapYandexBanner.root.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /** checkNotifEnable: tells the presenter whether pushes may be shown. */
    override fun showProgress() {
        presenter.setPushPermission(NotificationManagerCompat.from(this).areNotificationsEnabled())
    }

    /** requestReinitialize: loads the profile and the menu again. */
    override fun showEmptyState() {
        mainViewModel.refresh()
    }

    /** showCountrySelection: the signed-in user's country and payment zone. */
    override fun hideEmptyState() {
        CountrySelectionDialog2.create().show(supportFragmentManager, CountrySelectionDialog2::class.java.name)
    }

    /** showPaymentWaysDialog. */
    override fun showPaymentWays(mode: PaymentWaysMode) {
        PaymentWaysBottomSheetFragment.newInstance(mode, ParentScreen.MAIN_SCREEN)
            .show(supportFragmentManager, PaymentWaysBottomSheetFragment.TAG)
    }

    /** notifyUserSubscriptionStatus: whether the user can buy a subscription. */
    override fun setRefreshing(refreshing: Boolean) {
        binding.appBarDrawerMain.toolbarSubscribeBonus.root.visibility = if (refreshing) View.VISIBLE else View.GONE
    }

    /** showSupport. */
    override fun refresh() {
        SupportBottomDialogFragment.newInstance().show(supportFragmentManager, SupportBottomDialogFragment::class.java.name)
    }

    /** initAppColor: guests get a plain toolbar, users the brand colour. */
    override fun setVisible(enabled: Boolean) {
        binding.appBarDrawerMain.root.setBackgroundColor(getColor(if (enabled) R.color.white else R.color.green_sytetor))
    }

    /** showBonusesMapIcon. */
    override fun setFlag(set: Boolean?) {
        binding.appBarDrawerMain.image.visibility = if (set == true) View.VISIBLE else View.GONE
    }

    /** showSubscription: the subscription bubble, for signed-in users. */
    override fun setFlags(value: Boolean, warrant_flg: Boolean) {
        binding.appBarDrawerMain.smallSubscriptionBanner.root.visibility =
            if (value && !warrant_flg) View.VISIBLE else View.GONE
    }

    /** fillSubscription: the bubble's subscription. */
    override fun showItem(subscription: Subscription, warrant_flg: Boolean) {
        val banner = binding.appBarDrawerMain.smallSubscriptionBanner
        val current = subscription.subscription
        banner.textView.text = current?.title.orEmpty()
        banner.secondTextView.text = current?.let { "${it.ordersRemaining}/${it.ordersCap}" }.orEmpty()
    }

    /** showRentsExpiredDialog: the subscription's rents are used up until the next payment date. */
    override fun showCount(count: String, min_hour: Int, count_client: Int) {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.subscription_orders_run_out, count))
            .setPositiveButton(R.string.ok) { _, _ -> presenter.onSubscriptionOrdersRunOutTap() }
            .setNegativeButton(R.string.close, null)
            .show()
    }

    /** showDialogEnd: the subscription period ends soon. */
    override fun showMessage(title: String, message: Int, check: Boolean) {
        showMessageDialog(resources.getQuantityString(R.plurals.subscription_ends_in_days, message, title, message))
    }

    /** showDialogHotif: the nearest station, for users who rent often. */
    override fun showError(data: LocationPushManager.DialogData) {
        showMessageDialog(getString(R.string.nearest_station_alert, data.address, data.distance))
    }

    /** provideSplashFlow. */
    override fun runWithResult(lambda: Function1<in Flow<Unit>, Unit>) {
        lambda(splashFinished)
    }

    override fun onAuthorized() {
        mainViewModel.refresh()
    }

    override fun onZoneSaved() {
        mainViewModel.refresh()
    }

    override fun showSubscriptionActivated() {
        Toast.makeText(this, R.string.subscription_activated, Toast.LENGTH_LONG).show()
    }

    override fun showErrorApi(message: String?, code: Int?) {
        showMessageDialog(message ?: getString(R.string.error_action_message))
    }

    override fun showErrorApi(message: String?, code: Int?, resultCode: String?) {
        showMessageDialog(message ?: getString(R.string.error_action_message))
    }

    override fun handleRegistrationForbiddenError(message: String?) {
        showMessageDialog(message ?: getString(R.string.error_action_message))
    }

    private fun showMessageDialog(message: String) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    private fun openStore() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            showErrorApi(getString(R.string.error_action_message), null)
        }
    }

    companion object {
        const val EXTRA_SCREEN = "screen"
        private const val SCREEN_SPLASH = "splash"
        private const val SCREEN_MAP = "nav_map"
        private const val SCREEN_SUBSCRIBE = "nav_subscribe"
        private const val EXTRA_LOW_BATTERY_CLICK = "click_notif_low_battery"
        private const val EXTRA_VENDING = "vending"
        private const val SCREEN_BROWSER = "browser"
        private const val EXTRA_URL_IN_APP = "url_in_app"
        private const val EXTRA_URL_IN_BROWSER = "url_in_browser"
        private const val SPLASH_DURATION_MS = 1500L

        fun getMainViewModelFrom(activity: DrawerMainActivity): MainViewModel =
            ViewModelProvider(activity)[MainViewModel::class.java]
    }
}
