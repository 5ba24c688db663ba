/*
 * Heating and fuel sources, each tied to a display string resource and a REST API name that equals
 * the constant name throughout. A constant crosses a Parcel as its name string and comes back
 * through valueOf in CREATOR, so the name, not the position, identifies it when read back.
 */
package at.is24.mobile.domain.expose.type

import android.os.Parcel
import android.os.Parcelable

import at.is24.android.R
import at.is24.mobile.domain.ValueEnum


enum class FiringType(
    override val resId: Int,
    override val restapiName: String,
) : ValueEnum, Parcelable {
    OIL(R.string.f_oil, "OIL"),
    GAS(R.string.f_gas, "GAS"),
    ELECTRICITY(R.string.f_electricity, "ELECTRICITY"),
    ALTERNATIVE(R.string.f_alternative, "ALTERNATIVE"),
    SOLAR_HEATING(R.string.f_solar_heating, "SOLAR_HEATING"),
    GEOTHERMAL(R.string.f_geothermal, "GEOTHERMAL"),
    AIR_HEAT(R.string.f_air_heat, "AIR_HEAT"),
    DISTRICT_HEATING(R.string.f_district_heading, "DISTRICT_HEATING"),
    BLOCK_HEATING(R.string.f_block_heating, "BLOCK_HEATING"),
    WATER_ELECTRICITY_HEATING(R.string.f_water_electricity, "WATER_ELECTRICITY_HEATING"),
    PELLET_HEATING(R.string.f_pellet_heating, "PELLET_HEATING"),
    COAL(R.string.f_coal, "COAL"),
    /**
     * NO_INFORMATION sits among the fuels rather than first, so its ordinal is 12 and values()
     * lists it thirteenth.
     */
    NO_INFORMATION(R.string.no_information, "NO_INFORMATION"),
    ACID_GAS(R.string.f_acid_gas, "ACID_GAS"),
    SOUR_GAS(R.string.f_sour_gas, "SOUR_GAS"),
    STEAM_DISTRICT_HEATING(R.string.f_steam_district_heating, "STEAM_DISTRICT_HEATING"),
    LIQUID_GAS(R.string.f_liquid_gas, "LIQUID_GAS"),
    WOOD(R.string.f_wood, "WOOD"),
    WOOD_CHIPS(R.string.f_wood_chips, "WOOD_CHIPS"),
    COAL_COKE(R.string.f_coal_coke, "COAL_COKE"),
    LOCAL_HEATING(R.string.f_local_heating, "LOCAL_HEATING"),
    HEAT_SUPPLY(R.string.f_heat_supply, "HEAT_SUPPLY"),
    HYDRO_ENERGY(R.string.f_hydro_energy, "HYDRO_ENERGY"),
    ENVIRONMENTAL_THERMAL_ENERGY(R.string.f_environmental_thermal_energy, "ENVIRONMENTAL_THERMAL_ENERGY"),
    COMBINED_HEAT_AND_POWER_FOSSIL_FUELS(R.string.f_combined_fossil_fuels, "COMBINED_HEAT_AND_POWER_FOSSIL_FUELS"),
    /**
     * The renewable, regenerative and bio energy variants are separate constants with their own
     * strings and API names, so none is read back as another.
     */
    COMBINED_HEAT_AND_POWER_RENEWABLE_ENERGY(
        R.string.f_combined_renewable_energy,
        "COMBINED_HEAT_AND_POWER_RENEWABLE_ENERGY",
    ),
    COMBINED_HEAT_AND_POWER_REGENERATIVE_ENERGY(
        R.string.f_combined_regenerative_energy,
        "COMBINED_HEAT_AND_POWER_REGENERATIVE_ENERGY",
    ),
    COMBINED_HEAT_AND_POWER_BIO_ENERGY(R.string.f_combined_bio_energy, "COMBINED_HEAT_AND_POWER_BIO_ENERGY"),
    ;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Renaming a constant breaks reading back parcels written with the old name, while adding
        // or reordering constants does not.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FiringType> {
            // An unknown or null name throws here rather than falling back to NO_INFORMATION.
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<FiringType>(size)
        }
    }
}
