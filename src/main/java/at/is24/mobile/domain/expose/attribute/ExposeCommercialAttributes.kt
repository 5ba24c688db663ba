/*
 * Lists the attributes shown for a commercial listing. Each constant pairs an ExposeCriteria with
 * a label string resource, an optional format resource and a display group number. Constants are
 * declared group by group, 1 through 4, so declaration order is also the order in which values()
 * and attributes return them. A constant crosses a Parcel as its ordinal alone: writeToParcel
 * stores the ordinal and CREATOR indexes values() with it, so both sides depend on the same
 * constant order.
 */
package at.is24.mobile.domain.expose.attribute

import android.os.Parcel
import android.os.Parcelable

import at.is24.android.R
import at.is24.mobile.domain.expose.ExposeAttribute
import at.is24.mobile.domain.expose.ExposeCriteria

/**
 * The constructor parameters implement the ExposeAttribute properties. Format defaults to -1, so
 * entries that pass no format resource, such as MISC_COSTS_DESCRIPTION or DEPOSIT_NOTE, carry -1
 * instead of a resource id. Ordinals are part of the parcel format, so inserting, removing or
 * reordering constants changes which constant a given integer restores to.
 */
enum class ExposeCommercialAttributes(
	override val criteria: ExposeCriteria,
	override val resId: Int,
	override val group: Int,
	override val format: Int = -1
) : ExposeAttribute, Parcelable {

	/**
	 * Group 1 holds the cost entries. Most use the euro plurals format, VAT uses the percent
	 * format and OPEN_AREA the area format, while the text notes keep the -1 default.
	 */
	PRICE(criteria = ExposeCriteria.PRICE, resId = R.string.expose_lbl_price, format = R.plurals.format_euro, group = 1),
	HEATING_COSTS(criteria = ExposeCriteria.HEATING_COSTS, resId = R.string.expose_lbl_heating_costs, format = R.plurals.format_euro, group = 1),
	BASE_RENT(criteria = ExposeCriteria.BASE_RENT, resId = R.string.expose_lbl_net_rent, format = R.plurals.format_euro, group = 1),
	TOTAL_RENT(criteria = ExposeCriteria.TOTAL_RENT, resId = R.string.expose_lbl_budgetrent, format = R.plurals.format_euro, group = 1),
	TOTAL_COSTS(criteria = ExposeCriteria.TOTAL_COSTS, resId = R.string.expose_lbl_total_costs, format = R.plurals.format_euro, group = 1),
	SERVICE_CHARGE(criteria = ExposeCriteria.SERVICE_CHARGE, resId = R.string.expose_lbl_service_charge, format = R.plurals.format_euro, group = 1),
	MISC_COSTS(criteria = ExposeCriteria.MISC_COSTS, resId = R.string.expose_lbl_misc_costs, format = R.plurals.format_euro, group = 1),
	MISC_COSTS_DESCRIPTION(criteria = ExposeCriteria.MISC_COSTS_DESCRIPTION, resId = R.string.expose_lbl_misc_costs_description, group = 1),
	VAT(criteria = ExposeCriteria.VAT, resId = R.string.expose_lbl_vat, format = R.plurals.format_percent, group = 1),
	TURN_OVER_TAXES(criteria = ExposeCriteria.TURN_OVER_TAXES, resId = R.string.expose_lbl_turn_over_taxes, format = R.plurals.format_euro, group = 1),
	COMPENSATION(criteria = ExposeCriteria.COMPENSATION, resId = R.string.expose_lbl_compensation, format = R.plurals.format_euro, group = 1),
	DOWNPAYMENT(criteria = ExposeCriteria.DOWNPAYMENT, resId = R.string.expose_lbl_downpayment, format = R.plurals.format_euro, group = 1),
	DEPOSIT(criteria = ExposeCriteria.DEPOSIT, resId = R.string.expose_lbl_surety_i18n, format = R.plurals.format_euro, group = 1),
	DEPOSIT_NOTE(criteria = ExposeCriteria.DEPOSIT_NOTE, resId = R.string.expose_lbl_surety_note, group = 1),
	OPEN_AREA(criteria = ExposeCriteria.OPEN_AREA, resId = R.string.expose_lbl_open_area, format = R.plurals.format_area, group = 1),
	/**
	 * The constant name and its criteria differ here: COURTAGE_NOTE uses COMMISSION_NOTE, just as
	 * CEILING_HEIGHT uses HALL_HEIGHT and AUTO_LIFT uses LIFTING_PLATTFORM. Constants therefore
	 * cannot be paired with ExposeCriteria by name.
	 */
	COURTAGE_NOTE(criteria = ExposeCriteria.COMMISSION_NOTE, resId = R.string.expose_lbl_courtage_note, group = 1),

	/**
	 * Group 2 starts here. ROOMS uses a plurals resource while ROOMS_RANGE uses a string resource,
	 * so the format field holds both plurals and string ids and its resource type depends on the
	 * entry.
	 */
	ROOMS(criteria = ExposeCriteria.NUMBER_OF_ROOMS, resId = R.string.expose_lbl_number_rooms_commercial, format = R.plurals.format_one_digit, group = 2),
	/**
	 * This constant shares its label resource with ROOMS; only the criteria and the format differ.
	 */
	ROOMS_RANGE(criteria = ExposeCriteria.NUMBER_OF_ROOMS_RANGE, resId = R.string.expose_lbl_number_rooms_commercial, format = R.string.expose_keyfact_room_range, group = 2),
	MARKETING_TYPE(criteria = ExposeCriteria.MARKETING_TYPE, resId = R.string.expose_lbl_commercialization_type, group = 2),
	OBJECT_TYPE(criteria = ExposeCriteria.OBJECT_TYPE, resId = R.string.expose_lbl_objecttype, group = 2),
	INTERIOR_QUALITY(criteria = ExposeCriteria.INTERIOR_QUALITY, resId = R.string.expose_lbl_facility_quality, group = 2),
	FREE_FROM(criteria = ExposeCriteria.FREE_FROM, resId = R.string.expose_lbl_available, group = 2),
	RENTAL_PERIOD_TYPE(criteria = ExposeCriteria.RENTAL_PERIOD_TYPE, resId = R.string.expose_lbl_rental_period, group = 2),
	/**
	 * This is the only entry with group -1, outside the 1 to 4 range the others use, and its label
	 * is the no_information string rather than an expose label.
	 */
	RENTAL_PERIOD_DURATION(criteria = ExposeCriteria.RENTAL_PERIOD_DURATION, resId = R.string.no_information, group = -1),
	PLOT_AREA(criteria = ExposeCriteria.PLOT_AREA, resId = R.string.expose_lbl_plot_area, format = R.plurals.format_area, group = 2),
	USABLE_FLOOR_SPACE(criteria = ExposeCriteria.USABLE_FLOOR_SPACE, resId = R.string.expose_lbl_usable_floor_space, format = R.plurals.format_area, group = 2),
	SHOP_AREA(criteria = ExposeCriteria.SHOP_AREA, resId = R.string.expose_lbl_shop_area, format = R.plurals.format_area, group = 2),
	SELLING_AREA(criteria = ExposeCriteria.SELLING_AREA, resId = R.string.expose_lbl_selling_area, format = R.plurals.format_area, group = 2),
	OFFICE_AREA(criteria = ExposeCriteria.OFFICE_AREA, resId = R.string.expose_lbl_office_area, format = R.plurals.format_area, group = 2),
	STORAGE_AREA(criteria = ExposeCriteria.STORAGE_AREA, resId = R.string.expose_lbl_storage_area, format = R.plurals.format_area, group = 2),
	HEATABLE_AREA(criteria = ExposeCriteria.HEATABLE_AREA, resId = R.string.expose_lbl_heatable_area, format = R.plurals.format_area, group = 2),
	WINDOW_FACADE_LENGTH(criteria = ExposeCriteria.WINDOW_FACADE_LENGTH, resId = R.string.expose_lbl_window_facade_length, format = R.plurals.format_meter, group = 2),
	WINDOW_FACADE_AREA(criteria = ExposeCriteria.WINDOW_FACADE_AREA, resId = R.string.expose_lbl_window_facade_area, format = R.plurals.format_area, group = 2),
	ADMINISTRATION_AREA(criteria = ExposeCriteria.ADMINISTRATION_AREA, resId = R.string.expose_lbl_administration_area_size, format = R.plurals.format_area, group = 2),
	MISCELLANEOUS_AREA(criteria = ExposeCriteria.MISCELLANEOUS_AREA, resId = R.string.expose_lbl_miscellaneus_area_size, format = R.plurals.format_area, group = 2),
	MIN_DIVISIBLE_AREA(criteria = ExposeCriteria.MIN_DIVISIBLE_AREA, resId = R.string.expose_lbl_min_divisible, format = R.plurals.format_area, group = 2),
	DIVISIBLE_OFFICE_AREA(criteria = ExposeCriteria.DIVISIBLE_OFFICE_AREA, resId = R.string.expose_lbl_min_divisible_office, format = R.plurals.format_area, group = 2),
	RENTED(criteria = ExposeCriteria.RENTED, resId = R.string.expose_lbl_isrented, group = 2),
	RENTAL_INCOME(criteria = ExposeCriteria.RENTAL_INCOME, resId = R.string.expose_lbl_rentalincomeactual, format = R.plurals.format_euro, group = 2),
	/**
	 * FLOOR and NUMBER_OF_FLOORS use the format_int string rather than a plurals resource.
	 */
	FLOOR(criteria = ExposeCriteria.FLOOR, resId = R.string.expose_lbl_level, format = R.string.format_int, group = 2),
	NUMBER_OF_FLOORS(criteria = ExposeCriteria.NUMBER_OF_FLOORS, resId = R.string.expose_lbl_level_count, format = R.string.format_int, group = 2),
	LISTED(criteria = ExposeCriteria.LISTED, resId = R.string.expose_lbl_hasmonumentprotection, group = 2),
	LAST_REFURBISHMENT(criteria = ExposeCriteria.LAST_REFURBISHMENT, resId = R.string.expose_lbl_last_update, group = 2),
	CONDITION(criteria = ExposeCriteria.CONDITION, resId = R.string.expose_lbl_object_status, group = 2),
	FLOOR_TYPE(criteria = ExposeCriteria.FLOOR_TYPE, resId = R.string.expose_lbl_floor_type, group = 2),
	SHAPE_OF_ROOF(criteria = ExposeCriteria.SHAPE_OF_ROOF, resId = R.string.expose_lbl_shape_of_roof, group = 2),
	AGE(criteria = ExposeCriteria.AGE, resId = R.string.expose_lbl_object_age, group = 2),
	CONSTRUCTION_YEAR(criteria = ExposeCriteria.CONSTRUCTION_YEAR, resId = R.string.expose_lbl_build_year, group = 2),
	BUILDING_CERTIFICATES(criteria = ExposeCriteria.BUILDING_CERTIFICATES, resId = R.string.building_certificates, group = 2),

	/**
	 * Group 3 starts here. Counts use format_int, format_seats or format_room, while features such
	 * as GARDEN or LIFT carry no format.
	 */
	NUMBER_OF_BATHROOMS(criteria = ExposeCriteria.NUMBER_OF_BATHROOMS, resId = R.string.expose_lbl_bathrooms_commercial, format = R.string.format_int, group = 3),
	NUMBER_SEATS(criteria = ExposeCriteria.NUMBER_SEATS, resId = R.string.expose_lbl_number_seats, format = R.string.format_seats, group = 3),
	NUMBER_BEDS(criteria = ExposeCriteria.NUMBER_BEDS, resId = R.string.expose_lbl_number_beds, format = R.string.format_int, group = 3),
	NUMBER_OF_CONFERENCEROOMS(criteria = ExposeCriteria.NUMBER_OF_CONFERENCEROOMS, resId = R.string.expose_lbl_number_conference_rooms, format = R.plurals.format_room, group = 3),
	HAS_BALCONY_TERRACE_LOGGIA(criteria = ExposeCriteria.HAS_BALCONY_TERRACE_LOGGIA, resId = R.string.expose_lbl_hasbalcony_terrace_loggia, group = 3),
	NUMBER_OF_BALCONIES(criteria = ExposeCriteria.NUMBER_OF_BALCONIES, resId = R.string.expose_lbl_number_of_balconies, format = R.string.format_int, group = 3),
	NUMBER_OF_TERRACES(criteria = ExposeCriteria.NUMBER_OF_TERRACES, resId = R.string.expose_lbl_number_of_terraces, format = R.string.format_int, group = 3),
	NUMBER_OF_LOGGIAS(criteria = ExposeCriteria.NUMBER_OF_LOGGIAS, resId = R.string.expose_lbl_number_of_loggias, format = R.string.format_int, group = 3),
	PARKING_SPACE_TYPE(criteria = ExposeCriteria.PARKING_SPACE_TYPE, resId = R.string.expose_lbl_parkingtype, group = 3),
	NUMBER_OF_PARKING_SPACES(criteria = ExposeCriteria.NUMBER_OF_PARKING_SPACES, resId = R.string.expose_lbl_number_parking_slots, format = R.string.format_int, group = 3),
	GARDEN(criteria = ExposeCriteria.GARDEN, resId = R.string.expose_lbl_hasgarden, group = 3),
	CELLAR(criteria = ExposeCriteria.CELLAR, resId = R.string.expose_lbl_hasbasement, group = 3),
	CELLAR_AREA(criteria = ExposeCriteria.CELLAR_AREA, resId = R.string.expose_lbl_cellar_area, format = R.plurals.format_area, group = 3),
	GUEST_TOILET(criteria = ExposeCriteria.GUEST_TOILET, resId = R.string.expose_lbl_hasguesttoilet, group = 3),
	AIR_CONDITIONING(criteria = ExposeCriteria.AIR_CONDITIONING, resId = R.string.expose_lbl_air_conditioning, group = 3),
	NETWORK_INFRASTRUCTURE(criteria = ExposeCriteria.NETWORK_INFRASTRUCTURE, resId = R.string.expose_lbl_network_infrastructure, group = 3),
	BUILT_IN_KITCHEN(criteria = ExposeCriteria.BUILT_IN_KITCHEN, resId = R.string.expose_lbl_fitted_kitchen, group = 3),
	NUISANCE(criteria = ExposeCriteria.NUISANCE, resId = R.string.expose_lbl_nuisance, group = 3),
	/**
	 * This constant reads the HALL_HEIGHT criteria and formats it with the meter plurals.
	 */
	CEILING_HEIGHT(criteria = ExposeCriteria.HALL_HEIGHT, resId = R.string.expose_lbl_ceiling_height, format = R.plurals.format_meter, group = 3),
	LIFT(criteria = ExposeCriteria.LIFT, resId = R.string.expose_lbl_lift, group = 3),
	FREIGHT_LIFT(criteria = ExposeCriteria.FREIGHT_LIFT, resId = R.string.expose_lbl_freight_lift, group = 3),
	AUTO_LIFT(criteria = ExposeCriteria.LIFTING_PLATTFORM, resId = R.string.expose_lbl_auto_lift, group = 3),
	RAMP(criteria = ExposeCriteria.RAMP, resId = R.string.expose_lbl_ramp, group = 3),
	CRANE(criteria = ExposeCriteria.CRANE, resId = R.string.expose_lbl_crane, group = 3),
	HANDICAPPED_ACCESSIBLE(criteria = ExposeCriteria.HANDICAPPED_ACCESSIBLE, resId = R.string.expose_lbl_barrierfree, group = 3),
	SUITABLE_FOR_WHEELCHAIRS(criteria = ExposeCriteria.SUITABLE_FOR_WHEELCHAIRS, resId = R.string.expose_lbl_wheelchairaccessible, group = 3),

	/**
	 * Group 4 starts here, with the heating and energy entries. Only ENERGY_CONSUMPTION and
	 * HEATING_DEMAND have a format, the kWh plurals.
	 */
	HEATING_TYPES(criteria = ExposeCriteria.HEATING_TYPES, resId = R.string.expose_lbl_heater_type, group = 4),
	FIRING_TYPES(criteria = ExposeCriteria.FIRING_TYPES, resId = R.string.expose_lbl_heater_fuel, group = 4),
	ENERGY_CONSUMPTION(criteria = ExposeCriteria.ENERGY_CONSUMPTION, resId = R.string.expose_lbl_energyconsumption, format = R.plurals.format_kw_per_hour, group = 4),
	ENERGY_CERTIFICATE_VALID_TO(criteria = ExposeCriteria.ENERGY_CERTIFICATE_VALID_TO, resId = R.string.expose_lbl_energy_certificate_validto, group = 4),
	ENERGY_REQUIREMENT(criteria = ExposeCriteria.ENERGY_REQUIREMENT, resId = R.string.expose_lbl_energy_requirement, group = 4),
	HEATING_DEMAND(criteria = ExposeCriteria.HEATING_DEMAND, resId = R.string.expose_lbl_heating_demand, format = R.plurals.format_kw_per_hour, group = 4),
	HEATING_DEMAND_CLASS(criteria = ExposeCriteria.HEATING_DEMAND_CLASS, resId = R.string.expose_lbl_heating_demand_class, group = 4),
	ENERGY_EFFICIENCY_CLASS(criteria = ExposeCriteria.ENERGY_EFFICIENCY_CLASS, resId = R.string.expose_lbl_energy_efficiency_class, group = 4),
	ENERGY_EFFICIENCY_FACTOR(criteria = ExposeCriteria.ENERGY_EFFICIENCY_FACTOR, resId = R.string.expose_lbl_energy_efficiency_value, group = 4),
	ENERGY_CONSUMPTION_CONTAINS_WARM_WATER(criteria = ExposeCriteria.ENERGY_CONSUMPTION_CONTAINS_WARM_WATER, resId = R.string.expose_lbl_isenergyconsumtionwithwater, group = 4);

	/**
	 * Returns 0 because the parcel holds only an int and no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Writes just the ordinal. The criteria, label, group and format are not written, since the
	 * enum constant itself supplies them again on read.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(ordinal)
	}

	companion object {

		// Restores the constant from the ordinal written by writeToParcel
		@JvmField val CREATOR: Parcelable.Creator<ExposeCommercialAttributes> =
			object : Parcelable.Creator<ExposeCommercialAttributes> {
				// values() is indexed directly, so an int outside 0 until the constant count
				// throws ArrayIndexOutOfBoundsException. For example, reading 3 gives TOTAL_RENT,
				// but only if the writer used the same constant order.
				override fun createFromParcel(source: Parcel): ExposeCommercialAttributes =
					values()[source.readInt()]

				// Returns an array of nulls of the requested size for the framework to fill.
				override fun newArray(size: Int): Array<ExposeCommercialAttributes?> =
					arrayOfNulls(size)
			}

		/**
		 * The getter builds a fresh array on every read, so a caller that changes the result does
		 * not affect other callers.
		 */
		val attributes: Array<ExposeAttribute>
			get() {
				// values() returns a new array of the constants in declaration order, with PRICE
				// first.
				val ordinals = values()
				// Spreading the constants into arrayListOf widens the element type to
				// ExposeAttribute, and toTypedArray then yields an Array<ExposeAttribute>. The
				// Array<ExposeCommercialAttributes> from values() would not fit, because Kotlin
				// arrays are invariant.
				return arrayListOf<ExposeAttribute>(*ordinals).toTypedArray()
			}
	}
}
