/*
 * Pairs a title picture view with its shared-element transition name for screen transitions.
 */
package at.is24.mobile.expose.activity

import android.view.View

data class TransitionElements(val titlePicture: View, val transitionName: String) {
    companion object
}
