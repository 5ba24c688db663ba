/*
 * Floor coverings, each with a string resource keyed by the constant name itself and a REST API
 * name equal to that name. A constant is parcelled by writing name and restored through valueOf.
 */
package at.is24.mobile.domain.expose.type

import android.os.Parcel
import android.os.Parcelable

import at.is24.android.R
import at.is24.mobile.domain.ValueEnum


enum class FloorType(
    override val resId: Int,
    override val restapiName: String,
) : ValueEnum, Parcelable {
    /**
     * Resource keys mirror constant names, so adding a covering needs a string resource with
     * exactly that key, or the R.string reference will not compile.
     */
    TILES(R.string.TILES, "TILES"),
    STONE(R.string.STONE, "STONE"),
    CARPET(R.string.CARPET, "CARPET"),
    PARQUET(R.string.PARQUET, "PARQUET"),
    PREFABRICATED_PARQUET(R.string.PREFABRICATED_PARQUET, "PREFABRICATED_PARQUET"),
    LAMINATE(R.string.LAMINATE, "LAMINATE"),
    BOARDS(R.string.BOARDS, "BOARDS"),
    PLASTIC(R.string.PLASTIC, "PLASTIC"),
    SCREED(R.string.SCREED, "SCREED"),
    DOUBLE_FLOOR(R.string.DOUBLE_FLOOR, "DOUBLE_FLOOR"),
    LINOLEUM(R.string.LINOLEUM, "LINOLEUM"),
    MARBLE(R.string.MARBLE, "MARBLE"),
    TERRACOTTA(R.string.TERRACOTTA, "TERRACOTTA"),
    GRANITE(R.string.GRANITE, "GRANITE"),
    ;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FloorType> {
            // valueOf is case-sensitive, so only the exact upper-case name written by
            // writeToParcel restores a constant.
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<FloorType>(size)
        }
    }
}
