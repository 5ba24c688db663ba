/*
 * Controls how the expose toolbar looks as its app bar collapses and expands. An offset listener
 * acts only when the collapsed state flips. It then updates the menu, the title, the status bar
 * flag and the close icon tint, and calls expandToolbar to undo these changes. The toolbar comes
 * from the menu's reference, so each change is skipped when that reference is empty. Window insets
 * size the scrim trigger and the gradient.
 */
package at.is24.mobile.expose.activity

import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.Window

import androidx.core.content.ContextCompat

import at.is24.android.R
import at.is24.mobile.common.extensions.mutatedDrawable
import at.is24.mobile.common.extensions.tint
import at.is24.mobile.common.extensions.toPx
import at.is24.mobile.expose.databinding.ExposeActivityBinding
import at.is24.mobile.expose.header.MenuAndroidView
import at.is24.mobile.nav.Navigator

import com.google.android.material.appbar.AppBarLayout

import kotlin.math.abs

class ExposeToolbarAndroidView(
    private val binding: ExposeActivityBinding,
    private val menu: MenuAndroidView,
    navigator: Navigator,
    private val window: Window,
) {
    private val toolbarRef = menu.toolbarRef
    private val closeIcon = binding.root.context.mutatedDrawable(R.drawable.ic_close_white)
    private val menuIcon = binding.root.context.mutatedDrawable(R.drawable.ic_menu)
    /**
     * This is the theme's actionBarSize in pixels. Construction throws Resources.NotFoundException
     * if the theme cannot resolve it.
     */
    private val toolbarHeight: Int = binding.root.context.let { context ->
        val value = TypedValue()
        if (!context.theme.resolveAttribute(R.attr.actionBarSize, value, true)) {
            throw Resources.NotFoundException(
                "Unable to find resource " + context.resources.getResourceName(R.attr.actionBarSize)
            )
        }
        TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
    }

    private val onOffsetChangedListener = object : AppBarLayout.OnOffsetChangedListener {
        // Starts as false to match the expanded look that init applies, so only a real change to
        // collapsed triggers work.
        private var isCollapsed = false

        override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
            // The bar counts as collapsed once the offset reaches the full range. For example, an
            // offset of -300 with a range of 300 is collapsed, while -299 is not.
            val isNewStateCollapsed = abs(verticalOffset) >= appBarLayout.totalScrollRange
            if (isCollapsed != isNewStateCollapsed) {
                menu.collapsed = isNewStateCollapsed
                if (isNewStateCollapsed) {
                    toolbarRef.get()?.let { toolbar ->
                        toolbar.title = toolbar.resources.getString(R.string.expose_title)
                        // The light status bar flag exists only from API 23, so older devices keep
                        // their current status bar.
                        if (Build.VERSION.SDK_INT >= 23) {
                            window.decorView.systemUiVisibility =
                                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        }
                        closeIcon?.tint(ContextCompat.getColor(toolbar.context, R.color.brand_charcoal))
                    }
                } else {
                    expandToolbar()
                }
                isCollapsed = isNewStateCollapsed
            }
        }
    }

    init {
        toolbarRef.get()?.apply {
            // Tapping the close icon navigates back through a BackCommand.
            setNavigationOnClickListener { navigator.navigate(BackCommand()) }
            navigationIcon = closeIcon
            overflowIcon = menuIcon
        }

        binding.exposeDetailAppBarLayout.addOnOffsetChangedListener(onOffsetChangedListener)
        // Recomputed each time insets are applied, because the status bar inset can change.
        binding.root.setOnApplyWindowInsetsListener { _, insets ->
            val triggerHeight = insets.systemWindowInsetTop + toolbarHeight + 1.toPx()
            binding.exposeCollapsingToolbar.scrimVisibleHeightTrigger = triggerHeight
            binding.exposeToolbarGradient.layoutParams?.height = triggerHeight
            insets
        }
        // The listener reacts only to state changes, so the expanded look has to be applied once
        // up front.
        expandToolbar()
    }

    /**
     * Called from init and from the listener on expansion. It undoes the collapsed changes: the
     * title is emptied, the light status bar flag is cleared and the close icon is tinted white.
     */
    fun expandToolbar() {
        toolbarRef.get()?.apply {
            title = ""
            if (Build.VERSION.SDK_INT >= 23) {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            closeIcon?.tint(ContextCompat.getColor(context, R.color.white))
        }
    }
}
