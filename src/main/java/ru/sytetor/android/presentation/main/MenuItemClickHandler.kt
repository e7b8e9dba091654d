package ru.sytetor.android.presentation.main

import unnamed.MenuItemPresentationModel

/**
 * Forwards menu item clicks to the presenter; invoke and dispatchMenuItemClick behave identically.
 */
internal class MenuItemClickHandler(
  private val receiver: MainPresenter,
) : (MenuItemPresentationModel) -> Unit {
  public override fun invoke(p1: MenuItemPresentationModel) {
    dispatchMenuItemClick(p1)
  }

  public fun dispatchMenuItemClick(p1: MenuItemPresentationModel) {
    receiver.handleMenuClick(p1)
  }
}
