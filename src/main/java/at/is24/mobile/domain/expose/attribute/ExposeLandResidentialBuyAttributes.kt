/*
 * Lists the attributes shown for a residential land listing for sale. Each constant carries an
 * ExposeCriteria, a label string, a display group and an optional format resource that defaults to
 * -1. Group 1 holds the costs and group 2 holds the plot and its state. Like the commercial
 * attribute enum, it parcels itself as its ordinal and exposes all constants through attributes in
 * declaration order.
 */
package at.is24.mobile.domain.expose.attribute

import android.os.Parcel
import android.os.Parcelable

import at.is24.android.R
import at.is24.mobile.domain.expose.ExposeAttribute
import at.is24.mobile.domain.expose.ExposeCriteria

/**
 * Because ordinals are what gets parcelled, the order of the constants below is part of the parcel
 * format. There are 19 constants, with PRICE at 0 and FREE_FROM at 18.
 */
enum class ExposeLandResidentialBuyAttributes(
    override val criteria: ExposeCriteria,
    override val resId: Int,
    override val group: Int,
    override val format: Int = -1
) : ExposeAttribute, Parcelable {

    /**
     * This constant uses the buy-specific price label, unlike the commercial enum's PRICE, which
     * uses expose_lbl_price.
     */
    PRICE(
        criteria = ExposeCriteria.PRICE,
        resId = R.string.expose_attribute_price_label_buy,
        format = R.plurals.format_euro,
        group = 1
    ),

    TOTAL_COSTS(
        criteria = ExposeCriteria.TOTAL_COSTS,
        resId = R.string.expose_lbl_total_costs,
        format = R.plurals.format_euro,
        group = 1
    ),


    MISC_COSTS(
        criteria = ExposeCriteria.MISC_COSTS,
        resId = R.string.expose_lbl_misc_costs,
        format = R.plurals.format_euro,
        group = 1
    ),

    MISC_COSTS_DESCRIPTION(
        criteria = ExposeCriteria.MISC_COSTS_DESCRIPTION,
        resId = R.string.expose_lbl_misc_costs_description,
        group = 1
    ),

    VAT(
        criteria = ExposeCriteria.VAT,
        resId = R.string.expose_lbl_vat,
        format = R.plurals.format_percent,
        group = 1
    ),

    TURN_OVER_TAXES(
        criteria = ExposeCriteria.TURN_OVER_TAXES,
        resId = R.string.expose_lbl_turn_over_taxes,
        format = R.plurals.format_euro,
        group = 1
    ),

    COMPENSATION(
        criteria = ExposeCriteria.COMPENSATION,
        resId = R.string.expose_lbl_compensation,
        format = R.plurals.format_euro,
        group = 1
    ),

    DOWNPAYMENT(
        criteria = ExposeCriteria.DOWNPAYMENT,
        resId = R.string.expose_lbl_downpayment,
        format = R.plurals.format_euro,
        group = 1
    ),

    DEPOSIT(
        criteria = ExposeCriteria.DEPOSIT,
        resId = R.string.expose_lbl_surety_i18n,
        format = R.plurals.format_euro,
        group = 1
    ),

    COURTAGE_NOTE(
        criteria = ExposeCriteria.COMMISSION_NOTE,
        resId = R.string.expose_lbl_courtage_note,
        group = 1
    ),

    /**
     * AREA reads the TOTAL_AREA criteria, so its name does not match its criteria.
     */
    AREA(
        criteria = ExposeCriteria.TOTAL_AREA,
        resId = R.string.expose_lbl_total_area,
        format = R.plurals.format_area,
        group = 2
    ),

    PLOT_AREA(
        criteria = ExposeCriteria.PLOT_AREA,
        resId = R.string.expose_lbl_plot_area,
        format = R.plurals.format_area,
        group = 2
    ),

    /**
     * Plot length uses the meter plurals format, not the area one.
     */
    PLOT_LENGTH(
        criteria = ExposeCriteria.PLOT_LENGTH,
        resId = R.string.expose_lbl_plot_length,
        format = R.plurals.format_meter,
        group = 2
    ),

    USABLE_FLOOR_SPACE(
        criteria = ExposeCriteria.USABLE_FLOOR_SPACE,
        resId = R.string.expose_lbl_usable_floor_space,
        format = R.plurals.format_area,
        group = 2
    ),

    MARKETING_TYPE(
        criteria = ExposeCriteria.MARKETING_TYPE,
        resId = R.string.expose_lbl_commercialization_type,
        group = 2
    ),

    OBJECT_TYPE(
        criteria = ExposeCriteria.OBJECT_TYPE,
        resId = R.string.expose_lbl_objecttype,
        group = 2
    ),

    LAST_REFURBISHMENT(
        criteria = ExposeCriteria.LAST_REFURBISHMENT,
        resId = R.string.expose_lbl_last_update,
        group = 2
    ),

    CONDITION(
        criteria = ExposeCriteria.CONDITION,
        resId = R.string.expose_lbl_object_status,
        group = 2
    ),

    FREE_FROM(
        criteria = ExposeCriteria.FREE_FROM,
        resId = R.string.expose_lbl_available,
        group = 2
    );

    override fun describeContents(): Int = 0

    /**
     * Only the ordinal is written, so the reading side must have the same constant order to get
     * the same constant back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ordinal)
    }

    companion object {
        // Restores the constant from the ordinal written by writeToParcel
        @JvmField val CREATOR: Parcelable.Creator<ExposeLandResidentialBuyAttributes> =
            object : Parcelable.Creator<ExposeLandResidentialBuyAttributes> {
                // An int outside 0 to 18 throws ArrayIndexOutOfBoundsException from this array
                // access.
                override fun createFromParcel(source: Parcel): ExposeLandResidentialBuyAttributes =
                    values()[source.readInt()]

                override fun newArray(size: Int): Array<ExposeLandResidentialBuyAttributes?> =
                    arrayOfNulls(size)
            }

        /**
         * Each read copies values() into a new Array<ExposeAttribute> of 19 entries in declaration
         * order. The copy is needed because an Array<ExposeLandResidentialBuyAttributes> is not an
         * Array<ExposeAttribute> in Kotlin.
         */
        val attributes: Array<ExposeAttribute>
            get() {
                return arrayListOf<ExposeAttribute>(*values()).toTypedArray()
            }
    }
}
