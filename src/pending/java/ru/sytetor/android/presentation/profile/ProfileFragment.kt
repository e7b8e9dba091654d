package ru.sytetor.android.presentation.profile

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import dr.SignInFlags
import ew.ProfileView
import gt.BaseBindingFragment
import java.lang.reflect.Method
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import my.ViewUtils
import ru.sytetor.R
import ru.sytetor.android.databinding.FragmentProfileBinding
import st.BackNavigable
import st.NavigationIcon
import st.ToolbarConfig

class ProfileFragment : BaseBindingFragment<FragmentProfileBinding>(FragmentProfileBinding::inflate), BackNavigable, ProfileView {

    @InjectPresenter
    lateinit var presenter: ProfilePresenter

    @ProvidePresenter
    fun createPresenter(): ProfilePresenter = presenter

    override fun setLoading(loading: Boolean) = showLoading(loading)

    /**
     * Errors are ignored on this screen, and no dialog is shown.
     */
    override fun showError(s: String?, i: Int?) = Unit

    override fun showProfile(name: String?) {
        ViewUtils.setVisible(binding.nameHeader, true)
        ViewUtils.setVisible(binding.nameLabel, true)
        ViewUtils.setVisible(binding.nameDivider, true)
        binding.nameText.text = name
    }

    override fun setPhone(phone: String) {
        binding.phoneText.text = phone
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
        binding.toolbar.Q()
        val menu = binding.toolbar.menu
        // Makes the menu show item icons
        try {
            // The method is looked up by name through reflection. If that fails for any reason,
            // the trace is printed and the menu simply shows no icons.
            val m: Method = menu.javaClass.getDeclaredMethod("setOptionalIconsVisible", Boolean::class.javaPrimitiveType)
            m.isAccessible = true
            m.invoke(menu, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        binding.toolbar.x(R.menu.menu_main)
        // Both items are looked up by id. If either is missing from the toolbar menu, findItem
        // returns null and setting its title throws.
        setupMenu()
        presenter.showRateAppIfAllowed()
        binding.toolbar.setOnMenuItemClickListener { onMenuItemSelected(it) }
        binding.historyButton.setOnClickListener { onPrimaryButtonClick(it) }
        ViewUtils.setVisible(binding.historyButton, true)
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
        // Every item click counts as handled, including unknown ids.
        return true
    }

    override fun hideChangePasswordForNewSignIn() {
        // The item is hidden only when the flag is set; otherwise its visibility is left as it is.
        if (SignInFlags.NEW_SIGN_IN) {
            binding.toolbar.menu.findItem(R.id.action_change_password).isVisible = false
        }
    }
}
