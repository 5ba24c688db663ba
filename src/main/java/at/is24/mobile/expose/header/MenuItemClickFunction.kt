/*
 * Sends a selected menu item to the view's current listener, returning true for the favorite and
 * share items it handles and false for any other item.
 */
package at.is24.mobile.expose.header

import android.view.MenuItem

import at.is24.android.R

internal class MenuItemClickFunction(private val view: MenuAndroidView) : (MenuItem) -> Boolean {
    override fun invoke(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_item_favorite -> {
                view.listener.onFavoriteClicked()
                true
            }
            R.id.menu_item_share_expose -> {
                view.listener.onShareClicked()
                true
            }
            else -> false
        }
    }
}
