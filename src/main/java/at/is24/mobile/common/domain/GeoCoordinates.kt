package at.is24.mobile.common.domain

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.os.`ResultReceiver$1`

import java.io.Serializable
import java.util.Locale

data class GeoCoordinates(
    val latitude: Double,
    val longitude: Double,
    val radius: Double
): Parcelable, Serializable {

    /**
     * Locale.US keeps a dot separator, e.g. 48.2, 16.37, 5 gives "48.200000;16.370000;5.0".
     */
    fun asValue(): String =
        String.format(Locale.US, "%.6f;%.6f;%.1f", latitude, longitude, radius)

    companion object {
        @JvmField
        val CREATOR = `ResultReceiver$1`(13)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeDouble(radius)
    }
}
