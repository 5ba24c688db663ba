/*
 * A sealed row hierarchy whose only variant pairs an expose with its ExposeState, with data-class
 * equality.
 */
package at.is24.mobile.lastseen.ui

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeState
import at.is24.mobile.exposelist.BaseExposeListItem

sealed class LastSeenListItem : BaseExposeListItem() {

    data class Expose(override val expose: BaseExpose, override val exposeState: ExposeState) : LastSeenListItem()
}
