/*
 * Holds a coordinate pair plus an accuracy that defaults to 0f, and carries it through Android
 * parcels and, via the Moshi annotations and the SupportsJsonIo marker, through JSON.
 */
package at.is24.mobile.domain.expose.type

import android.os.Parcel
import android.os.Parcelable
import at.is24.mobile.networking.json.SupportsJsonIo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LatLng(
    @Json(name = "latitude")
    val latitude: Double,
    @Json(name = "longitude")
    val longitude: Double,
    @Json(name = "accuracy")
    val accuracy: Float = 0f
) : Parcelable, SupportsJsonIo {

    /**
     * Writes latitude, longitude and then accuracy; createFromParcel reads the values back in that
     * same order, so the two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeDouble(latitude)
            writeDouble(longitude)
            writeFloat(accuracy)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<LatLng> {
        override fun createFromParcel(parcel: Parcel) = LatLng(
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readFloat()
        )

        override fun newArray(size: Int): Array<LatLng?> = arrayOfNulls(size)
    }
}
