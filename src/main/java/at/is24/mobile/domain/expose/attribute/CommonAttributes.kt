/*
 * Defines a fixed set of listing attributes, each pairing an ExposeCriteria key with a string
 * resource, so they can be used wherever an ExposeAttribute is expected. Every constant uses
 * R.string.no_information as its resource, and all share group -1 and format -1. Parceling stores
 * only the constant's ordinal and restores it through values(), so declaration order is part of
 * what gets written. The companion also exposes every constant as an Array<ExposeAttribute> for
 * callers that work with the interface type.
 */
package at.is24.mobile.domain.expose.attribute

import android.os.Parcel
import android.os.Parcelable
import at.is24.android.R
import at.is24.mobile.domain.expose.ExposeAttribute
import at.is24.mobile.domain.expose.ExposeCriteria

/**
 * No constant passes group, so each one keeps the default of -1. Every constant also passes the
 * same resId, so the constants differ from each other only in their criteria.
 */
enum class CommonAttributes(
    override val criteria: ExposeCriteria,
    override val resId: Int,
    override val group: Int = -1,
) : ExposeAttribute, Parcelable {
    /**
     * ACCOUNT_ID is ordinal 0, and each following constant's ordinal is its position in this list.
     * Inserting, removing or reordering entries shifts the ordinals after that point, which
     * changes what a given parceled int decodes to.
     */
    ACCOUNT_ID(
        criteria = ExposeCriteria.ACCOUNT_ID,
        resId = R.string.no_information,
    ),
    /**
     * Several constants drop the OBJECT_ prefix their criteria carry, as here and with CITY,
     * HOUSE_NUMBER, NEAR_FROM, POSTCODE, QUARTER, REGION and STREET. Code that matches on the
     * criteria must use the prefixed name.
     */
    APARTMENT_NUMBER(
        criteria = ExposeCriteria.OBJECT_APARTMENT_NUMBER,
        resId = R.string.no_information,
    ),
    AREA_RANGE(
        criteria = ExposeCriteria.AREA_RANGE,
        resId = R.string.no_information,
    ),
    CITY(
        criteria = ExposeCriteria.OBJECT_CITY,
        resId = R.string.no_information,
    ),
    COMPANY_WIDE_USER_ID(
        criteria = ExposeCriteria.COMPANY_WIDE_USER_ID,
        resId = R.string.no_information,
    ),
    CONTACT_ADDRESS_CITY(
        criteria = ExposeCriteria.CONTACT_ADDRESS_CITY,
        resId = R.string.no_information,
    ),
    CONTACT_ADDRESS_HOUSENUMBER(
        criteria = ExposeCriteria.CONTACT_ADDRESS_HOUSENUMBER,
        resId = R.string.no_information,
    ),
    CONTACT_ADDRESS_STREET(
        criteria = ExposeCriteria.CONTACT_ADDRESS_STREET,
        resId = R.string.no_information,
    ),
    CONTACT_ADDRESS_ZIPCODE(
        criteria = ExposeCriteria.CONTACT_ADDRESS_ZIPCODE,
        resId = R.string.no_information,
    ),
    CONTACT_CELL_PHONE(
        criteria = ExposeCriteria.CONTACT_CELL_PHONE,
        resId = R.string.no_information,
    ),
    CONTACT_COMPANY(
        criteria = ExposeCriteria.CONTACT_COMPANY,
        resId = R.string.no_information,
    ),
    CONTACT_FAX(
        criteria = ExposeCriteria.CONTACT_FAX,
        resId = R.string.no_information,
    ),
    CONTACT_FIRSTNAME(
        criteria = ExposeCriteria.CONTACT_FIRSTNAME,
        resId = R.string.no_information,
    ),
    CONTACT_LASTNAME(
        criteria = ExposeCriteria.CONTACT_LASTNAME,
        resId = R.string.no_information,
    ),
    CONTACT_PHONE(
        criteria = ExposeCriteria.CONTACT_PHONE,
        resId = R.string.no_information,
    ),
    CONTACT_PHONE_EXTENSION(
        criteria = ExposeCriteria.CONTACT_PHONE_EXTENSION,
        resId = R.string.no_information,
    ),
    CONTACT_PICTURE(
        criteria = ExposeCriteria.CONTACT_PICTURE,
        resId = R.string.no_information,
    ),
    /**
     * The constant's name is spelled differently from its criteria, CONTACT_SALUTATION, so valueOf
     * and name-based lookups must use the constant's spelling as written.
     */
    CONTACT_SALUTAION(
        criteria = ExposeCriteria.CONTACT_SALUTATION,
        resId = R.string.no_information,
    ),
    CONTACT_URL(
        criteria = ExposeCriteria.CONTACT_URL,
        resId = R.string.no_information,
    ),
    CREATION_TIMESTAMP(
        criteria = ExposeCriteria.CREATION_TIMESTAMP,
        resId = R.string.no_information,
    ),
    DESCRIPTION_NOTE(
        criteria = ExposeCriteria.DESCRIPTION_NOTE,
        resId = R.string.no_information,
    ),
    EXTERNAL_ID(
        criteria = ExposeCriteria.EXTERNAL_ID,
        resId = R.string.no_information,
    ),
    FEATURE_BADGES_EXPOSE(
        criteria = ExposeCriteria.FEATURE_BADGES_EXPOSE,
        resId = R.string.no_information,
    ),
    FEATURE_BADGES_RESULT_LIST(
        criteria = ExposeCriteria.FEATURE_BADGES_RESULT_LIST,
        resId = R.string.no_information,
    ),
    FEATURE_REALTOR_LOGO_EXPOSE(
        criteria = ExposeCriteria.FEATURE_REALTOR_LOGO_EXPOSE,
        resId = R.string.no_information,
    ),
    FEATURE_REALTOR_LOGO_RESULT_LIST(
        criteria = ExposeCriteria.FEATURE_REALTOR_LOGO_RESULT_LIST,
        resId = R.string.no_information,
    ),
    FEATURE_TEXT_BADGES(
        criteria = ExposeCriteria.FEATURE_TEXT_BADGES,
        resId = R.string.no_information,
    ),
    FEATURE_TEXT_BADGES_EXPOSE(
        criteria = ExposeCriteria.FEATURE_TEXT_BADGES_EXPOSE,
        resId = R.string.no_information,
    ),
    /**
     * The list is mostly alphabetical, but this entry sits among the FEATURE_ constants at ordinal
     * 28. Moving it into alphabetical place would renumber every constant from ordinal 28 through
     * the one placed before it.
     */
    OUTDOOR_SPACES(
        criteria = ExposeCriteria.OUTDOOR_SPACES,
        resId = R.string.no_information,
    ),
    FEATURE_BRAND_BAR_BACKGROUND_COLOR(
        criteria = ExposeCriteria.FEATURE_BRAND_BAR_BACKGROUND_COLOR,
        resId = R.string.no_information,
    ),
    FEATURE_BRAND_BAR_TEXT_COLOR(
        criteria = ExposeCriteria.FEATURE_BRAND_BAR_TEXT_COLOR,
        resId = R.string.no_information,
    ),
    FITTING_NOTE(
        criteria = ExposeCriteria.FITTING_NOTE,
        resId = R.string.no_information,
    ),
    GEOCODE_ID_FULL(
        criteria = ExposeCriteria.GEOCODE_ID_FULL,
        resId = R.string.no_information,
    ),
    HAS_CHILDREN(
        criteria = ExposeCriteria.HAS_CHILDREN,
        resId = R.string.no_information,
    ),
    /**
     * The constant and its criteria use different names, so lookups by criteria go through
     * HAS_COMMISSION, not HAS_COURTAGE.
     */
    HAS_COURTAGE(
        criteria = ExposeCriteria.HAS_COMMISSION,
        resId = R.string.no_information,
    ),
    HOUSE_NUMBER(
        criteria = ExposeCriteria.OBJECT_HOUSE_NUMBER,
        resId = R.string.no_information,
    ),
    IMPRINT_LINK(
        criteria = ExposeCriteria.IMPRINT_LINK,
        resId = R.string.no_information,
    ),
    IS_DEVELOPER_PROJECT(
        criteria = ExposeCriteria.IS_DEVELOPER_PROJECT,
        resId = R.string.no_information,
    ),
    IS_INVESTMENT_PROPERTY(
        criteria = ExposeCriteria.IS_INVESTMENT_PROPERTY,
        resId = R.string.no_information,
    ),
    IS_EDITORIAL_PROPERTY(
        criteria = ExposeCriteria.IS_EDITORIAL_PROPERTY,
        resId = R.string.no_information,
    ),
    LISTING_TYPE(
        criteria = ExposeCriteria.LISTING_TYPE,
        resId = R.string.no_information,
    ),
    LOCATION(
        criteria = ExposeCriteria.LOCATION,
        resId = R.string.no_information,
    ),
    LOCATION_APPROXIMATE(
        criteria = ExposeCriteria.LOCATION_APPROXIMATE,
        resId = R.string.no_information,
    ),
    LOCATION_NOTE(
        criteria = ExposeCriteria.LOCATION_NOTE,
        resId = R.string.no_information,
    ),
    NEAR_FROM(
        criteria = ExposeCriteria.OBJECT_NEAR_FROM,
        resId = R.string.no_information,
    ),
    OTHER_NOTE(
        criteria = ExposeCriteria.OTHER_NOTE,
        resId = R.string.no_information,
    ),
    PARENT_EXPOSE_ID(
        criteria = ExposeCriteria.PARENT_EXPOSE_ID,
        resId = R.string.no_information,
    ),
    POPULARITY_SCORE(
        criteria = ExposeCriteria.POPULARITY_SCORE,
        resId = R.string.no_information,
    ),
    POSTCODE(
        criteria = ExposeCriteria.OBJECT_POSTCODE,
        resId = R.string.no_information,
    ),
    PRICE_LABEL(
        criteria = ExposeCriteria.PRICE_LABEL,
        resId = R.string.no_information,
    ),
    PRICE_RANGE(
        criteria = ExposeCriteria.PRICE_RANGE,
        resId = R.string.no_information,
    ),
    PRICE_REDUCTION_PERCENT(
        criteria = ExposeCriteria.PRICE_REDUCTION_PERCENT,
        resId = R.string.no_information,
    ),
    PRICE_REDUCTION_ORIGINAL(
        criteria = ExposeCriteria.PRICE_REDUCTION_ORIGINAL,
        resId = R.string.no_information,
    ),
    PRICE_PER_SQM(
        criteria = ExposeCriteria.PRICE_PER_SQM,
        resId = R.string.no_information,
    ),
    PRICE_PER_SQM_CALCULATED(
        criteria = ExposeCriteria.PRICE_PER_SQM_CALCULATED,
        resId = R.string.no_information,
    ),
    PRIVATE_OFFER(
        criteria = ExposeCriteria.PRIVATE_OFFER,
        resId = R.string.no_information,
    ),
    QUARTER(
        criteria = ExposeCriteria.OBJECT_QUARTER,
        resId = R.string.no_information,
    ),
    REGION(
        criteria = ExposeCriteria.OBJECT_REGION,
        resId = R.string.no_information,
    ),
    STREET(
        criteria = ExposeCriteria.OBJECT_STREET,
        resId = R.string.no_information,
    ),
    TITLE(
        criteria = ExposeCriteria.TITLE,
        resId = R.string.no_information,
    ),
    TITLE_PICTURE(
        criteria = ExposeCriteria.TITLE_PICTURE,
        resId = R.string.no_information,
    ),
    TOUR_VIDEO_URL(
        criteria = ExposeCriteria.TOUR_VIDEO_URL,
        resId = R.string.no_information,
    ),
    TOUR_VIRTUAL_URL(
        criteria = ExposeCriteria.TOUR_VIRTUAL_URL,
        resId = R.string.no_information,
    ),
    /**
     * This is the last constant, at ordinal 63, so the enum holds 64 constants and the valid
     * parceled ints run from 0 to 63.
     */
    UPDATED_TIMESTAMP(
        criteria = ExposeCriteria.UPDATED_TIMESTAMP,
        resId = R.string.no_information,
    );

    /**
     * The format is not a constructor parameter, so no constant can override this -1.
     */
    override val format: Int = -1

    /**
     * Only the ordinal is written, and flags is ignored. The criteria and resource are not written
     * because createFromParcel recovers the whole constant from its position. For example, CITY
     * writes 3 and reads back as values()[3].
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeInt(this.ordinal)
    }

    /**
     * Returning 0 declares that the parceled form holds no file descriptors, which fits since only
     * an int is written.
     */
    override fun describeContents() = 0

    companion object {
        // Restores the constant from the ordinal written in writeToParcel
        @JvmField
        val CREATOR: Parcelable.Creator<CommonAttributes> =
            object : Parcelable.Creator<CommonAttributes> {
                // This must read exactly the one int writeToParcel wrote, and it must read against
                // the same constant order. An int outside 0..63 makes the array index throw
                // ArrayIndexOutOfBoundsException instead of returning a constant.
                override fun createFromParcel(parcel: Parcel): CommonAttributes = values()[parcel.readInt()]

                // Parcelable.Creator needs this to size arrays when a parcel holds an array of
                // these constants. The slots start null and are filled by the caller.
                override fun newArray(size: Int): Array<CommonAttributes?> = arrayOfNulls(size)
            }
        /**
         * The getter runs on every access and builds a new array each time. values() produces a
         * fresh array, which is spread into an ArrayList and then copied to
         * Array<ExposeAttribute>. Callers can change the result without affecting other callers,
         * and the elements stay in declaration order.
         */
        val attributes: Array<ExposeAttribute>
            get() = arrayListOf<ExposeAttribute>(*values()).toTypedArray()
    }
}
