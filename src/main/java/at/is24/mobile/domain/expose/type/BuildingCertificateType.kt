/*
 * Lists building certificates, each pairing a display string resource with the name the REST API
 * uses, which equals the constant's own name. Constants cross a Parcel by name: writeToParcel
 * writes name, and CREATOR turns it back into the same constant through valueOf.
 */
package at.is24.mobile.domain.expose.type

import android.os.Parcel
import android.os.Parcelable

import at.is24.android.R
import at.is24.mobile.domain.ValueEnum

enum class BuildingCertificateType(
    override val resId: Int,
    override val restapiName: String,
) : ValueEnum, Parcelable {

    BREEAM(
        resId = R.string.expose_lbl_building_certificate_breeam,
        restapiName = "BREEAM",
    ),

    EU_GREENBUILDING(
        resId = R.string.expose_lbl_building_certificate_eu_greenbuilding,
        restapiName = "EU_GREENBUILDING",
    ),

    IBO_OKOPASS(
        resId = R.string.expose_lbl_building_certificate_ibo_okopass,
        restapiName = "IBO_OKOPASS",
    ),

    KLIMAAKTIV(
        resId = R.string.expose_lbl_building_certificate_klimaaktiv,
        restapiName = "KLIMAAKTIV",
    ),

    LEED(
        resId = R.string.expose_lbl_building_certificate_leed,
        restapiName = "LEED",
    ),

    OGNB(
        resId = R.string.expose_lbl_building_certificate_ognb,
        restapiName = "OGNB",
    ),

    OGNI(
        resId = R.string.expose_lbl_building_certificate_ogni,
        restapiName = "OGNI",
    ),
    ;

    override fun describeContents() = 0

    /**
     * Writing name rather than ordinal keeps a written parcel readable after constants are added
     * or reordered, though renaming one breaks it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BuildingCertificateType> {
            // valueOf throws IllegalArgumentException for a name with no constant, and a null
            // string fails at the !! check before that.
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<BuildingCertificateType>(size)
        }
    }
}
