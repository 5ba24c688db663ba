/*
 * Copies the drawable and transition name out of a TransitionElements so they stay available after
 * that view is gone. A null argument leaves both fields unchanged, and the drawable is taken only
 * when the title view is an ImageView.
 */
package at.is24.mobile.expose.activity

import android.graphics.drawable.Drawable
import android.util.Size
import android.widget.ImageView

/**
 * Caches the title picture drawable and the transition name of the shared element transition.
 */
class ExposeDetailsTransitionCache {
    var titleImage: Drawable? = null
    var titleImageTransitionName: String? = null

    fun setupFrom(exposeSharedTransitionElements: TransitionElements?) {
        exposeSharedTransitionElements?.let {
            val view = exposeSharedTransitionElements.titlePicture
            if (view is ImageView) {
                titleImage = view.drawable
            }
            titleImageTransitionName = exposeSharedTransitionElements.transitionName
            Size(view.width, view.height)
        }
    }
}
