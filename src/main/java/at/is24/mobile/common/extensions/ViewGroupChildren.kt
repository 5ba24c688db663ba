/*
 * Exposes a ViewGroup's children as a Sequence, and each iteration starts a fresh
 * ViewGroupIterator.
 */
package at.is24.mobile.common.extensions

import android.view.View
import android.view.ViewGroup

internal class ViewGroupChildren(private val group: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> = ViewGroupIterator(group)
}
