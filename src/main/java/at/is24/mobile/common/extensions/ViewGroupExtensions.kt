/*
 * Inflates a layout resource with this group's layout parameters, without attaching the new view
 * to it.
 */
package at.is24.mobile.common.extensions

import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import at.is24.mobile.nav.layoutInflater

fun ViewGroup.inflate(@LayoutRes idRes: Int): View {
    return layoutInflater.inflate(idRes, this, false)
}
