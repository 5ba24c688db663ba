/*
 * Pairs a possibly absent shortlisted expose with its state and optional checked flag.
 */
package at.is24.mobile.domain.expose

data class ShortListItem(
    val expose: ShortlistExpose?,
    val exposeState: ExposeState,
    val checked: Boolean? = null,
)
