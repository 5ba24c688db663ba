/*
 * A parcelable, JSON-mapped postal address that formats itself into two display lines and reports
 * whether street, house number, zip and city are all filled. The Parcel write order and the
 * CREATOR's positional reads must stay identical, since the fields are read back by position.
 */
package at.is24.mobile.domain.expose

import android.os.Parcel
import android.os.Parcelable

import at.is24.mobile.networking.json.SupportsJsonIo
import at.is24.mobile.util.StringUtils

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(
    @Json(name = "exposeId") val exposeId: String? = null,
    @Json(name = "street") val street: String? = null,
    @Json(name = "houseNr") val houseNr: String? = null,
    @Json(name = "zip") val zip: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "quarter") val quarter: String? = null,
) : Parcelable, SupportsJsonIo {

    /**
     * The house number is added only after a non-empty street, so street "Main" with houseNr "5"
     * gives "Main 5", while houseNr alone gives null rather than "5".
     */
    val addressLine1: String?
        get() {
            val sb = StringBuilder()
            var hasText = false
            if (!StringUtils.isNullOrEmpty(street)) {
                sb.append(street)
                hasText = true
            }
            if (!StringUtils.isNullOrEmpty(houseNr) && hasText) {
                sb.append(" ")
                    .append(houseNr)
            }
            return if (sb.isEmpty()) null else sb.toString()
        }

    /*
    The quarter is left out when it equals the city, to avoid duplication.
     */
    val addressLine2: String?
        get() {
            val sb = StringBuilder()
            var hasText = false
            if (!StringUtils.isNullOrEmpty(zip)) {
                sb.append(zip)
                hasText = true
            }
            var hasQuarter = false
            // The comparison is exact equality. For example, zip "1234", quarter "North" and city
            // "Town" give "1234 North, Town", while quarter "Town" gives "1234 Town".
            if (!StringUtils.isNullOrEmpty(quarter) && quarter != city) {
                if (hasText) {
                    sb.append(" ")
                }
                sb.append(quarter)
                hasQuarter = true
            }
            if (!StringUtils.isNullOrEmpty(city)) {
                if (hasQuarter) {
                    sb.append(", ")
                } else if (hasText) {
                    sb.append(" ")
                }
                sb.append(city)
            }
            return if (sb.isEmpty()) null else sb.toString()
        }

    /**
     * Uses blank checks, so a field holding only whitespace counts as missing.
     */
    fun isComplete() = !city.isNullOrBlank() && !zip.isNullOrBlank() && !street.isNullOrBlank() && !houseNr.isNullOrBlank()

    override fun describeContents() = 0

    /**
     * Writes in declaration order, and createFromParcel reads the six strings back in this same
     * order, so reordering either side swaps fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(exposeId)
            writeString(street)
            writeString(houseNr)
            writeString(zip)
            writeString(city)
            writeString(quarter)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {

            override fun createFromParcel(source: Parcel) = Address(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<Address>(size)
        }
    }
}
