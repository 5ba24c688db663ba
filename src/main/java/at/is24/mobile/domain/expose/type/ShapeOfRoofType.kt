/*
 * Lists the roof shapes a building can have; each constant uses a string resource and an API name,
 * both spelled like the constant itself. Parcelling goes by name, so writeToParcel and
 * createFromParcel must stay in step.
 */
package at.is24.mobile.domain.expose.type

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.domain.ValueEnum

enum class ShapeOfRoofType(@StringRes override val resId: Int, override val restapiName: String) : ValueEnum, Parcelable {
    FLAT_ROOF(R.string.FLAT_ROOF, "FLAT_ROOF"),
    HALF_HIPPED_ROOF(R.string.HALF_HIPPED_ROOF, "HALF_HIPPED_ROOF"),
    HIPPED_ROOF(R.string.HIPPED_ROOF, "HIPPED_ROOF"),
    MANSARD_ROOF(R.string.MANSARD_ROOF, "MANSARD_ROOF"),
    PENT_ROOF(R.string.PENT_ROOF, "PENT_ROOF"),
    PYRAMID_ROOF(R.string.PYRAMID_ROOF, "PYRAMID_ROOF"),
    SADDLEBACK_ROOF(R.string.SADDLEBACK_ROOF, "SADDLEBACK_ROOF");

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        
@JvmField
        val CREATOR = object : Parcelable.Creator<ShapeOfRoofType> {
            // Renaming a constant breaks reading a Parcel written under the old name, since
            // valueOf then throws.
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<ShapeOfRoofType>(size)
        }
    }
}
