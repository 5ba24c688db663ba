/*
 * Enumerates the property object types, each with a display string resource and the name used by
 * the REST API, and parcels an entry by its enum name. Reading a parcel looks that name up with
 * valueOf, so parcels carry enum names and never restapiName.
 */
package at.is24.mobile.domain.expose.type

import android.os.Parcel
import android.os.Parcelable
import at.is24.android.R
import at.is24.mobile.domain.ValueEnum

/**
 * Several entries share one string resource, so the displayed text alone does not tell them apart;
 * only the entry itself or its restapiName does.
 */
@Suppress("EnumEntryName")
enum class ObjectType constructor(
    override val resId: Int,
    override val restapiName: String
) : ValueEnum, Parcelable {

    SINGLE_FAMILY_HOUSE(R.string.ot_house_onefamily, "SINGLE_FAMILY_HOUSE"),

    MID_TERRACE_HOUSE(R.string.ot_house_mid_terracehouse, "MID_TERRACE_HOUSE"),

    END_TERRACE_HOUSE(R.string.ot_house_end_terracehouse, "END_TERRACE_HOUSE"),

    MULTI_FAMILY_HOUSE(R.string.ot_house_multifamily, "MULTI_FAMILY_HOUSE"),

    BUNGALOW(R.string.ot_house_bungalow, "BUNGALOW"),

    FARMHOUSE(R.string.ot_house_farmhouse, "FARMHOUSE"),

    SEMIDETACHED_HOUSE(R.string.ot_house_semi, "SEMIDETACHED_HOUSE"),

    TOWN_HOUSE(R.string.ot_townhouse, "TOWN_HOUSE"),

    MISCELLANEOUS_HOUSE(R.string.ot_house_misc, "MISCELLANEOUS_HOUSE"),

    VILLA(R.string.ot_house_villa, "VILLA"),

    CASTLE_MANOR_HOUSE(R.string.ot_house_castle_manor, "CASTLE_MANOR_HOUSE"),

    SPECIAL_REAL_ESTATE(R.string.ot_house_special, "SPECIAL_REAL_ESTATE"),

    OTHER_REAL_ESTATE(R.string.ot_object_other, "OTHER_REAL_ESTATE"),

    TERRACE_HOUSE(R.string.ot_house_terracehouse, "TERRACE_HOUSE"),

    ROOF_STOREY(R.string.ot_apartment_roof_storey, "ROOF_STOREY"),

    ROUGHATTIC(R.string.ot_apartment_roughattic, "ROUGHATTIC"),

    LOFT(R.string.ot_apartment_loft, "LOFT"),

    MAISONETTE(R.string.ot_apartment_maisonette, "MAISONETTE"),

    PENTHOUSE(R.string.ot_apartment_penthouse, "PENTHOUSE"),

    TERRACED_FLAT(R.string.ot_apartment_terraced_flat, "TERRACED_FLAT"),

    GROUND_FLOOR(R.string.ot_apartment_ground_floor, "GROUND_FLOOR"),

    APARTMENT(R.string.ot_apartment_apartment, "APARTMENT"),

    APARTMENTHOUSE(R.string.ot_apartment_apartmenthouse, "APARTMENTHOUSE"),

    /**
     * This is the one entry whose REST name differs from its enum name: code matching on
     * restapiName must use RAISED_GROUND_FLOOR, while parcels carry FLOOR_APARTMENT.
     */
    FLOOR_APARTMENT(R.string.ot_apartment_raised_ground_floor, "RAISED_GROUND_FLOOR"),

    HALF_BASEMENT(R.string.ot_apartment_souterrain, "HALF_BASEMENT"),

    OTHER(R.string.ot_miscellaneous, "OTHER"),

    SHARED_OFFICE_SPACE(R.string.ot_shared_office_space, "SHARED_OFFICE_SPACE"),

    EXHIBITION_SPACE(R.string.ot_exhibition_space, "EXHIBITION_SPACE"),

    OFFICE_BUILDING(R.string.ot_office_building, "OFFICE_BUILDING"),

    OFFICE(R.string.ot_office, "OFFICE"),

    /**
     * Shares ot_office with OFFICE.
     */
    SPECIAL_OFFICE(R.string.ot_office, "SPECIAL_OFFICE"),

    DOCTORS_OFFICE(R.string.ot_surgery, "DOCTORS_OFFICE"),

    HEALTHCARE(R.string.ot_healthcare, "HEALTHCARE"),

    MISCELLANEOUS(R.string.ot_miscellaneous, "MISCELLANEOUS"),

    /**
     * This entry, OTHER and MISCELLANEOUS all use ot_miscellaneous.
     */
    MISCELLANEOUS_INVESTEMENTPROPERTY(R.string.ot_miscellaneous, "MISCELLANEOUS_INVESTEMENTPROPERTY"),

    OPEN_AREA(R.string.ot_open_area, "OPEN_AREA"),

    INDUSTRIAL(R.string.ot_industrial, "INDUSTRIAL"),

    /**
     * Shares ot_industrial with INDUSTRIAL.
     */
    MISCELLANEOUS_INDUSTRIAL(R.string.ot_industrial, "MISCELLANEOUS_INDUSTRIAL"),

    WAREHOUSE(R.string.ot_warehouse, "WAREHOUSE"),

    PRODUCTION(R.string.ot_production, "PRODUCTION"),

    WORKSHOP(R.string.ot_special_purpose_type_workshop, "WORKSHOP"),

    HIGH_RACK_WAREHOUSE(R.string.ot_industry_high_lack_storage, "HIGH_RACK_WAREHOUSE"),

    FIELD(R.string.ot_field, "FIELD"),

    FARM(R.string.ot_farm, "FARM"),

    HUNTING_GROUND(R.string.ot_hunting_ground, "HUNTING_GROUND"),

    AGRICULTURE_HOLDING(R.string.ot_agriculture_holding, "AGRICULTURE_HOLDING"),

    MISCELLANEOUS_AGRICULTURE_AND_TIMBER(R.string.ot_agriculture_and_timber, "MISCELLANEOUS_AGRICULTURE_AND_TIMBER"),

    HORSE_STABLE(R.string.ot_horse_stable, "HORSE_STABLE"),

    BARN(R.string.ot_barn, "BARN"),

    VINEYARD(R.string.ot_vineyard, "VINEYARD"),

    HOTEL(R.string.ot_gastronomy_hotel, "HOTEL"),

    MISCELLANEOUS_HOTEL(R.string.ot_hotel_misc, "MISCELLANEOUS_HOTEL"),

    BED_AND_BREAKFAST(R.string.ot_bed_and_breakfast, "BED_AND_BREAKFAST"),

    CAFE(R.string.ot_gastronomy_cafe, "CAFE"),

    GASTRONOMY(R.string.ot_gastronomy, "GASTRONOMY"),

    /**
     * Shares ot_gastronomy with GASTRONOMY.
     */
    MISCELLANEOUS_GASTRONOMY(R.string.ot_gastronomy, "MISCELLANEOUS_GASTRONOMY"),

    BOARDING_HOUSE(R.string.ot_boarding_house, "BOARDING_HOUSE"),

    BAR(R.string.ot_gastronomy_bar_lounge, "BAR"),

    RESTAURANT(R.string.ot_gastronomy_restaurant, "RESTAURANT"),

    SHOPPING_CENTER(R.string.ot_store_shopping_centre, "SHOPPING_CENTER"),

    LAND(R.string.ot_land, "LAND"),

    RETAIL_STORE(R.string.ot_retail_store, "RETAIL_STORE"),

    /**
     * Shares ot_retail_store with RETAIL_STORE.
     */
    MISCELLANEOUS_RETAIL(R.string.ot_retail_store, "MISCELLANEOUS_RETAIL"),

    RETAIL_SHOP(R.string.ot_retail_shop, "RETAIL_SHOP"),

    SHOP(R.string.ot_shop, "SHOP"),

    SUPERMARKET(R.string.ot_supermarket, "SUPERMARKET"),

    GASSTATION(R.string.ot_gasstation, "GASSTATION"),

    PARKING_SPACE(R.string.ot_parking_space, "PARKING_SPACE"),

    /**
     * DUPLEX and BOOTBERTH both reuse the ot_parking_space resource of PARKING_SPACE, so all three
     * show the same text.
     */
    DUPLEX(R.string.ot_parking_space, "DUPLEX"),

    BOOTBERTH(R.string.ot_parking_space, "BOOTBERTH"),

    GARAGE(R.string.ot_parking_garage, "GARAGE"),

    PARKINGHOUSE(R.string.ot_parking_house, "PARKINGHOUSE"),

    SINGLE_GARAGE(R.string.ot_parking_garage_single, "SINGLE_GARAGE"),

    CARPORT(R.string.ot_parking_carport, "CARPORT"),

    UNDERGROUND_PARKING_PLACE(R.string.ot_parking_underground, "UNDERGROUND_PARKING_PLACE"),

    SPORTSAREA(R.string.ot_sportsarea, "SPORTSAREA"),

    FUNFAIR(R.string.ot_funfair, "FUNFAIR");

    /**
     * Returns 0 because the parcel holds only a string and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes the enum name, not restapiName. Renaming an entry makes existing parcels
        // unreadable, while reordering entries has no effect because the ordinal is never written.
        out.writeString(name)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<ObjectType> {
        override fun createFromParcel(parcel: Parcel): ObjectType {
            // The !! throws on a null string, and valueOf throws IllegalArgumentException for a
            // name that no entry has.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ObjectType?> {
            return arrayOfNulls(size)
        }
    }
}
