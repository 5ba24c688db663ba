/*
 * Holds one financing partner, which Moshi parses from JSON and Android can pass through a Parcel
 * via the hand-written Parcelable code below. writeToParcel and CREATOR must handle the six
 * properties in the same order.
 */
package at.is24.mobile.finance.data

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinancingPartner(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "logoUrl") val logoUrl: String? = null,
    @Json(name = "interestRate") val interestRate: Double,
    @Json(name = "type") val type: String,
    val isChecked: Boolean = false,
) : Parcelable {
    private val isBank = (type == TYPE_BANK)
    private val isBroker = (type == TYPE_BROKER)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(logoUrl)
        dest.writeDouble(interestRate)
        dest.writeString(type)
        // isChecked is written as 1 or 0, and createFromParcel reads it back as true only for 1.
        dest.writeInt(if (isChecked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FinancingPartner> = object : Parcelable.Creator<FinancingPartner> {
            // logoUrl is the only value read without !!, since it alone may be null; a null id,
            // name or type throws here.
            override fun createFromParcel(source: Parcel) = FinancingPartner(
                source.readString()!!, source.readString()!!, source.readString(),
                source.readDouble(), source.readString()!!, source.readInt() == 1,
            )

            override fun newArray(size: Int) = arrayOfNulls<FinancingPartner>(size)
        }
        const val TYPE_BANK = "bank"
        const val TYPE_BROKER = "broker"
    }
}
