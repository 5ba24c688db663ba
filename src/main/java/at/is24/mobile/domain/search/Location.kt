/*
 * Models a search location as a sealed family whose subtype follows its Type: Region carries a
 * regionId, Plz a plz, Shape a shapeId, and LocationJson holds all three as nullable fields. The
 * companion's invoke picks the subtype from the type and fills a missing subtype id from the
 * location id; the base CREATOR and the legacy Moshi adapter both build through it. Each subtype
 * writes itself to a Parcel as id, label and type name, then its own strings, and its CREATOR
 * reads them back in that order. Two Moshi adapters map between Location and flat JSON, and the
 * companion also holds fixed city and federal-state locations.
 */
package at.is24.mobile.domain.search

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import at.is24.android.R
import at.is24.mobile.locationsearch.ui.LocationLevel
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson
import java.io.Serializable

@JsonClass(generateAdapter = false)
@SuppressLint("ParcelCreator")
sealed class Location : Serializable, Parcelable {

    /**
     * Parcels store and read a type by its constant name, through name and valueOf, so renaming a
     * constant breaks reading any parcel written under the old name.
     */
    @JsonClass(generateAdapter = false)
    enum class Type(@StringRes val resId: Int) {
        region(R.string.location_type_region),
        city(R.string.location_type_city),
        district(R.string.location_type_district),
        quarterOrTown(R.string.location_type_quarterortown),
        quarter(R.string.location_type_quarter),
        /**
         * postcodeWithQuarter and postcode share one string resource, so both show the same type
         * label.
         */
        postcodeWithQuarter(R.string.location_type_postcode),
        postcode(R.string.location_type_postcode),
        customArea(R.string.location_type_customArea),
        country(R.string.location_type_country)
    }

    /**
     * Tags that the location API sends with a location; the code names none of them.
     */
    enum class Tag

    /**
     * The label of the location's type; no tag changes it, since [Tag] names none.
     */
    @StringRes
    fun typeLabelResIdConsideringTags(): Int = type.resId

    /**
     * Country, both postcode types and customArea are outside this set, so exactly one of the four
     * type checks below is true for each Type.
     */
    val isRegionType: Boolean
        get() = type in listOf(Type.region, Type.city, Type.district, Type.quarterOrTown, Type.quarter)
    val isCountryType: Boolean get() = type == Type.country
    val isPostCodeType: Boolean get() = type == Type.postcode || type == Type.postcodeWithQuarter
    val isCustomAreaType: Boolean get() = type == Type.customArea

    /**
     * The hierarchy level read from the id, which grows by three digits a level (federal state
     * "1040009", district "1040009001", below that longer).
     */
    val locationLevel: LocationLevel
        get() = when {
            // The check goes by length alone: "1040009" (7 chars) is Level1, "1040009001" (10) is
            // Level2, anything of 11 or more is Level3, and an empty id is Level1.
            id.length <= 7 -> LocationLevel.Level1
            id.length <= 10 -> LocationLevel.Level2
            else -> LocationLevel.Level3
        }

    /**
     * These three are what every subtype writes first to a Parcel and what every JSON form
     * carries.
     */
    abstract val id: String
    abstract val label: String
    abstract val type: Type

    /**
     * Built for region, city, district, quarterOrTown, quarter and country types, by invoke as
     * well as by LocationAdapter.fromJson.
     */
    data class Region(
        @Json(name = "id") override val id: String,
        @Json(name = "label") override val label: String,
        @Json(name = "type") override val type: Type,
        @Json(name = "regionId") val regionId: String,
    ) : Location() {

        override fun describeContents(): Int = 0

        /**
         * The order id, label, type name, regionId must match the reads in CREATOR below and in
         * the companion's CREATOR, which read by position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeString(id)
            writeString(label)
            writeString(type.name)
            writeString(regionId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Region> = object : Parcelable.Creator<Region> {
                override fun newArray(size: Int): Array<Region?> = arrayOfNulls(size)
                // readString()!! throws on a null slot, and Type.valueOf throws
                // IllegalArgumentException on a name that is not a constant.
                override fun createFromParcel(parcel: Parcel): Region =
                    Region(
                        id = parcel.readString()!!,
                        label = parcel.readString()!!,
                        type = Type.valueOf(parcel.readString()!!),
                        regionId = parcel.readString()!!
                    )
            }
        }
    }

    /**
     * Built for the postcode and postcodeWithQuarter types.
     */
    data class Plz(
        @Json(name = "id") override val id: String,
        @Json(name = "label") override val label: String,
        @Json(name = "type") override val type: Type,
        @Json(name = "plz") val plz: String,
    ) : Location() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeString(id)
            writeString(label)
            writeString(type.name)
            writeString(plz)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Plz> = object : Parcelable.Creator<Plz> {
                override fun newArray(size: Int): Array<Plz?> = arrayOfNulls(size)
                override fun createFromParcel(parcel: Parcel): Plz =
                    Plz(
                        id = parcel.readString()!!,
                        label = parcel.readString()!!,
                        type = Type.valueOf(parcel.readString()!!),
                        plz = parcel.readString()!!
                    )
            }
        }
    }

    /**
     * Built only for the customArea type.
     */
    data class Shape(
        @Json(name = "id") override val id: String,
        @Json(name = "label") override val label: String,
        @Json(name = "type") override val type: Type,
        @Json(name = "shapeId") val shapeId: String,
    ) : Location() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeString(id)
            writeString(label)
            writeString(type.name)
            writeString(shapeId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Shape> = object : Parcelable.Creator<Shape> {
                override fun newArray(size: Int): Array<Shape?> = arrayOfNulls(size)
                override fun createFromParcel(parcel: Parcel): Shape =
                    Shape(
                        id = parcel.readString()!!,
                        label = parcel.readString()!!,
                        type = Type.valueOf(parcel.readString()!!),
                        shapeId = parcel.readString()!!
                    )
            }
        }
    }

    /**
     * Holds all three subtype ids as nullable fields; LocationAdapter.toJson returns a
     * LocationJson value as it is.
     */
    data class LocationJson(
        @Json(name = "id") override val id: String,
        @Json(name = "label") override val label: String,
        @Json(name = "type") override val type: Type,
        @Json(name = "regionId") val regionId: String?,
        @Json(name = "shapeId") val shapeId: String?,
        @Json(name = "plz") val plz: String?
    ) : Location() {

        override fun describeContents(): Int = 0

        /**
         * Writes six strings, two more than the other subtypes, with the nullable ids written as
         * they are.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
            writeString(id)
            writeString(label)
            writeString(type.name)
            writeString(regionId)
            writeString(shapeId)
            writeString(plz)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LocationJson> = object : Parcelable.Creator<LocationJson> {
                override fun newArray(size: Int): Array<LocationJson?> = arrayOfNulls(size)
                // The three nullable ids are read without !!, so a null written by writeToParcel
                // comes back as null.
                override fun createFromParcel(parcel: Parcel): LocationJson =
                    LocationJson(
                        id = parcel.readString()!!,
                        label = parcel.readString()!!,
                        type = Type.valueOf(parcel.readString()!!),
                        regionId = parcel.readString(),
                        shapeId = parcel.readString(),
                        plz = parcel.readString()
                    )
            }
        }
    }

    companion object {

        /**
         * Builds the subtype that its type calls for, as LocationAdapter does; the type's own id
         * (plz or shapeId) defaults to id, a region's regionId to its id below the country's prefix
         * 1040 (a country's to its id itself), as the cities below have it ("1040009001" is "009001").
         */
        operator fun invoke(
            id: String,
            label: String,
            type: Type,
            regionId: String? = null,
            plz: String? = null,
            shapeId: String? = null,
        ): Location = when (type) {
            // For a postcode type only plz is used; regionId and shapeId are ignored, and likewise
            // for the other branches.
            Type.postcodeWithQuarter, Type.postcode -> Plz(id, label, type, plz ?: id)
            Type.customArea -> Shape(id, label, type, shapeId ?: id)
            // removePrefix leaves an id that does not start with "1040" unchanged, so for a region
            // such as "1040005" the regionId becomes "005", but for "2040005" it stays "2040005".
            Type.country -> Region(id, label, type, regionId ?: id)
            else -> Region(id, label, type, regionId ?: id.removePrefix("1040"))
        }

        /**
         * Reads what Region, Plz and Shape write: id, label, type name, then the type's own id.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
            override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): Location {
                val id = parcel.readString()!!
                val label = parcel.readString()!!
                val type = Type.valueOf(parcel.readString()!!)
                val value = parcel.readString()!!
                // The one value is passed as all three ids and invoke keeps only the one the type
                // needs: type postcode with value "1010" gives Plz(id, label, postcode, "1010").
                // The result is never a LocationJson.
                return Location(id, label, type, regionId = value, plz = value, shapeId = value)
            }
        }

        /**
         * The flat form in which earlier versions stored locations.
         */
        @JsonClass(generateAdapter = true)
        data class LegacyLocationJson(
            val id: String,
            val label: String,
            val type: Type,
            val regionId: String?,
            val shapeId: String?,
            val plz: String?,
            val tags: List<Tag>? = null,
        )

        /**
         * Moshi adapter reading stored [LegacyLocationJson] into the concrete location subtype.
         */
        internal object LegacyLocationAdapter {
            /**
             * Arguments go by invoke's parameter order (regionId, plz, shapeId), not by the field
             * order of LegacyLocationJson. Missing ids fall back to invoke's defaults, where
             * LocationAdapter.fromJson would throw on a missing plz or shapeId.
             */
            @FromJson
            private fun fromJson(json: LegacyLocationJson): Location =
                Location(json.id, json.label, json.type, json.regionId, json.plz, json.shapeId)

            /**
             * tags is left at its default null, so tags read from stored JSON are not written
             * back.
             */
            @ToJson
            private fun toJson(location: Location): LegacyLocationJson = LocationAdapter.toJson(location).let {
                LegacyLocationJson(it.id, it.label, it.type, it.regionId, it.shapeId, it.plz)
            }
        }

        /**
         * The regionIds given here equal what invoke would derive itself by removing the "1040"
         * prefix; the null argument is plz, which a city ignores.
         */
        @JvmField
        val VIENNA: Location = Location("1040009001", "Wien", Type.city, "009001", null)
        @JvmField
        val SALZBURG: Location = Location("1040005001", "Salzburg (Stadt)", Type.city, "005001", null)
        @JvmField
        val GRAZ: Location = Location("1040006001", "Graz (Stadt)", Type.city, "006001", null)
        @JvmField
        val LINZ: Location = Location("1040004001", "Linz (Stadt)", Type.city, "004001", null)
        @JvmField
        val INNSBRUCK: Location = Location("1040007001", "Innsbruck-Stadt", Type.city, "007001")
        /**
         * Sankt Pölten ends in 002, not 001: "1040003002" gives regionId "003002".
         */
        @JvmField
        val STPOELTEN: Location = Location("1040003002", "Sankt Pölten (Stadt)", Type.city, "003002")
        @JvmField
        val KLAGENFURT: Location = Location("1040002001", "Klagenfurt am Wörthersee (Stadt)", Type.city, "002001")
        @JvmField
        val BREGENZ: Location = Location("1040008002", "Bregenz", Type.city, "008002")
        @JvmField
        val EISENSTADT: Location = Location("1040001001", "Eisenstadt (Stadt)", Type.city, "001001")

        /**
         * The nine federal states, by their official numbers (the middle digits of the city ids above).
         */
        @JvmField
        val ALL_FEDERAL_STATES: List<Location> = listOf(
            "Burgenland", "Kärnten", "Niederösterreich", "Oberösterreich", "Salzburg", "Steiermark", "Tirol",
            "Vorarlberg", "Wien",
        ).mapIndexed { i, label -> Location("104000${i + 1}", label, Type.region, "00${i + 1}") }

        /**
         * sortedBy sorts false before true, so "Wien" alone goes first; the sort is stable, so the
         * other eight keep their order.
         */
        @JvmField
        val ALL_FEDERAL_STATES_WITH_VIENNA_ON_TOP: List<Location> =
            ALL_FEDERAL_STATES.sortedBy { it.label != "Wien" }

        /**
         * Moshi adapter mapping the flat [LocationJson] to the concrete location subtype chosen by its [Type].
         */
        internal object LocationAdapter {

            /**
             * The when covers every Type, so adding a constant forces a new branch here.
             */
            @FromJson
            private fun fromJson(locationJson: LocationJson): Location = when (locationJson.type) {
                Type.region, Type.city, Type.district, Type.quarterOrTown, Type.quarter, Type.country ->
                    Region(
                        locationJson.id,
                        locationJson.label,
                        locationJson.type,
                        // A saved search's country, written as it stands, has none: its code, as a typed country's.
                        locationJson.regionId ?: locationJson.id
                    )
                // plz!! throws a NullPointerException if postcode JSON has no plz, and shapeId!!
                // below does the same for a customArea without shapeId.
                Type.postcodeWithQuarter, Type.postcode ->
                    Plz(
                        locationJson.id,
                        locationJson.label,
                        locationJson.type,
                        locationJson.plz!!
                    )
                Type.customArea ->
                    Shape(
                        locationJson.id,
                        locationJson.label,
                        locationJson.type,
                        locationJson.shapeId!!
                    )
            }

            /**
             * Only the current subtype's id is set and the other two are null, so a round trip
             * through fromJson picks the same subtype again. The when covers all four sealed
             * subtypes.
             */
            @ToJson
            fun toJson(location: Location): LocationJson = when (location) {
                is Region -> LocationJson(
                    location.id,
                    location.label,
                    location.type,
                    regionId = location.regionId,
                    shapeId = null,
                    plz = null
                )
                is Plz -> LocationJson(
                    location.id,
                    location.label,
                    location.type,
                    regionId = null,
                    shapeId = null,
                    plz = location.plz
                )
                is Shape -> LocationJson(
                    location.id,
                    location.label,
                    location.type,
                    regionId = null,
                    shapeId = location.shapeId,
                    plz = null
                )
                is LocationJson -> location
            }
        }
    }
}
