/*
 * Reports whether one item index is in the current fully visible index list.
 */
package at.is24.mobile.carousel.compose

import androidx.compose.runtime.State

class IsVisibleDerivation(
    private val index: Int,
    private val fullyVisibleIndices: State<List<Int>>
) : () -> Boolean {
    override fun invoke() = fullyVisibleIndices.value.contains(index)
}
