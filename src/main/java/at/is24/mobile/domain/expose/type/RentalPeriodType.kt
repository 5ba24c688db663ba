/*
 * Lists the units a rental period can be measured in, each with a plurals resource so the label
 * can follow the count, and an API name that matches the constant name.
 */
package at.is24.mobile.domain.expose.type

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.PluralsRes
import at.is24.android.R
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.KeyValueEnum

enum class RentalPeriodType(
    @PluralsRes override val resId: Int,
    override val restapiName: String,
) : KeyValueEnum, Parcelable {
    DAY(R.plurals.format_day, "DAY"),
    WEEK(R.plurals.format_week, "WEEK"),
    MONTH(R.plurals.format_month, "MONTH"),
    YEAR(R.plurals.format_year, "YEAR");

    /**
     * Every constant reports the same criteria, so each unit is keyed to the rental period
     * duration.
     */
    override val valueCriteria: ExposeCriteria = ExposeCriteria.RENTAL_PERIOD_DURATION

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(name)

    companion object {
        
@JvmField
        val CREATOR = object : Parcelable.Creator<RentalPeriodType> {
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<RentalPeriodType>(size)
        }
    }
}
