/*
 * A named feature, read from JSON and passable in a Parcel, with an optional expiry moment.
 */
package at.is24.mobile.domain.expose.type

import android.os.Parcelable
import at.is24.mobile.networking.json.SupportsJsonIo
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

@Parcelize
data class RequiredFeature(
    @Json(name = "name") val name: String,
    @Json(name = "until") val until: LocalDateTime? = null
) : SupportsJsonIo, Parcelable {

    /**
     * A null until never expires. The comparison uses local time, and at exactly until the feature
     * counts as expired.
     */
    val isNotExpired: Boolean get() = until == null || LocalDateTime.now().isBefore(until)
}
