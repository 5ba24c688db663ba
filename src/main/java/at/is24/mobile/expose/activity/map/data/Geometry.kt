/*
 * Models the two geometry kinds. Each subclass fixes its type, and MultiPolygon nests its
 * coordinates one level deeper than Polygon.
 */
package at.is24.mobile.expose.activity.map.data

import com.squareup.moshi.JsonClass

/**
 * type is set by each subclass and is not one of its properties.
 */
sealed class Geometry(val type: GeometryType) {

    @JsonClass(generateAdapter = true)
    data class PolygonGeometry(val coordinates: List<List<List<Double>>>) :
        Geometry(GeometryType.Polygon)

    @JsonClass(generateAdapter = true)
    data class MultiPolygonGeometry(val coordinates: List<List<List<List<Double>>>>) :
        Geometry(GeometryType.MultiPolygon)
}
