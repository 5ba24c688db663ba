/*
 * Moshi-parsed shape service response in which every field is nullable; MapService reads only its
 * geometry to outline a region.
 */
package at.is24.mobile.expose.activity.map.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GacShape(
  val gacLabel: String?,
  val geometry: Geometry?,
  val geopath: Geopath?,
  val id: String?,
  val legacyHierarchyMapping: @JvmSuppressWildcards List<Any>?,
  val name: String?,
  val seoLabel: String?,
  val type: String?,
)
