/*
 * Names the two geometry kinds that Geometry subclasses report.
 */
package at.is24.mobile.expose.activity.map.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GeometryType { Polygon, MultiPolygon }
