/*
 * Models the shortlist screen's states. Each state fixes which of the options icon, loading
 * indicator, list and empty indicator are shown.
 */
package at.is24.mobile.shortlist

sealed class ShortlistState(
    val showOptionsIcon: Boolean = false,
    val showLoading: Boolean = false,
    val showList: Boolean = false,
    val showEmptyIndicator: Boolean = false,
) {
    /**
     * This is false unless overridden. Only Empty and Loaded set refreshEnabled, and they do so
     * per instance.
     */
    open val refreshEnabled: Boolean = false

    object Loading : ShortlistState(showLoading = true)
    data class Empty(override val refreshEnabled: Boolean) :
        ShortlistState(showEmptyIndicator = true)

    data class Error(val errorMessageResId: Int) : ShortlistState()
    data class Loaded(override val refreshEnabled: Boolean) :
        ShortlistState(showOptionsIcon = true, showList = true)

    object Refreshing : ShortlistState(showLoading = true, showList = true)
    object Editing : ShortlistState(showList = true)
}
