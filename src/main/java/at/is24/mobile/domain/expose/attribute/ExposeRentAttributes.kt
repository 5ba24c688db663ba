/*
 * Defines the fixed set of attributes for a rent listing, each pairing an ExposeCriteria key with
 * a label string resource, a numeric group and an optional format resource. Entries are built
 * through one of two constructors, which differ only in whether a format resource is supplied;
 * without one, format is -1. Parcelable support writes nothing but the constant's ordinal, and
 * CREATOR maps that ordinal back through values(), so writer and reader depend on the same
 * declaration order. getAttributes exposes every constant, in declaration order, as a plain
 * ExposeAttribute array.
 */
package at.is24.mobile.domain.expose.attribute

import android.os.Parcel
import android.os.Parcelable
import at.is24.android.R
import at.is24.mobile.domain.expose.ExposeAttribute
import at.is24.mobile.domain.expose.ExposeCriteria

/**
 * The literal group numbers and the -1 markers in the entries below are what this suppression
 * covers.
 */
@Suppress("MagicNumber")
enum class ExposeRentAttributes : ExposeAttribute, Parcelable {
    /**
     * PRICE uses the no_information label with group -1, a value outside the 1 to 4 range the
     * other blocks use, and it gets no format (-1). It is also ordinal 0, which is the value
     * writeToParcel emits for it.
     */
    PRICE(ExposeCriteria.PRICE, R.string.no_information, -1),
    /**
     * Group 1 holds the cost entries; most pass a plurals resource as the format, while note and
     * description entries omit it and get -1.
     */
    HEATING_COSTS(ExposeCriteria.HEATING_COSTS, R.string.expose_lbl_heating_costs, 1, R.plurals.format_euro),
    BASE_RENT(ExposeCriteria.BASE_RENT, R.string.expose_lbl_net_rent, 1, R.plurals.format_euro),
    TOTAL_RENT(ExposeCriteria.TOTAL_RENT, R.string.expose_lbl_budgetrent, 1, R.plurals.format_euro),
    TOTAL_COSTS(ExposeCriteria.TOTAL_COSTS, R.string.expose_lbl_total_costs, 1, R.plurals.format_euro),
    SERVICE_CHARGE(ExposeCriteria.SERVICE_CHARGE, R.string.expose_lbl_service_charge, 1, R.plurals.format_euro),
    MISC_COSTS(ExposeCriteria.MISC_COSTS, R.string.expose_lbl_misc_costs, 1, R.plurals.format_euro),
    /**
     * No format argument here, so the three-argument constructor sets format to -1.
     */
    MISC_COSTS_DESCRIPTION(ExposeCriteria.MISC_COSTS_DESCRIPTION, R.string.expose_lbl_misc_costs_description, 1),
    VAT(ExposeCriteria.VAT, R.string.expose_lbl_vat, 1, R.plurals.format_percent),
    TURN_OVER_TAXES(ExposeCriteria.TURN_OVER_TAXES, R.string.expose_lbl_turn_over_taxes, 1, R.plurals.format_euro),
    COMPENSATION(ExposeCriteria.COMPENSATION, R.string.expose_lbl_compensation, 1, R.plurals.format_euro),
    DOWNPAYMENT(ExposeCriteria.DOWNPAYMENT, R.string.expose_lbl_downpayment, 1, R.plurals.format_euro),
    DEPOSIT(ExposeCriteria.DEPOSIT, R.string.expose_lbl_surety_i18n, 1, R.plurals.format_euro),
    DEPOSIT_NOTE(ExposeCriteria.DEPOSIT_NOTE, R.string.expose_lbl_surety_note, 1),
    /**
     * The constant name and the criteria key differ here, so lookups by criteria must use
     * COMMISSION_NOTE, not COURTAGE_NOTE.
     */
    COURTAGE_NOTE(ExposeCriteria.COMMISSION_NOTE, R.string.expose_lbl_courtage_note, 1),

    /**
     * Group 2 starts here with area figures formatted through a plurals area resource.
     */
    LIVING_SPACE(ExposeCriteria.LIVING_SPACE, R.string.expose_lbl_living_space, 2, R.plurals.format_area),
    PLOT_AREA(ExposeCriteria.PLOT_AREA, R.string.expose_lbl_plot_area, 2, R.plurals.format_area),
    TOTAL_AREA(ExposeCriteria.TOTAL_AREA, R.string.expose_lbl_total_area, 2, R.plurals.format_area),
    /**
     * ROOMS and ROOMS_RANGE share the same label; they differ in criteria key and in format, a
     * plurals resource here versus a string resource for the range.
     */
    ROOMS(ExposeCriteria.NUMBER_OF_ROOMS, R.string.expose_lbl_number_rooms, 2, R.plurals.format_one_digit),
    /**
     * The format here is an R.string id rather than an R.plurals id; the format field does not
     * record which resource kind it holds.
     */
    ROOMS_RANGE(
        ExposeCriteria.NUMBER_OF_ROOMS_RANGE,
        R.string.expose_lbl_number_rooms,
        2,
        R.string.expose_keyfact_room_range
    ),
    BALCON_AREA(ExposeCriteria.BALCONY_AREA, R.string.expose_lbl_balcony_area, 2, R.plurals.format_area),
    GARDEN_AREA(ExposeCriteria.GARDEN_AREA, R.string.expose_lbl_garden_area, 2, R.plurals.format_area),
    TERRACE_AREA(ExposeCriteria.TERRACE_AREA, R.string.expose_lbl_terrace_area, 2, R.plurals.format_area),
    CELLAR_AREA(ExposeCriteria.CELLAR_AREA, R.string.expose_lbl_cellar_area, 2, R.plurals.format_area),
    ATTIC_AREA(ExposeCriteria.ATTIC_AREA, R.string.expose_lbl_attic_area, 2, R.plurals.format_area),
    MARKETING_TYPE(ExposeCriteria.MARKETING_TYPE, R.string.expose_lbl_commercialization_type, 2),
    OBJECT_TYPE(ExposeCriteria.OBJECT_TYPE, R.string.expose_lbl_objecttype, 2),
    LAST_REFURBISHMENT(ExposeCriteria.LAST_REFURBISHMENT, R.string.expose_lbl_last_update, 2),
    CONDITION(ExposeCriteria.CONDITION, R.string.expose_lbl_object_status, 2),
    FLOOR_TYPE(ExposeCriteria.FLOOR_TYPE, R.string.expose_lbl_floor_type, 2),
    SHAPE_OF_ROOF(ExposeCriteria.SHAPE_OF_ROOF, R.string.expose_lbl_shape_of_roof, 2),

    /**
     * Group 3 here lists facility entries, none of which has a format.
     */
    ATTIC(ExposeCriteria.ATTIC, R.string.expose_lbl_fitting_facility_attic, 3),
    BIKE_ROOM(ExposeCriteria.BIKE_ROOM, R.string.expose_lbl_fitting_facility_bike_room, 3),
    CABLE_DUCTS(ExposeCriteria.CABLE_DUCTS, R.string.expose_lbl_fitting_facility_cable_ducts, 3),
    GUEST_TERRACE(ExposeCriteria.GUEST_TERRACE, R.string.expose_lbl_fitting_facility_guest_terrace, 3),
    HOLIDAY_PROPERTY_PHONE(
        ExposeCriteria.HOLIDAY_PROPERTY_PHONE,
        R.string.expose_lbl_fitting_facility_holiday_property_phone,
        3
    ),
    LIBRARY(ExposeCriteria.LIBRARY, R.string.expose_lbl_fitting_facility_library, 3),
    PARCEL_DELIVERY_BOX(ExposeCriteria.PARCEL_DELIVERY_BOX, R.string.expose_lbl_fitting_facility_parcel_delivery_box, 3),
    EV_CHARGING_STATION(ExposeCriteria.EV_CHARGING_STATION, R.string.expose_lbl_fitting_ev_charging_station, 3),
    FIREPLACE(ExposeCriteria.FIREPLACE, R.string.expose_lbl_fitting_facility_fireplace, 3),
    SMART_HOME_SYSTEM(ExposeCriteria.SMART_HOME_SYSTEM, R.string.expose_lbl_fitting_facility_smart_home_system, 3),
    SPORTS_FACILITIES(ExposeCriteria.SPORTS_FACILITIES, R.string.expose_lbl_fitting_facility_sports_facilities, 3),
    STOREROOM(ExposeCriteria.STOREROOM, R.string.expose_lbl_fitting_facility_storeroom, 3),
    PHOTOVOLTAIC_SYSTEM(ExposeCriteria.PHOTOVOLTAIC_SYSTEM, R.string.expose_lbl_fitting_facility_photovoltaic_system, 3),
    WINTER_GARDEN(ExposeCriteria.WINTER_GARDEN, R.string.expose_lbl_fitting_facility_winter_garden, 3),
    WELLNESS_AREA(ExposeCriteria.WELLNESS_AREA, R.string.expose_lbl_fitting_facility_wellness_area, 3),
    SWIMMING_POOL(ExposeCriteria.SWIMMING_POOL, R.string.expose_lbl_fitting_facility_swimming_pool, 3),
    WASHING_DRYING_ROOM(ExposeCriteria.WASHING_DRYING_ROOM, R.string.expose_lbl_fitting_facility_washing_drying_room, 3),
    SAUNA(ExposeCriteria.SAUNA, R.string.expose_lbl_fitting_facility_sauna, 3),
    SHUTTER(ExposeCriteria.SHUTTER, R.string.expose_lbl_fitting_facility_shutter, 3),


    /**
     * Group 2 resumes after a group 3 block, so declaration order, and therefore ordinal order, is
     * not sorted by group.
     */
    AGE(ExposeCriteria.AGE, R.string.expose_lbl_object_age, 2),
    CONSTRUCTION_YEAR(ExposeCriteria.CONSTRUCTION_YEAR, R.string.expose_lbl_build_year, 2),
    FREE_FROM(ExposeCriteria.FREE_FROM, R.string.expose_lbl_available, 2),
    RENTED(ExposeCriteria.RENTED, R.string.expose_lbl_isrented, 2),
    RENTAL_INCOME(ExposeCriteria.RENTAL_INCOME, R.string.expose_lbl_rentalincomeactual, 2, R.plurals.format_euro),
    /**
     * FLOOR and NUMBER_OF_FLOORS use a string format resource rather than a plurals one.
     */
    FLOOR(ExposeCriteria.FLOOR, R.string.expose_lbl_level, 2, R.string.format_int),
    NUMBER_OF_FLOORS(ExposeCriteria.NUMBER_OF_FLOORS, R.string.expose_lbl_level_count, 2, R.string.format_int),
    LISTED(ExposeCriteria.LISTED, R.string.expose_lbl_hasmonumentprotection, 2),
    SUMMER_RESIDENCE_PRACTICAL(
        ExposeCriteria.SUITABLE_AS_HOLIDAYHOME,
        R.string.expose_lbl_isasholidayhomeusable_i18n,
        2
    ),
    INTERIOR_QUALITY(ExposeCriteria.INTERIOR_QUALITY, R.string.expose_lbl_facility_quality, 2),
    RENTAL_PERIOD_TYPE(ExposeCriteria.RENTAL_PERIOD_TYPE, R.string.expose_lbl_rental_period, 2),
    BUILDING_CERTIFICATES(ExposeCriteria.BUILDING_CERTIFICATES, R.string.building_certificates, 2),
    /**
     * Like PRICE, this entry has the no_information label and group -1.
     */
    RENTAL_PERIOD_DURATION(ExposeCriteria.RENTAL_PERIOD_DURATION, R.string.no_information, -1),


    /**
     * Group 3 continues here with counts, parking and equipment entries.
     */
    HAS_BALCONY_TERRACE_LOGGIA(
        ExposeCriteria.HAS_BALCONY_TERRACE_LOGGIA,
        R.string.expose_lbl_hasbalcony_terrace_loggia,
        3
    ),
    NUMBER_OF_BALCONIES(ExposeCriteria.NUMBER_OF_BALCONIES, R.string.expose_lbl_number_of_balconies, 3, R.string.format_int),
    NUMBER_OF_TERRACES(ExposeCriteria.NUMBER_OF_TERRACES, R.string.expose_lbl_number_of_terraces, 3, R.string.format_int),
    NUMBER_OF_LOGGIAS(ExposeCriteria.NUMBER_OF_LOGGIAS, R.string.expose_lbl_number_of_loggias, 3, R.string.format_int),
    NUMBER_OF_TOILETS(ExposeCriteria.NUMBER_OF_TOILETS, R.string.expose_lbl_number_of_toilets, 3, R.string.format_int),
    USABLE_FLOOR_SPACE(ExposeCriteria.USABLE_FLOOR_SPACE, R.string.expose_lbl_usable_floor_space, 3, R.plurals.format_area),
    NUMBER_OF_BEDROOMS(ExposeCriteria.NUMBER_OF_BEDROOMS, R.string.expose_lbl_bedrooms, 3, R.string.format_int),
    NUMBER_OF_BATHROOMS(ExposeCriteria.NUMBER_OF_BATHROOMS, R.string.expose_lbl_bathrooms, 3, R.string.format_int),
    PARKING_AVAILABLE(ExposeCriteria.PARKING_AVAILABLE, R.string.expose_lbl_parking_space, 3),
    PARKING_SPACE_TYPE(ExposeCriteria.PARKING_SPACE_TYPE, R.string.expose_lbl_parkingtype, 3),
    NUMBER_OF_PARKING_SPACES(
        ExposeCriteria.NUMBER_OF_PARKING_SPACES,
        R.string.expose_lbl_number_parking_slots,
        3,
        R.string.format_int
    ),
    PARKING_SPACE_PRICE_RENT(
        ExposeCriteria.PARKING_SPACE_PRICE_RENT,
        R.string.expose_lbl_parking_price_rent,
        3,
        R.plurals.format_euro
    ),
    PARKING_SPACE_PRICE_BUY(
        ExposeCriteria.PARKING_SPACE_PRICE_BUY,
        R.string.expose_lbl_parking_price_buy,
        3,
        R.plurals.format_euro
    ),
    GARDEN(ExposeCriteria.GARDEN, R.string.expose_lbl_hasgarden, 3),
    CELLAR(ExposeCriteria.CELLAR, R.string.expose_lbl_hasbasement, 3),
    GUEST_TOILET(ExposeCriteria.GUEST_TOILET, R.string.expose_lbl_hasguesttoilet, 3),
    AIR_CONDITIONING(ExposeCriteria.AIR_CONDITIONING, R.string.expose_lbl_air_conditioning, 3),
    BUILT_IN_KITCHEN(ExposeCriteria.BUILT_IN_KITCHEN, R.string.expose_lbl_fitted_kitchen, 3),
    /**
     * Named CEILING_HEIGHT but keyed by the HALL_HEIGHT criteria; it is formatted through the
     * meter plurals resource.
     */
    CEILING_HEIGHT(ExposeCriteria.HALL_HEIGHT, R.string.expose_lbl_ceiling_height, 3, R.plurals.format_meter),
    LIFT(ExposeCriteria.LIFT, R.string.expose_lbl_lift, 3),
    FREIGHT_LIFT(ExposeCriteria.FREIGHT_LIFT, R.string.expose_lbl_freight_lift, 3),
    HANDICAPPED_ACCESSIBLE(ExposeCriteria.HANDICAPPED_ACCESSIBLE, R.string.expose_lbl_barrierfree, 3),
    SUITABLE_FOR_WHEELCHAIRS(ExposeCriteria.SUITABLE_FOR_WHEELCHAIRS, R.string.expose_lbl_wheelchairaccessible, 3),
    SENIOR_CARE(ExposeCriteria.SENIOR_CARE, R.string.expose_lbl_senior_care, 3),
    /**
     * Keyed by PETS_ALLOWED_BOOLEAN, not a criteria named PETS_ALLOWED.
     */
    PETS_ALLOWED(ExposeCriteria.PETS_ALLOWED_BOOLEAN, R.string.expose_lbl_pets, 3),
    SERVICE_FEATURES(ExposeCriteria.SERVICE_FEATURES, R.string.expose_lbl_service_features, 3),

    /**
     * Group 4 holds heating and energy entries; only the two consumption and demand figures carry
     * a format.
     */
    HEATING_TYPES(ExposeCriteria.HEATING_TYPES, R.string.expose_lbl_heater_type, 4),
    FIRING_TYPES(ExposeCriteria.FIRING_TYPES, R.string.expose_lbl_heater_fuel, 4),
    ENERGY_CONSUMPTION(ExposeCriteria.ENERGY_CONSUMPTION, R.string.expose_lbl_energyconsumption, 4, R.plurals.format_kw_per_hour),
    ENERGY_CERTIFICATE_VALID_TO(ExposeCriteria.ENERGY_CERTIFICATE_VALID_TO, R.string.expose_lbl_energy_certificate_validto, 4),
    ENERGY_REQUIREMENT(ExposeCriteria.ENERGY_REQUIREMENT, R.string.expose_lbl_energy_requirement, 4),
    HEATING_DEMAND(ExposeCriteria.HEATING_DEMAND, R.string.expose_lbl_heating_demand, 4, R.plurals.format_kw_per_hour),
    HEATING_DEMAND_CLASS(ExposeCriteria.HEATING_DEMAND_CLASS, R.string.expose_lbl_heating_demand_class, 4),
    ENERGY_EFFICIENCY_CLASS(ExposeCriteria.ENERGY_EFFICIENCY_CLASS, R.string.expose_lbl_energy_efficiency_class, 4),
    ENERGY_EFFICIENCY_FACTOR(ExposeCriteria.ENERGY_EFFICIENCY_FACTOR, R.string.expose_lbl_energy_efficiency_value, 4),
    ENERGY_CONSUMPTION_CONTAINS_WARM_WATER(
        ExposeCriteria.ENERGY_CONSUMPTION_CONTAINS_WARM_WATER,
        R.string.expose_lbl_isenergyconsumtionwithwater,
        4
    ),
    /**
     * The semicolon ends the entry list; Kotlin requires it before the enum declares members.
     */
    ;

    /**
     * The four properties implement ExposeAttribute and are assigned once per constant by
     * whichever constructor the entry uses.
     */
    override val criteria: ExposeCriteria
    override val resId: Int
    override val group: Int
    /**
     * Holds either a plurals id or a string id, or -1 when the entry passed no format.
     */
    override val format: Int

    /**
     * Used by the entries that list three arguments; format becomes -1.
     */
    constructor(criteria: ExposeCriteria, resId: Int, group: Int) {
        this.criteria = criteria
        this.resId = resId
        this.group = group
        this.format = -1
    }

    /**
     * Used by the entries that list four arguments; the fourth argument is stored unchanged as
     * format.
     */
    constructor(criteria: ExposeCriteria, resId: Int, group: Int, formatResId: Int) {
        this.criteria = criteria
        this.resId = resId
        this.group = group
        this.format = formatResId
    }

    /**
     * Zero signals that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Every property is fixed per constant, so the ordinal alone identifies the value; for
     * example, PRICE writes 0 and HEATING_COSTS writes 1. Inserting or reordering constants
     * changes which constant a given ordinal names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ordinal)
    }

    companion object {
        // Restores the constant from the ordinal written by writeToParcel
        @JvmField
        val CREATOR: Parcelable.Creator<ExposeRentAttributes> = object : Parcelable.Creator<ExposeRentAttributes> {
            // Indexes values() with the int read; an int outside 0 until values().size throws
            // ArrayIndexOutOfBoundsException instead of returning null.
            override fun createFromParcel(parcel: Parcel): ExposeRentAttributes = values()[parcel.readInt()]

            // Gives an array of the requested size with every slot null, as the Parcelable.Creator
            // contract expects.
            override fun newArray(size: Int): Array<ExposeRentAttributes?> = arrayOfNulls(size)
        }

        /**
         * values() yields a new array of all constants in declaration order, which is spread into
         * an ArrayList typed as ExposeAttribute and copied back out. Each call therefore returns a
         * fresh array that callers may change without touching the enum.
         */
        fun getAttributes(): Array<ExposeAttribute> = arrayListOf<ExposeAttribute>(*values()).toTypedArray()
    }
}
