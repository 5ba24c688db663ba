/*
 * Sets the favorite menu item's icon and checked state from one boolean, reading the toolbar
 * through the view's weak reference and doing nothing once it is gone.
 */
package at.is24.mobile.expose.header

import at.is24.android.R

internal class FavoriteStateFunction(private val view: MenuAndroidView) : (Boolean) -> Unit {
    override fun invoke(isFavorite: Boolean) {
        view.toolbarRef.get()
            ?.menu
            ?.let { menu ->
                menu.findItem(R.id.menu_item_favorite).apply {
                    icon = if (isFavorite) view.favoriteIconChecked else view.favoriteIcon
                    isChecked = isFavorite
                }
            }
    }
}
