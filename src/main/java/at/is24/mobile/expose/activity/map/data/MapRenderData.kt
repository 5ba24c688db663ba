/*
 * Holds what a map can draw, an exact point, an approximate point or an area, each optional and
 * null by default.
 */
package at.is24.mobile.expose.activity.map.data

import at.is24.mobile.domain.expose.type.LatLng

data class MapRenderData(
  val accurateLocation: LatLng? = null,
  val approximateLocation: LatLng? = null,
  val area: MapRenderArea? = null,
)
