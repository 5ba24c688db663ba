/*
 * Defines a fixed set of keys for listing attributes, and pairs each key with the Java class its
 * value is expected to have, which is exposed through the valueType property required by Criteria.
 * Each constant crosses an Android Parcel as one int. writeToParcel stores the ordinal, and
 * CREATOR reads the int back and uses it as an index into values(). The writing and reading sides
 * must therefore see the same list of constants. Primitive classes such as java.lang.Double.TYPE
 * mark numeric and flag keys, while ArrayList, DoubleRange and the imported domain classes mark
 * structured values.
 */
package at.is24.mobile.domain.expose

import android.os.Parcel
import android.os.Parcelable

import at.is24.mobile.common.domain.DoubleRange
import at.is24.mobile.domain.Criteria
import at.is24.mobile.domain.attachment.MediaAttachment
import at.is24.mobile.domain.expose.type.BadgeType
import at.is24.mobile.domain.expose.type.ConditionAgeType
import at.is24.mobile.domain.expose.type.EnergyEfficiencyClass
import at.is24.mobile.domain.expose.type.InteriorQualityType
import at.is24.mobile.domain.expose.type.LatLng
import at.is24.mobile.domain.expose.type.ListingType
import at.is24.mobile.domain.expose.type.MarketingType
import at.is24.mobile.domain.expose.type.ObjectStateType
import at.is24.mobile.domain.expose.type.ObjectType
import at.is24.mobile.domain.expose.type.ProjectStateType
import at.is24.mobile.domain.expose.type.ParkingSpaceType
import at.is24.mobile.domain.expose.type.RealEstateConditionType
import at.is24.mobile.domain.expose.type.RentalPeriodType
import at.is24.mobile.domain.expose.type.YesNoNotApplicableType

// Parcelled by ordinal, so the order of the constants must stay stable.
@Suppress("DeprecatedCallableAddReplaceWith")
enum class ExposeCriteria(
    override val valueType: Class<*>,
) : Criteria, Parcelable {

    /**
     * java.lang.String::class.java and Kotlin's String::class.java give the same Class object, so
     * keys declared either way have an identical valueType.
     */
    ACCOUNT_ID(java.lang.String::class.java),
    /**
     * java.lang.Double.TYPE is the Class of primitive double, not java.lang.Double::class.java, so
     * any code that compares valueType must expect the primitive class for numeric keys.
     */
    ADMINISTRATION_AREA(java.lang.Double.TYPE),
    AGE(ConditionAgeType::class.java),
    AIR_CONDITIONING(java.lang.Boolean.TYPE),
    /**
     * A range key holds a DoubleRange instead of a single double, so AREA_RANGE and LIVING_SPACE
     * carry values of different shapes.
     */
    AREA_RANGE(DoubleRange::class.java),
    ATTIC(java.lang.Boolean.TYPE),
    ATTIC_AREA(java.lang.Double.TYPE),
    BALCONY_AREA(java.lang.Double.TYPE),
    BASE_RENT(java.lang.Double.TYPE),
    BIKE_ROOM(java.lang.Boolean.TYPE),
    /**
     * ArrayList::class.java is a raw class, so valueType records only that the value is a list and
     * says nothing about the element type.
     */
    BUILDING_CERTIFICATES(ArrayList::class.java),
    BUILT_IN_KITCHEN(java.lang.Boolean.TYPE),
    CABLE_DUCTS(java.lang.Boolean.TYPE),
    CELLAR(java.lang.Boolean.TYPE),
    CELLAR_AREA(java.lang.Double.TYPE),
    COMMISSION_NOTE(String::class.java),
    COMPANY_WIDE_USER_ID(java.lang.String::class.java),
    COMPENSATION(java.lang.Double.TYPE),
    CONDITION(RealEstateConditionType::class.java),
    CONSTRUCTION_YEAR(String::class.java),
    CONTACT_ADDRESS_CITY(java.lang.String::class.java),
    CONTACT_ADDRESS_HOUSENUMBER(String::class.java),
    CONTACT_ADDRESS_STREET(String::class.java),
    CONTACT_ADDRESS_ZIPCODE(String::class.java),
    CONTACT_CELL_PHONE(java.lang.String::class.java),
    CONTACT_COMPANY(java.lang.String::class.java),
    CONTACT_FAX(java.lang.String::class.java),
    CONTACT_FIRSTNAME(java.lang.String::class.java),
    CONTACT_LASTNAME(java.lang.String::class.java),
    CONTACT_PHONE(java.lang.String::class.java),
    CONTACT_PHONE_EXTENSION(java.lang.String::class.java),
    CONTACT_PICTURE(java.lang.String::class.java),
    CONTACT_SALUTATION(java.lang.String::class.java),
    CONTACT_URL(java.lang.String::class.java),
    CRANE(java.lang.Boolean.TYPE),
    /**
     * Timestamps are typed as primitive double, the same as any other numeric key, rather than as
     * a date type.
     */
    CREATION_TIMESTAMP(java.lang.Double.TYPE),
    DEPOSIT(java.lang.Double.TYPE),
    DEPOSIT_NOTE(java.lang.String::class.java),
    DESCRIPTION_NOTE(java.lang.String::class.java),
    DIVISIBLE_OFFICE_AREA(java.lang.Double.TYPE),
    DOWNPAYMENT(java.lang.Double.TYPE),
    ENERGY_CERTIFICATE_VALID_TO(java.lang.String::class.java),
    ENERGY_CONSUMPTION(java.lang.Double.TYPE),
    ENERGY_CONSUMPTION_CONTAINS_WARM_WATER(java.lang.Boolean.TYPE),
    ENERGY_EFFICIENCY_CLASS(EnergyEfficiencyClass::class.java),
    ENERGY_EFFICIENCY_FACTOR(java.lang.String::class.java),
    ENERGY_REQUIREMENT(java.lang.String::class.java),
    EV_CHARGING_STATION(java.lang.Boolean.TYPE),
    EXTERNAL_ID(java.lang.String::class.java),
    /**
     * Several keys share a value class, so the constant identifies the attribute and valueType
     * only describes what kind of value it carries.
     */
    FEATURE_BADGES_EXPOSE(BadgeType::class.java),
    FEATURE_BADGES_RESULT_LIST(BadgeType::class.java),
    FEATURE_BRAND_BAR_BACKGROUND_COLOR(String::class.java),
    FEATURE_BRAND_BAR_TEXT_COLOR(String::class.java),
    FEATURE_REALTOR_LOGO_EXPOSE(java.lang.String::class.java),
    FEATURE_REALTOR_LOGO_RESULT_LIST(java.lang.String::class.java),
    FEATURE_TEXT_BADGES(ArrayList::class.java),
    FEATURE_TEXT_BADGES_EXPOSE(ArrayList::class.java),
    FINANCIAL_CONTRIBUTION(java.lang.Double.TYPE),
    FIREPLACE(java.lang.Boolean.TYPE),
    FIRING_TYPES(ArrayList::class.java),
    FITTING_NOTE(java.lang.String::class.java),
    FLOOR(java.lang.Double.TYPE),
    FLOOR_TYPE(ArrayList::class.java),
    FREE_FROM(java.lang.String::class.java),
    FREIGHT_LIFT(java.lang.Boolean.TYPE),
    GARDEN(java.lang.Boolean.TYPE),
    GARDEN_AREA(java.lang.Double.TYPE),
    GEOCODE_ID_FULL(java.lang.String::class.java),
    GUEST_TERRACE(java.lang.Boolean.TYPE),
    GUEST_TOILET(java.lang.Boolean.TYPE),
    HALL_HEIGHT(java.lang.Double.TYPE),
    /**
     * Keys of type YesNoNotApplicableType have a different valueType from plain flags typed as
     * Boolean.TYPE, even where the meaning seems similar.
     */
    HANDICAPPED_ACCESSIBLE(YesNoNotApplicableType::class.java),
    HAS_BALCONY_TERRACE_LOGGIA(java.lang.Boolean.TYPE),
    HAS_CHILDREN(java.lang.Boolean.TYPE),
    HAS_COMMISSION(java.lang.Boolean.TYPE),
    HEATABLE_AREA(java.lang.Double.TYPE),
    HEATING_COSTS(java.lang.Double.TYPE),
    HEATING_DEMAND(java.lang.Double.TYPE),
    HEATING_DEMAND_CLASS(EnergyEfficiencyClass::class.java),
    HEATING_TYPES(ArrayList::class.java),
    HOLIDAY_PROPERTY_PHONE(java.lang.Boolean.TYPE),
    IMPRINT_LINK(java.lang.String::class.java),
    INTERIOR_QUALITY(InteriorQualityType::class.java),
    IS_DEVELOPER_PROJECT(java.lang.Boolean.TYPE),
    IS_INVESTMENT_PROPERTY(java.lang.Boolean.TYPE),
    IS_EDITORIAL_PROPERTY(java.lang.Boolean.TYPE),
    LAST_REFURBISHMENT(java.lang.String::class.java),
    LIBRARY(java.lang.Boolean.TYPE),
    LIFT(java.lang.Boolean.TYPE),
    LIFTING_PLATTFORM(java.lang.Boolean.TYPE),
    LISTED(java.lang.Boolean.TYPE),
    LISTING_TYPE(ListingType::class.java),
    LIVING_SPACE(java.lang.Double.TYPE),
    /**
     * LOCATION and LOCATION_APPROXIMATE share the LatLng value class and differ only by constant.
     */
    LOCATION(LatLng::class.java),
    LOCATION_APPROXIMATE(LatLng::class.java),
    LOCATION_NOTE(java.lang.String::class.java),
    MARKETING_TYPE(MarketingType::class.java),
    MIN_DIVISIBLE_AREA(java.lang.Double.TYPE),
    MISCELLANEOUS_AREA(java.lang.Double.TYPE),
    MISC_COSTS(java.lang.Double.TYPE),
    MISC_COSTS_DESCRIPTION(java.lang.String::class.java),
    NETWORK_INFRASTRUCTURE(YesNoNotApplicableType::class.java),
    NUISANCE(java.lang.String::class.java),
    NUMBER_BEDS(java.lang.Double.TYPE),
    NUMBER_OF_APARTMENTS(java.lang.Double.TYPE),
    NUMBER_OF_BALCONIES(java.lang.Double.TYPE),
    NUMBER_OF_BATHROOMS(java.lang.Double.TYPE),
    NUMBER_OF_BEDROOMS(java.lang.Double.TYPE),
    NUMBER_OF_COMMERCIAL_UNITS(java.lang.Double.TYPE),
    NUMBER_OF_CONFERENCEROOMS(java.lang.Double.TYPE),
    NUMBER_OF_FLOORS(java.lang.Double.TYPE),
    NUMBER_OF_LOGGIAS(java.lang.Double.TYPE),
    NUMBER_OF_PARKING_SPACES(java.lang.Double.TYPE),
    NUMBER_OF_ROOMS(java.lang.Double.TYPE),
    NUMBER_OF_ROOMS_RANGE(DoubleRange::class.java),
    NUMBER_OF_TERRACES(java.lang.Double.TYPE),
    NUMBER_OF_TOILETS(java.lang.Double.TYPE),
    NUMBER_SEATS(java.lang.Double.TYPE),
    OBJECT_APARTMENT_NUMBER(String::class.java),
    OBJECT_CITY(java.lang.String::class.java),
    OBJECT_HOUSE_NUMBER(String::class.java),
    OBJECT_NEAR_FROM(String::class.java),
    OBJECT_POSTCODE(String::class.java),
    OBJECT_QUARTER(String::class.java),
    OBJECT_REGION(String::class.java),
    OBJECT_STREET(String::class.java),
    OBJECT_TYPE(ObjectType::class.java),
    OFFICE_AREA(java.lang.Double.TYPE),
    OPEN_AREA(java.lang.Double.TYPE),
    ORIGINAL_PRICE(java.lang.Double.TYPE),
    OTHER_NOTE(java.lang.String::class.java),
    OUTDOOR_SPACES(ArrayList::class.java),
    PARCEL_DELIVERY_BOX(java.lang.Boolean.TYPE),
    PARENT_EXPOSE_ID(java.lang.String::class.java),
    PARKING_AVAILABLE(YesNoNotApplicableType::class.java),
    PARKING_SPACE_PRICE_BUY(java.lang.Double.TYPE),
    PARKING_SPACE_PRICE_RENT(java.lang.Double.TYPE),
    PARKING_SPACE_TYPE(ParkingSpaceType::class.java),
    PETS_ALLOWED_BOOLEAN(java.lang.Boolean.TYPE),
    PHOTOVOLTAIC_SYSTEM(java.lang.Boolean.TYPE),
    PLOT_AREA(java.lang.Double.TYPE),
    PLOT_LENGTH(java.lang.Double.TYPE),
    POPULARITY_SCORE(java.lang.Double.TYPE),
    PRICE(java.lang.Double.TYPE),
    PRICE_LABEL(java.lang.String::class.java),
    PRICE_PER_SQM(java.lang.Double.TYPE),
    PRICE_PER_SQM_CALCULATED(java.lang.Boolean.TYPE),
    PRICE_RANGE(DoubleRange::class.java),
    PRICE_REDUCTION_ORIGINAL(java.lang.Double.TYPE),
    PRICE_REDUCTION_PERCENT(java.lang.Double.TYPE),
    PRIVATE_OFFER(java.lang.Boolean.TYPE),
    PROJECT_OBJECT_STATE(ObjectStateType::class.java),
    PROJECT_STATE(ProjectStateType::class.java),
    RAMP(java.lang.Boolean.TYPE),
    RENTABLE_AREA(java.lang.Double.TYPE),
    RENTAL_INCOME(java.lang.Double.TYPE),
    RENTAL_PERIOD_DURATION(java.lang.Double.TYPE),
    RENTAL_PERIOD_TYPE(RentalPeriodType::class.java),
    RENTED(YesNoNotApplicableType::class.java),
    SAUNA(java.lang.Boolean.TYPE),
    SELLING_AREA(java.lang.Double.TYPE),
    SENIOR_CARE(YesNoNotApplicableType::class.java),
    SERVICE_CHARGE(java.lang.Double.TYPE),
    SERVICE_FEATURES(ArrayList::class.java),
    SHAPE_OF_ROOF(ArrayList::class.java),
    SHOP_AREA(java.lang.Double.TYPE),
    SHUTTER(java.lang.Boolean.TYPE),
    SMART_HOME_SYSTEM(java.lang.Boolean.TYPE),
    SPORTS_FACILITIES(java.lang.Boolean.TYPE),
    STORAGE_AREA(java.lang.Double.TYPE),
    STOREROOM(java.lang.Boolean.TYPE),
    SUITABLE_AS_HOLIDAYHOME(YesNoNotApplicableType::class.java),
    SUITABLE_FOR_WHEELCHAIRS(YesNoNotApplicableType::class.java),
    SWIMMING_POOL(java.lang.Boolean.TYPE),
    TERRACE_AREA(java.lang.Double.TYPE),
    TITLE(String::class.java),
    /**
     * TITLE_PICTURE is the only key whose value is a MediaAttachment.
     */
    TITLE_PICTURE(MediaAttachment::class.java),
    TOTAL_AREA(java.lang.Double.TYPE),
    TOTAL_COSTS(java.lang.Double.TYPE),
    TOTAL_RENT(java.lang.Double.TYPE),
    TOUR_VIDEO_URL(String::class.java),
    TOUR_VIRTUAL_URL(String::class.java),
    TURN_OVER_TAXES(java.lang.Double.TYPE),
    UPDATED_TIMESTAMP(java.lang.Double.TYPE),
    USABLE_FLOOR_SPACE(java.lang.Double.TYPE),
    VAT(java.lang.Double.TYPE),
    WASHING_DRYING_ROOM(java.lang.Boolean.TYPE),
    WELLNESS_AREA(java.lang.Boolean.TYPE),
    WINDOW_FACADE_AREA(java.lang.Double.TYPE),
    WINDOW_FACADE_LENGTH(java.lang.Double.TYPE),
    /**
     * This is the last constant, with ordinal 190; there are 191 constants in total, starting at
     * ACCOUNT_ID with ordinal 0. A constant added here leaves every existing ordinal unchanged. A
     * constant inserted before ADMINISTRATION_AREA would make a parcelled 1 decode as the new key.
     */
    WINTER_GARDEN(java.lang.Boolean.TYPE);


    /**
     * Returns 0 because the parcelled content is a single int and contains no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The flags argument is ignored; the ordinal is written the same way in every case.
     */
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // For example, ACCOUNT_ID writes 0 and WINTER_GARDEN writes 190.
        dest.writeInt(ordinal)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExposeCriteria> {
            @Suppress("ReplaceJavaStaticMethodWithKotlinAnalog")
            override fun createFromParcel(input: Parcel): ExposeCriteria = values()[input.readInt()]

            // Returns an array of the requested size in which every slot starts as null.
            override fun newArray(size: Int): Array<ExposeCriteria?> = arrayOfNulls(size)
        }
    }
}
