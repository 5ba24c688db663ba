/*
 * Keeps a header toolbar's menu icons and passes menu clicks and favorite updates to small
 * function objects that read this view's fields. The toolbar and its context are held weakly, so
 * favorite and collapse updates skip their drawing once the toolbar is gone.
 */
package at.is24.mobile.expose.header

import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import at.is24.android.R
import at.is24.mobile.common.extensions.tint

import java.lang.ref.WeakReference

internal class MenuAndroidView(toolbar: Toolbar) {

    var listener: MenuView.Listener = MenuView.Listener.NO_OP
    var isCollapsed: Boolean = false

    /**
     * Held weakly so this view does not keep the toolbar alive; FavoriteStateFunction reads it
     * back and returns early when it is null.
     */
    val toolbarRef = WeakReference(toolbar)
    val context = WeakReference(toolbarRef.get()?.context)

    /**
     * Each icon is mutated before tinting, so the tint changes only this copy and not the drawable
     * state shared with other users of the resource.
     */
    val shareIcon = toolbar.context.getDrawable(R.drawable.brand_ic_share)?.mutate()?.tint(ContextCompat.getColor(toolbar.context, R.color.white))
    val favoriteIcon = toolbar.context.getDrawable(R.drawable.brand_ic_heart_favorite_unchecked)?.mutate()?.tint(ContextCompat.getColor(toolbar.context, R.color.white))
    /**
     * The checked heart is never tinted, so setCollapsed leaves its colors as they are.
     */
    val favoriteIconChecked = toolbar.context.getDrawable(R.drawable.brand_ic_heart_favorite_checked_red)?.mutate()

    fun onMenuItemSelected(item: MenuItem): Boolean = MenuItemClickFunction(this)(item)

    fun setFavoriteIconState(isFavorite: Boolean) = FavoriteStateFunction(this)(isFavorite)

    // Switches the share and favorite icons to the dark tint once, when the header collapses.
    fun setCollapsed() {
        // The flag is set before the context check, so if the context is already gone the tint is
        // skipped and never tried again.
        if (!isCollapsed) {
            isCollapsed = true

            val context = this.context.get() ?: return

            shareIcon?.tint(ContextCompat.getColor(context, R.color.brand_charcoal))
            favoriteIcon?.tint(ContextCompat.getColor(context, R.color.brand_charcoal))
        }
    }
}
