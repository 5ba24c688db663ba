/*
 * Groups a login flag with feature entries and lets callers filter out expired features.
 */
package at.is24.mobile.domain.expose.type

import android.os.Parcelable
import at.is24.mobile.networking.json.SupportsJsonIo
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class RequiredFeatures(
    @Json(name = "loginRequired") val loginRequired: Boolean,
    @Json(name = "features") val features: List<RequiredFeature>
) : SupportsJsonIo, Parcelable {

    /**
     * Expiry is checked against the clock on each call, so repeated calls can return fewer
     * features.
     */
    fun validFeatures(): List<RequiredFeature> = features.filter { it.isNotExpired }
    fun validFeatureNames(): List<String> = validFeatures().map { it.name }
}
