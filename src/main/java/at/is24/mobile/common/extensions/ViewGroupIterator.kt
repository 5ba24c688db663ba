/*
 * Walks a ViewGroup's children by index and reads childCount on every check.
 */
package at.is24.mobile.common.extensions

import android.view.View
import android.view.ViewGroup

internal class ViewGroupIterator(private val group: ViewGroup) : MutableIterator<View> {
    var index = 0
    override fun hasNext() = index < group.childCount
    override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    /**
     * Stepping the index back means the child that slides into the removed slot is returned next.
     */
    override fun remove() = group.removeViewAt(--index)
}
