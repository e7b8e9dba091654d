/*
 * Adapts a menu click callback to the presenter: invoking it forwards the clicked item to
 * MainPresenter.handleMenuClick.
 */
package ru.sytetor.android.presentation.main

import unnamed.MenuItemPresentationModel

internal class MenuItemClickHandler(
  private val receiver: MainPresenter,
) : (MenuItemPresentationModel) -> Unit {
  public override fun invoke(menuItem: MenuItemPresentationModel) {
    dispatchMenuItemClick(menuItem)
  }

  public fun dispatchMenuItemClick(menuItem: MenuItemPresentationModel) {
    receiver.handleMenuClick(menuItem)
  }
}
