/*
 * Holds an immutable, all-optional postal address that can be sent through a Parcel, written as
 * JSON and formatted into two display lines. Parceling is positional, so writeToParcel and CREATOR
 * must keep the same field order as the constructor.
 */
package at.is24.mobile.domain

import android.os.Parcel
import android.os.Parcelable

import at.is24.mobile.domain.json.JSONAble
import at.is24.mobile.util.StringUtils

import org.json.JSONException
import org.json.JSONObject

data class Address(
    val exposeId: String? = null,
    val street: String? = null,
    val houseNr: String? = null,
    val zip: String? = null,
    val city: String? = null,
    val quarter: String? = null,
) : Parcelable, JSONAble {

    /**
     * The house number is added only after a street. For example, street "Main" and houseNr "5"
     * give "Main 5", while houseNr alone gives null.
     */
    val addressLine1: String?
        get() {
            val builder = StringBuilder()
            var appended = false
            if (!StringUtils.isNullOrEmpty(street)) {
                builder.append(street)
                appended = true
            }
            if (!StringUtils.isNullOrEmpty(houseNr) && appended) {
                builder.append(" ").append(houseNr)
            }
            return if (builder.isEmpty()) null else builder.toString()
        }

    /**
     * Joins zip, quarter and city with spaces, and uses a comma before the city once a quarter was
     * added. For example, zip "1010", quarter "North" and city "Town" give "1010 North, Town".
     */
    val addressLine2: String?
        get() {
            val builder = StringBuilder()
            var appended = false
            if (!StringUtils.isNullOrEmpty(zip)) {
                builder.append(zip)
                appended = true
            }
            var quarterAppended = false
            if (!StringUtils.isNullOrEmpty(quarter)) {
                // A quarter equal to the city is dropped so the name is not shown twice, so "1010
                // Town" rather than "1010 Town, Town".
                if (quarter != city) {
                    if (appended) builder.append(" ")
                    builder.append(quarter)
                    quarterAppended = true
                }
            }

            if (!StringUtils.isNullOrEmpty(city)) {
                if (quarterAppended) builder.append(", ")
                else if (appended) builder.append(" ")
                builder.append(city)
            }

            return if (builder.isEmpty()) null else builder.toString()
        }

    @Throws(JSONException::class)
    override fun toJson(): JSONObject {
        // putOpt leaves out keys whose value is null. Note that exposeId is written under "id".
        return JSONObject().apply {
            putOpt("id", exposeId)
            putOpt("street", street)
            putOpt("houseNr", houseNr)
            putOpt("city", city)
            putOpt("zip", zip)
            putOpt("quarter", quarter)
        }
    }

    override fun describeContents() = 0

    /**
     * Only city, zip, street and houseNr must be non-blank. The quarter and exposeId are ignored
     * here.
     */
    fun isComplete(): Boolean {
        return !city.isNullOrBlank() && !zip.isNullOrBlank() && !street.isNullOrBlank() && !houseNr.isNullOrBlank()
    }

    /**
     * This write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(exposeId)
        out.writeString(street)
        out.writeString(houseNr)
        out.writeString(zip)
        out.writeString(city)
        out.writeString(quarter)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: Parcel): Address {
                // Reads the six strings back in the constructor's parameter order: exposeId,
                // street, houseNr, zip, city, quarter.
                return Address(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }
    }
}
