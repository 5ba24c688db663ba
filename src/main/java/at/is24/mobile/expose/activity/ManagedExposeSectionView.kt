/*
 * Drives the expose screen's views: it fills the preview image, cross-fades from the loading
 * placeholder to the compose sections, and hides the contact footer while the keyboard is up. The
 * constructor registers itself as the display proxy's listener and adds a global layout listener
 * on the decor view, so both are active from creation on. Toolbar, menu and footer views are built
 * here from the activity binding.
 */
package at.is24.mobile.expose.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import at.is24.mobile.common.image.ImageLoader
import at.is24.mobile.domain.attachment.MediaAttachment
import at.is24.mobile.expose.databinding.ExposeActivityBinding
import at.is24.mobile.expose.footer.ExposeBottomContactFooterPresenter
import at.is24.mobile.expose.footer.ExposeBottomContactFooterView
import at.is24.mobile.expose.header.ExposeMenuPresenter
import at.is24.mobile.expose.header.ExposeToolbarAndroidView
import at.is24.mobile.expose.header.MenuAndroidView
import at.is24.mobile.expose.section.gallery.ExposeRecyclingGalleryView
import at.is24.mobile.nav.Navigator
import io.supercharge.shimmerlayout.ShimmerLayout

internal class ManagedExposeSectionView(
    binding: ExposeActivityBinding,
    private val snackbarView: ExposeSnackbarView,
    private val displayProxy: ExposeDisplayProxy,
    private val menuPresenter: ExposeMenuPresenter,
    private val footerPresenter: ExposeBottomContactFooterPresenter,
    navigator: Navigator,
    window: Window,
    private val imageLoader: ImageLoader,
    private val sectionsViewModel: ExposeSectionsViewModel,
) : ExposeView, ExposeDisplayProxy.Listener {

    private val resources: Resources = binding.root.resources
    private val sectionsComposeView: ComposeView = binding.exposeSectionsContainer
    private val loadingView: ShimmerLayout = binding.exposeLoadingContentPlaceholder.rootView as ShimmerLayout
    private val gallery: ExposeRecyclingGalleryView = binding.exposeSectionGallery.rootView as ExposeRecyclingGalleryView
    private val imagePreview: ImageView = binding.exposeImagePreview

    private val menuView = MenuAndroidView(binding.toolbar)
    private val footerView: ExposeBottomContactFooterView = ExposeBottomContactFooterView(binding.exposeContactButtons)

    private val exposeDetailsToolbarAndroidView = ExposeToolbarAndroidView(
        exposeActivityBinding = binding,
        menuView = menuView,
        navigator = navigator,
        window = window
    )
    /**
     * Lazy, yet created in init when it is registered, so it exists for the whole life of this
     * object.
     */
    private val globalLayoutListener by lazy {
        KeyboardVisibilityObservingGlobalLayoutListener(window)
    }

    init {
        displayProxy.listener = this
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Without force, an image already shown is kept. The URL gets an "h" parameter with the
     * gallery pixel height from resources.
     */
    fun displayPreviewImage(attachment: MediaAttachment, force: Boolean) {
        if (imagePreview.drawable == null || force) {
            imagePreview.load(imageLoader, attachment.url.appendQueryParameter("h", resources.getGalleryImagePixelHeight().toString()))
        }
    }

    fun onContentReady() {
        // Content arrived, so a pending retry prompt is dismissed and its reference dropped.
        snackbarView.retrySnackbar?.dismiss()
        snackbarView.retrySnackbar = null

        // The cross-fade runs only while the sections view is not yet visible, so repeated calls
        // do not replay it.
        if (sectionsComposeView.isVisible == false) {
            loadingView.animateAlpha(fromAlpha = 1F, toAlpha = 0F, duration = 400).setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The placeholder is set to GONE after it fades out so it no longer takes
                        // space in the layout.
                        loadingView.visibility = View.GONE
                    }
                }
            )
            sectionsComposeView.animateAlpha(fromAlpha = 0F, toAlpha = 1F, duration = 400).setListener(null)
        }
    }

    /**
     * Hides the contact footer while the keyboard is shown and shows it again once the keyboard is gone.
     */
    private inner class KeyboardVisibilityObservingGlobalLayoutListener(
        private val window: Window,
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Reused on every layout pass instead of allocating a new Rect each time.
         */
        private val windowVisibleDisplayFrame = Rect()
        /**
         * Zero marks that no height has been measured yet.
         */
        private var lastVisibleDecorViewHeight = 0

        override fun onGlobalLayout() {
            val decorView = window.decorView

            decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame)
            val visibleDecorViewHeight = windowVisibleDisplayFrame.height()
            // The first callback only records the height, since there is nothing to compare
            // against.
            if (lastVisibleDecorViewHeight != 0) {
                // A drop of more than 150 px counts as the keyboard opening: 1800 to 1000 gives
                // 1800 > 1150, so the footer hides; 1000 back to 1800 gives 1150 < 1800, so it
                // shows. Changes of 150 px or less leave it as is.
                if (lastVisibleDecorViewHeight > visibleDecorViewHeight + 150) {
                    footerView.containerView.setVisibleOrGone(false)
                } else if (lastVisibleDecorViewHeight + 150 < visibleDecorViewHeight) {
                    footerView.containerView.setVisibleOrGone(true)
                }
            }
            lastVisibleDecorViewHeight = visibleDecorViewHeight
        }
    }
}
