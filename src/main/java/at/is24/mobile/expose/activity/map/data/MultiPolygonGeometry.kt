/*
 * Multipolygon coordinates nested four lists deep, typed as GeometryType.MultiPolygon.
 */
package at.is24.mobile.expose.activity.map.data

import androidx.annotation.Keep

@Keep
data class MultiPolygonGeometry(val coordinates: List<List<List<List<Double>>>>) :
    Geometry(GeometryType.MultiPolygon)
