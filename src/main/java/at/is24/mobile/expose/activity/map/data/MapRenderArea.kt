/*
 * Groups the polygons that together make up one area on the map.
 */
package at.is24.mobile.expose.activity.map.data

data class MapRenderArea(val polygons: List<GoogleMapPolygon>)
