/*
 * Holds a fixed table of attributes for buy listings, where each constant links an ExposeCriteria
 * key to a label string resource, a group number and an optional format resource. The group values
 * used are 1 for prices and costs, 2 for areas, counts and object facts, 3 for features, parking
 * and services, and 4 for heating and energy. The two project entries use -1 instead. Each
 * constant is Parcelable: writing a constant stores only its ordinal, and reading one looks the
 * ordinal up in values(). Both directions therefore depend on the declaration order below.
 */
package at.is24.mobile.domain.expose.attribute

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

import at.is24.android.R
import at.is24.mobile.domain.expose.ExposeAttribute
import at.is24.mobile.domain.expose.ExposeCriteria


enum class ExposeBuyAttributes(
    override val criteria: ExposeCriteria,
    @StringRes override val resId: Int,
    override val group: Int,
    @PluralsRes @StringRes override val format: Int = -1
) : ExposeAttribute, Parcelable {

    /**
     * Group 1 holds price and cost entries. Most of them format their amount with the format_euro
     * plural.
     */
    PRICE(ExposeCriteria.PRICE, R.string.expose_attribute_price_label_buy, 1, R.plurals.format_euro),

    HEATING_COSTS(ExposeCriteria.HEATING_COSTS, R.string.expose_lbl_heating_costs, 1, R.plurals.format_euro),
    BASE_RENT(ExposeCriteria.BASE_RENT, R.string.expose_lbl_net_rent, 1, R.plurals.format_euro),
    TOTAL_RENT(ExposeCriteria.TOTAL_RENT, R.string.expose_lbl_budgetrent, 1, R.plurals.format_euro),
    TOTAL_COSTS(ExposeCriteria.TOTAL_COSTS, R.string.expose_lbl_total_costs, 1, R.plurals.format_euro),
    SERVICE_CHARGE(ExposeCriteria.SERVICE_CHARGE, R.string.expose_lbl_service_charge, 1, R.plurals.format_euro),
    MISC_COSTS(ExposeCriteria.MISC_COSTS, R.string.expose_lbl_misc_costs, 1, R.plurals.format_euro),
    /**
     * MISC_COSTS_DESCRIPTION is a free-text entry with no format argument, so its format is -1,
     * unlike the euro amounts around it.
     */
    MISC_COSTS_DESCRIPTION(ExposeCriteria.MISC_COSTS_DESCRIPTION, R.string.expose_lbl_misc_costs_description, 1),
    /**
     * VAT uses format_percent rather than format_euro, although it sits in the cost group.
     */
    VAT(ExposeCriteria.VAT, R.string.expose_lbl_vat, 1, R.plurals.format_percent),
    TURN_OVER_TAXES(ExposeCriteria.TURN_OVER_TAXES, R.string.expose_lbl_turn_over_taxes, 1, R.plurals.format_euro),

    COMPENSATION(ExposeCriteria.COMPENSATION, R.string.expose_lbl_compensation, 1, R.plurals.format_euro),
    DOWNPAYMENT(ExposeCriteria.DOWNPAYMENT, R.string.expose_lbl_downpayment, 1, R.plurals.format_euro),
    DEPOSIT(ExposeCriteria.DEPOSIT, R.string.expose_lbl_surety_i18n, 1, R.plurals.format_euro),
    DEPOSIT_NOTE(ExposeCriteria.DEPOSIT_NOTE, R.string.expose_lbl_surety_note, 1),
    /**
     * The constant name COURTAGE_NOTE differs from its criteria, COMMISSION_NOTE, so the two names
     * cannot be assumed to match.
     */
    COURTAGE_NOTE(ExposeCriteria.COMMISSION_NOTE, R.string.expose_lbl_courtage_note, 1),

    /**
     * Group 2 starts here and covers areas, counts and descriptive facts about the object. Area
     * entries use the format_area plural.
     */
    LIVING_SPACE(ExposeCriteria.LIVING_SPACE, R.string.expose_lbl_living_space, 2, R.plurals.format_area),
    PLOT_AREA(ExposeCriteria.PLOT_AREA, R.string.expose_lbl_plot_area, 2, R.plurals.format_area),
    TOTAL_AREA(ExposeCriteria.TOTAL_AREA, R.string.expose_lbl_total_area, 2, R.plurals.format_area),
    /**
     * ROOMS and ROOMS_RANGE share the label expose_lbl_number_rooms. They differ in criteria and
     * format: a plural one-digit format for a single value, and a plain string resource for a
     * range.
     */
    ROOMS(ExposeCriteria.NUMBER_OF_ROOMS, R.string.expose_lbl_number_rooms, 2, R.plurals.format_one_digit),
    ROOMS_RANGE(ExposeCriteria.NUMBER_OF_ROOMS_RANGE, R.string.expose_lbl_number_rooms, 2, R.string.expose_keyfact_room_range),
    BALCON_AREA(ExposeCriteria.BALCONY_AREA, R.string.expose_lbl_balcony_area, 2, R.plurals.format_area),
    GARDEN_AREA(ExposeCriteria.GARDEN_AREA, R.string.expose_lbl_garden_area, 2, R.plurals.format_area),
    TERRACE_AREA(ExposeCriteria.TERRACE_AREA, R.string.expose_lbl_terrace_area, 2, R.plurals.format_area),
    CELLAR_AREA(ExposeCriteria.CELLAR_AREA, R.string.expose_lbl_cellar_area, 2, R.plurals.format_area),
    ATTIC_AREA(ExposeCriteria.ATTIC_AREA, R.string.expose_lbl_attic_area, 2, R.plurals.format_area),
    RENTABLE_AREA(ExposeCriteria.RENTABLE_AREA, R.string.expose_lbl_rentable_area, 2, R.plurals.format_area),
    /**
     * format_int is a string resource, not a plural, so any consumer of format must handle both
     * resource kinds.
     */
    NUMBER_OF_APARTMENTS(ExposeCriteria.NUMBER_OF_APARTMENTS, R.string.expose_lbl_number_of_appartments, 2, R.string.format_int),
    NUMBER_OF_COMMERCIAL_UNITS(ExposeCriteria.NUMBER_OF_COMMERCIAL_UNITS, R.string.expose_lbl_number_of_commercial_units, 2, R.string.format_int),
    MIN_DIVISIBLE_AREA(ExposeCriteria.MIN_DIVISIBLE_AREA, R.string.expose_lbl_min_divisible, 2, R.plurals.format_area),
    USABLE_FLOOR_SPACE(ExposeCriteria.USABLE_FLOOR_SPACE, R.string.expose_lbl_usable_floor_space, 2, R.plurals.format_area),
    /**
     * Entries from here to BUILDING_CERTIFICATES mostly have no format, so they keep -1.
     * RENTAL_INCOME, FLOOR and NUMBER_OF_FLOORS are the exceptions.
     */
    MARKETING_TYPE(ExposeCriteria.MARKETING_TYPE, R.string.expose_lbl_commercialization_type, 2),
    OBJECT_TYPE(ExposeCriteria.OBJECT_TYPE, R.string.expose_lbl_objecttype, 2),
    INTERIOR_QUALITY(ExposeCriteria.INTERIOR_QUALITY, R.string.expose_lbl_facility_quality, 2),
    LAST_REFURBISHMENT(ExposeCriteria.LAST_REFURBISHMENT, R.string.expose_lbl_last_update, 2),
    CONDITION(ExposeCriteria.CONDITION, R.string.expose_lbl_object_status, 2),
    FLOOR_TYPE(ExposeCriteria.FLOOR_TYPE, R.string.expose_lbl_floor_type, 2),
    SHAPE_OF_ROOF(ExposeCriteria.SHAPE_OF_ROOF, R.string.expose_lbl_shape_of_roof, 2),
    CONSTRUCTION_YEAR(ExposeCriteria.CONSTRUCTION_YEAR, R.string.expose_lbl_build_year, 2),
    FREE_FROM(ExposeCriteria.FREE_FROM, R.string.expose_lbl_available, 2),
    RENTED(ExposeCriteria.RENTED, R.string.expose_lbl_isrented, 2),
    RENTAL_INCOME(ExposeCriteria.RENTAL_INCOME, R.string.expose_lbl_rentalincomeactual, 2, R.plurals.format_euro),
    FLOOR(ExposeCriteria.FLOOR, R.string.expose_lbl_level, 2, R.string.format_int),
    NUMBER_OF_FLOORS(ExposeCriteria.NUMBER_OF_FLOORS, R.string.expose_lbl_level_count, 2, R.string.format_int),
    LISTED(ExposeCriteria.LISTED, R.string.expose_lbl_hasmonumentprotection, 2),
    SUMMER_RESIDENCE_PRACTICAL(ExposeCriteria.SUITABLE_AS_HOLIDAYHOME, R.string.expose_lbl_isasholidayhomeusable_i18n, 2),
    BUILDING_CERTIFICATES(ExposeCriteria.BUILDING_CERTIFICATES, R.string.building_certificates, 2),

    /**
     * Group 3 covers equipment and features. Counts use format_int, and yes/no style features pass
     * no format.
     */
    NUMBER_OF_BEDROOMS(ExposeCriteria.NUMBER_OF_BEDROOMS, R.string.expose_lbl_bedrooms, 3, R.string.format_int),
    NUMBER_OF_BATHROOMS(ExposeCriteria.NUMBER_OF_BATHROOMS, R.string.expose_lbl_bathrooms, 3, R.string.format_int),
    HAS_BALCONY_TERRACE_LOGGIA(
        ExposeCriteria.HAS_BALCONY_TERRACE_LOGGIA,
        R.string.expose_lbl_hasbalcony_terrace_loggia,
        3
    ),
    NUMBER_OF_BALCONIES(ExposeCriteria.NUMBER_OF_BALCONIES, R.string.expose_lbl_number_of_balconies, 3, R.string.format_int),
    NUMBER_OF_TERRACES(ExposeCriteria.NUMBER_OF_TERRACES, R.string.expose_lbl_number_of_terraces, 3, R.string.format_int),
    NUMBER_OF_LOGGIAS(ExposeCriteria.NUMBER_OF_LOGGIAS, R.string.expose_lbl_number_of_loggias, 3, R.string.format_int),
    GARDEN(ExposeCriteria.GARDEN, R.string.expose_lbl_hasgarden, 3),
    CELLAR(ExposeCriteria.CELLAR, R.string.expose_lbl_hasbasement, 3),
    GUEST_TOILET(ExposeCriteria.GUEST_TOILET, R.string.expose_lbl_hasguesttoilet, 3),
    NUMBER_OF_TOILETS(ExposeCriteria.NUMBER_OF_TOILETS, R.string.expose_lbl_number_of_toilets, 3, R.string.format_int),
    AIR_CONDITIONING(ExposeCriteria.AIR_CONDITIONING, R.string.expose_lbl_air_conditioning, 3),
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
    BUILT_IN_KITCHEN(ExposeCriteria.BUILT_IN_KITCHEN, R.string.expose_lbl_fitted_kitchen, 3),
    /**
     * CEILING_HEIGHT is keyed by the HALL_HEIGHT criteria and uses the format_meter plural.
     */
    CEILING_HEIGHT(ExposeCriteria.HALL_HEIGHT, R.string.expose_lbl_ceiling_height, 3, R.plurals.format_meter),
    LIFT(ExposeCriteria.LIFT, R.string.expose_lbl_lift, 3),
    FREIGHT_LIFT(ExposeCriteria.FREIGHT_LIFT, R.string.expose_lbl_freight_lift, 3),
    HANDICAPPED_ACCESSIBLE(ExposeCriteria.HANDICAPPED_ACCESSIBLE, R.string.expose_lbl_barrierfree, 3),
    SUITABLE_FOR_WHEELCHAIRS(ExposeCriteria.SUITABLE_FOR_WHEELCHAIRS, R.string.expose_lbl_wheelchairaccessible, 3),
    SENIOR_CARE(ExposeCriteria.SENIOR_CARE, R.string.expose_lbl_senior_care, 3),
    /**
     * PETS_ALLOWED is bound to PETS_ALLOWED_BOOLEAN and not to a criteria named PETS_ALLOWED.
     */
    PETS_ALLOWED(ExposeCriteria.PETS_ALLOWED_BOOLEAN, R.string.expose_lbl_pets, 3),

    /**
     * The parking entries stay in group 3. They have separate rent and buy price entries, both in
     * euro, plus a format_int count.
     */
    PARKING_AVAILABLE(ExposeCriteria.PARKING_AVAILABLE, R.string.expose_lbl_parking_space, 3),
    PARKING_SPACE_TYPE(ExposeCriteria.PARKING_SPACE_TYPE, R.string.expose_lbl_parkingtype, 3),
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
    NUMBER_OF_PARKING_SPACES(ExposeCriteria.NUMBER_OF_PARKING_SPACES, R.string.expose_lbl_number_parking_slots, 3, R.string.format_int),
    SERVICE_FEATURES(ExposeCriteria.SERVICE_FEATURES, R.string.expose_lbl_service_features, 3),

    /**
     * Group 4 holds heating and energy data. Only ENERGY_CONSUMPTION and HEATING_DEMAND have a
     * format, format_kw_per_hour.
     */
    HEATING_TYPES(ExposeCriteria.HEATING_TYPES, R.string.expose_lbl_heater_type, 4),
    FIRING_TYPES(ExposeCriteria.FIRING_TYPES, R.string.expose_lbl_heater_fuel, 4),
    ENERGY_CONSUMPTION(ExposeCriteria.ENERGY_CONSUMPTION, R.string.expose_lbl_energyconsumption, 4, R.plurals.format_kw_per_hour),
    ENERGY_CERTIFICATE_VALID_TO(ExposeCriteria.ENERGY_CERTIFICATE_VALID_TO, R.string.expose_lbl_energy_certificate_validto, 4),
    ENERGY_REQUIREMENT(ExposeCriteria.ENERGY_REQUIREMENT, R.string.expose_lbl_energy_requirement, 4),
    HEATING_DEMAND(ExposeCriteria.HEATING_DEMAND, R.string.expose_lbl_heating_demand, 4, R.plurals.format_kw_per_hour),
    HEATING_DEMAND_CLASS(ExposeCriteria.HEATING_DEMAND_CLASS, R.string.expose_lbl_heating_demand_class, 4),
    ENERGY_EFFICIENCY_CLASS(ExposeCriteria.ENERGY_EFFICIENCY_CLASS, R.string.expose_lbl_energy_efficiency_class, 4),
    /**
     * ENERGY_EFFICIENCY_FACTOR has no format, so its value gets no unit formatting from this
     * entry.
     */
    ENERGY_EFFICIENCY_FACTOR(ExposeCriteria.ENERGY_EFFICIENCY_FACTOR, R.string.expose_lbl_energy_efficiency_value, 4),
    ENERGY_CONSUMPTION_CONTAINS_WARM_WATER(
        ExposeCriteria.ENERGY_CONSUMPTION_CONTAINS_WARM_WATER,
        R.string.expose_lbl_isenergyconsumtionwithwater,
        4
    ),

    /**
     * The two project entries use group -1 and the no_information label. This sets them apart from
     * the numbered groups 1 to 4.
     */
    PROJECT_OBJECT_STATE(ExposeCriteria.PROJECT_OBJECT_STATE, R.string.no_information, -1),
    /**
     * The semicolon ends the constant list. Adding or reordering any constant above shifts the
     * ordinals that writeToParcel stores.
     */
    PROJECT_STATE(ExposeCriteria.PROJECT_STATE, R.string.no_information, -1);

    /**
     * Returns 0 because the parcel holds only an int and no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes just the ordinal. For example, PRICE writes 0 and BASE_RENT writes 2. The reader must
     * run with the same constant order for the value to map back correctly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ordinal)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ExposeBuyAttributes> {
            // Reads the int and indexes values() with it. For example, 2 gives BASE_RENT. An index
            // outside 0 until the constant count throws ArrayIndexOutOfBoundsException.
            override fun createFromParcel(source: Parcel) = values()[source.readInt()]
            // Returns an array of the requested size with every slot null, for Parcel to fill.
            override fun newArray(size: Int) = arrayOfNulls<ExposeBuyAttributes>(size)
        }
    }
}
