/*
 * Carries a profile's feature list, which stays null when the JSON omits it.
 */
package at.is24.mobile.profile.base.api

import at.is24.mobile.user.Feature
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureResponse(val features: List<Feature>? = null)
