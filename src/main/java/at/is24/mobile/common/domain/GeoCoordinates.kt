/*
 * Holds a point and a radius, and moves it in three forms: a semicolon string built by asValue and
 * read back by fromValue, a Parcel written and read in latitude, longitude, radius order, and Java
 * serialization.
 */
package at.is24.mobile.common.domain

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable
import java.util.Locale

data class GeoCoordinates(
    val latitude: Double,
    val longitude: Double,
    val radius: Double
): Parcelable, Serializable {

    fun asValue(): String =
        String.format(Locale.US, "%.6f;%.6f;%.1f", latitude, longitude, radius)

    companion object {
        /**
         * Reads the form written by [asValue], e.g. "48.200000;16.370000;5.0".
         */
        @JvmStatic
        fun fromValue(value: String): GeoCoordinates =
            value.split(";").let { GeoCoordinates(it[0].toDouble(), it[1].toDouble(), it[2].toDouble()) }

        @JvmField
        val CREATOR = object : Parcelable.Creator<GeoCoordinates> {
            override fun createFromParcel(source: Parcel) = GeoCoordinates(
                source.readDouble(),
                source.readDouble(),
                source.readDouble(),
            )
            override fun newArray(size: Int) = arrayOfNulls<GeoCoordinates>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeDouble(radius)
    }
}
