/*
 * Three screen states, each of which turns on exactly one display flag while the others default to
 * false.
 */
package at.is24.mobile.contacted

sealed class ContactedViewState(
    val showLoading: Boolean = false,
    val showEmptyList: Boolean = false,
    val showList: Boolean = false,
) {
    object Loading : ContactedViewState(showLoading = true)
    object Loaded : ContactedViewState(showList = true)
    object Empty : ContactedViewState(showEmptyList = true)
}
