/*
 * Exposes a BaseExpose and an optional ExposeState for list items that hold them.
 */
package at.is24.mobile.domain.expose

interface ExposeHoldingListItem {
    val expose: BaseExpose
    val exposeState: ExposeState?
}
