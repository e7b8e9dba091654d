/*
 * Profile screen: the presenter fills in the name, phone and email and can ask for a rate-app
 * dialog, while the fragment builds the toolbar menu and forwards navigation, menu and
 * history-button taps back to the presenter. onViewCreated inflates the menu before setupMenu
 * looks up its items, and hideChangePasswordForNewSignIn also relies on that. Errors passed to
 * showError are ignored.
 */
package ru.sytetor.android.presentation.profile

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import java.lang.reflect.Method
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.sytetor.R
import ru.sytetor.android.databinding.FragmentProfileBinding
import unnamed.AppUtils
import unnamed.BackNavigable
import unnamed.BaseBindingFragment
import unnamed.NavigationIcon
import unnamed.SignInFlags
import unnamed.ToolbarConfig

class ProfileFragment : BaseBindingFragment<FragmentProfileBinding>(FragmentProfileBinding::inflate), BackNavigable, ProfileView {

    @InjectPresenter
    lateinit var presenter: ProfilePresenter

    @ProvidePresenter
    fun createPresenter(): ProfilePresenter = presenter

    /**
     * The loading state maps straight onto the base fragment's progress indicator.
     */
    override fun setLoading(loading: Boolean) = setProgressShown(loading)

    override fun showError(s: String?, i: Int?) = Unit

    override fun showProfile(name: String?) {
        // All three sections are made visible together once showProfile is called, even when name
        // is null.
        binding.infoLayout.isVisible = true
        binding.contentLayout.isVisible = true
        binding.divider.isVisible = true
        binding.nameText.text = name
    }

    override fun setPhone(phone: String) {
        binding.phoneText.text = phone
    }

    override fun setEmail(email: String) {
        binding.emailText.text = email
    }

    /** Asks the user to rate the app; the store's page opens on yes. */
    override fun showRateAppDialog() {
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.rate_app_message)
            .setPositiveButton(R.string.rate_app) { _, _ -> AppUtils(requireContext()).openMarketPage(requireContext()) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun toolbarConfig() = ToolbarConfig(
        title = getString(R.string.profile),
        navigationIcon = NavigationIcon.HIDE,
        menuId = null
    )

    override fun onBackPressed(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitle(R.string.profile)
        // Clearing first means inflateMenu below starts from an empty menu, so items are not added
        // twice.
        binding.toolbar.menu.clear()
        val menu = binding.toolbar.menu
        // Makes the menu show item icons
        try {
            // The method is looked up on the menu's runtime class; when it is absent, the
            // exception is printed and the menu keeps its default icon behaviour.
            val m: Method = menu.javaClass.getDeclaredMethod("setOptionalIconsVisible", Boolean::class.javaPrimitiveType)
            m.isAccessible = true
            m.invoke(menu, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        binding.toolbar.inflateMenu(R.menu.menu_main)
        // setupMenu looks items up by id, so it has to come after inflateMenu or findItem returns
        // null.
        setupMenu()
        presenter.showRateAppIfAllowed()
        binding.toolbar.setOnMenuItemClickListener { onMenuItemSelected(it) }
        binding.actionsLayout.setOnClickListener { onPrimaryButtonClick(it) }
        binding.actionsLayout.isVisible = true
    }

    private fun onPrimaryButtonClick(view: View) {
        presenter.openHistory()
    }

    private fun setupMenu() {
        val menu = binding.toolbar.menu
        menu.findItem(R.id.action_logout).title = getText(R.string.logout)
        menu.findItem(R.id.action_change_password).title = getText(R.string.change_password)
    }

    private fun onNavigationClick(view: View) {
        presenter.goBack()
    }

    private fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_logout -> presenter.signOut()
            R.id.action_change_password -> presenter.openChangePassword()
        }
        // Returns true for every item, so unknown items are treated as handled too.
        return true
    }

    override fun hideChangePasswordForNewSignIn() {
        // The item is hidden only while the flag is set and is never shown again here; the menu
        // must already be inflated.
        if (SignInFlags.NEW_SIGN_IN) {
            binding.toolbar.menu.findItem(R.id.action_change_password).isVisible = false
        }
    }
}
