/*
 * Lists the attributes shown for a residential land rental listing, each tying an ExposeCriteria
 * to a label string, a display group and an optional plurals format. The enum is Parcelable by
 * ordinal alone: writeToParcel stores the position and CREATOR looks it up again in values(). The
 * companion's attributes property returns every constant, in declaration order, as a plain
 * ExposeAttribute array.
 */
package at.is24.mobile.domain.expose.attribute

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.domain.expose.ExposeAttribute
import at.is24.mobile.domain.expose.ExposeCriteria
import java.util.Arrays

/**
 * Entries that pass no plurals resource keep format at -1 instead of a real resource id.
 */
enum class ExposeLandResidentialRentAttributes(
    override val criteria: ExposeCriteria,
    @StringRes override val resId: Int,
    override val group: Int,
    @PluralsRes override val format: Int = -1
) : ExposeAttribute, Parcelable {
    /**
     * Group 1 holds the price, cost, tax, deposit and note entries; five of them pass no format,
     * so it stays -1.
     */
    PRICE(ExposeCriteria.PRICE, R.string.expose_attribute_price_label_rent, 1, R.plurals.format_euro),
    TOTAL_COSTS(ExposeCriteria.TOTAL_COSTS, R.string.expose_lbl_total_costs, 1, R.plurals.format_euro),
    MISC_COSTS(ExposeCriteria.MISC_COSTS, R.string.expose_lbl_misc_costs, 1, R.plurals.format_euro),
    MISC_COSTS_DESCRIPTION(ExposeCriteria.MISC_COSTS_DESCRIPTION, R.string.expose_lbl_misc_costs_description, 1),
    VAT(ExposeCriteria.VAT, R.string.expose_lbl_vat, 1, R.plurals.format_percent),
    DEPOSIT(ExposeCriteria.DEPOSIT, R.string.expose_lbl_surety_i18n, 1, R.plurals.format_euro),
    DEPOSIT_NOTE(ExposeCriteria.DEPOSIT_NOTE, R.string.expose_lbl_surety_note, 1),
    COURTAGE_NOTE(ExposeCriteria.COMMISSION_NOTE, R.string.expose_lbl_courtage_note, 1),
    TURN_OVER_TAXES(ExposeCriteria.TURN_OVER_TAXES, R.string.expose_lbl_turn_over_taxes, 1, R.plurals.format_euro),
    COMPENSATION(ExposeCriteria.COMPENSATION, R.string.expose_lbl_compensation, 1, R.plurals.format_euro),
    DOWNPAYMENT(ExposeCriteria.DOWNPAYMENT, R.string.expose_lbl_downpayment, 1, R.plurals.format_euro),
    /**
     * Group 2 holds the area, length, type, condition and availability entries; only the four
     * measurement entries pass a format.
     */
    AREA(ExposeCriteria.TOTAL_AREA, R.string.expose_lbl_total_area, 2, R.plurals.format_area),
    PLOT_AREA(ExposeCriteria.PLOT_AREA, R.string.expose_lbl_plot_area, 2, R.plurals.format_area),
    PLOT_LENGTH(ExposeCriteria.PLOT_LENGTH, R.string.expose_lbl_plot_length, 2, R.plurals.format_meter),
    USABLE_FLOOR_SPACE(ExposeCriteria.USABLE_FLOOR_SPACE, R.string.expose_lbl_usable_floor_space, 2, R.plurals.format_area),
    MARKETING_TYPE(ExposeCriteria.MARKETING_TYPE, R.string.expose_lbl_commercialization_type, 2),
    OBJECT_TYPE(ExposeCriteria.OBJECT_TYPE, R.string.expose_lbl_objecttype, 2),
    LAST_REFURBISHMENT(ExposeCriteria.LAST_REFURBISHMENT, R.string.expose_lbl_last_update, 2),
    CONDITION(ExposeCriteria.CONDITION, R.string.expose_lbl_object_status, 2),
    FREE_FROM(ExposeCriteria.FREE_FROM, R.string.expose_lbl_available, 2);

    /**
     * Only the ordinal is written, so reordering, inserting or removing constants changes which
     * constant an earlier parcel restores.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ordinal)
    }

    override fun describeContents(): Int = 0

    companion object {

        // Restores the constant from the ordinal written by writeToParcel
        @JvmField
        val CREATOR: Parcelable.Creator<ExposeLandResidentialRentAttributes> =
            object : Parcelable.Creator<ExposeLandResidentialRentAttributes> {
                // An int outside 0 until 20, the number of constants, makes the array lookup
                // throw.
                override fun createFromParcel(source: Parcel): ExposeLandResidentialRentAttributes =
                    values()[source.readInt()]

                override fun newArray(size: Int): Array<ExposeLandResidentialRentAttributes?> = arrayOfNulls(size)
            }

        /**
         * Each read builds a new 20-element array by copying values(), spreading it into an
         * ArrayList and converting back, so callers can change it without touching other reads.
         */
        val attributes: Array<ExposeAttribute>
            get() {
                val values = values()
                return arrayListOf<ExposeAttribute>(*Arrays.copyOf(values, values.size)).toTypedArray()
            }
    }
}
