/*
 * Converts ExposeV3Response.Area objects to and from JSON objects with Moshi, covering forty
 * properties. fromJson reads the object's keys once and matches each against a fixed name table.
 * It hands each value to a nested adapter chosen by the property's type and records in two int
 * masks which properties it saw. When every property was seen, it calls the Kotlin constructor
 * directly. Otherwise it uses a reflective constructor that takes the masks and lets the class
 * supply defaults for the rest, and it caches that constructor in a field; toJson writes the
 * properties back in the same fixed order.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Built from a Moshi instance that supplies the nested adapters for Double, Range, List<String>
 * and Map<String, ParkingType> values. They are resolved in the field initializers, so a type
 * Moshi cannot adapt fails when this adapter is constructed rather than on the first read.
 */
class ExposeV3Response_AreaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ExposeV3Response.Area>() {
    /**
     * Key table read by selectName in fromJson. A key's position here is the index the when
     * branches switch on, and it also fixes which mask bit that key clears: indexes 0 to 31 map to
     * mask0 bits 0 to 31, and indexes 32 to 39 map to mask1 bits 0 to 7. Inserting or reordering a
     * name therefore means renumbering those branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "primaryArea", "numberOfRoomsRange", "numberOfRooms",
        "totalArea", "plotArea", "plotLength", "atticArea", "terraceArea",
        "divisibleOfficeArea", "divisibleMinimumArea", "numberOfBalconies",
        "numberOfLoggia", "numberOfTerrace", "numberOfBathrooms", "numberOfBedRooms",
        "balconyArea", "gardenArea", "cellarArea", "effectiveArea", "salesArea",
        "salesfloorArea", "officeArea", "storageArea", "heatableArea", "openArea",
        "outdoorSpaces", "numberOfSeats", "numberOfBeds", "numberOfConferenceRooms",
        "windowFacadeLength", "windowFacadeArea", "administrationArea", "miscellaneousArea",
        "numberOfToilets", "numberOfAppartments", "numberOfCommercialUnits", "rentableArea",
        "areaRangeFrom", "areaRangeTo", "parking",
    )

    /**
     * One adapter shared by all 37 Double? properties; only numberOfRoomsRange, outdoorSpaces and
     * parking use other adapters.
     */
    val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "primaryArea",
    )

    val nullableRangeAdapter: JsonAdapter<ExposeV3Response.Range?> = moshi.adapter(
        ExposeV3Response.Range::class.java,
        emptySet(),
        "numberOfRoomsRange",
    )

    /**
     * Requests a parameterized List<String> type, so Moshi resolves an adapter for the String
     * elements as well, not a raw list.
     */
    val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "outdoorSpaces",
    )

    /**
     * Reads parking as a JSON object whose keys become map keys and whose values each go through
     * whatever adapter Moshi resolves for ParkingType.
     */
    val nullableMapOfStringParkingTypeAdapter: JsonAdapter<Map<String, ExposeV3Response.Area.ParkingType>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                ExposeV3Response.Area.ParkingType::class.java,
            ),
            emptySet(),
            "parking",
        )

    @Volatile
    var constructorRef: Constructor<ExposeV3Response.Area>? = null

    /**
     * Returns a fixed label naming the adapted type; it plays no part in reading or writing.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ExposeV3Response.Area)"
    }

    /**
     * Reads one JSON object into an Area, and the reader must be positioned at a begin-object
     * token. Keys may arrive in any order. Unknown keys are skipped together with their values,
     * and a key that appears twice is read twice, with the later value kept.
     */
    override fun fromJson(reader: JsonReader): ExposeV3Response.Area {
        // Bits still set mark properties absent from the JSON, so their defaults apply
        var mask0 = -1
        // Holds the bits for the eight properties past index 31, miscellaneousArea through
        // parking. Its upper 24 bits are never cleared, which is why the completeness check
        // compares it with -256 rather than 0.
        var mask1 = -1
        // Every local starts as null, which is also what reaches the constructor for an absent
        // key; that key's mask bit then makes the class default apply instead.
        var primaryArea: Double? = null
        var numberOfRoomsRange: ExposeV3Response.Range? = null
        var numberOfRooms: Double? = null
        var totalArea: Double? = null
        var plotArea: Double? = null
        var plotLength: Double? = null
        var atticArea: Double? = null
        var terraceArea: Double? = null
        var divisibleOfficeArea: Double? = null
        var divisibleMinimumArea: Double? = null
        var numberOfBalconies: Double? = null
        var numberOfLoggia: Double? = null
        var numberOfTerrace: Double? = null
        var numberOfBathrooms: Double? = null
        var numberOfBedRooms: Double? = null
        var balconyArea: Double? = null
        var gardenArea: Double? = null
        var cellarArea: Double? = null
        var effectiveArea: Double? = null
        var salesArea: Double? = null
        var salesfloorArea: Double? = null
        var officeArea: Double? = null
        var storageArea: Double? = null
        var heatableArea: Double? = null
        var openArea: Double? = null
        var outdoorSpaces: List<String>? = null
        var numberOfSeats: Double? = null
        var numberOfBeds: Double? = null
        var numberOfConferenceRooms: Double? = null
        var windowFacadeLength: Double? = null
        var windowFacadeArea: Double? = null
        var administrationArea: Double? = null
        var miscellaneousArea: Double? = null
        var numberOfToilets: Double? = null
        var numberOfAppartments: Double? = null
        var numberOfCommercialUnits: Double? = null
        var rentableArea: Double? = null
        var areaRangeFrom: Double? = null
        var areaRangeTo: Double? = null
        var parking: Map<String, ExposeV3Response.Area.ParkingType>? = null

        reader.beginObject()
        // hasNext is false at the closing brace, so an empty object {} runs no branch and leaves
        // both masks at -1. It then takes the reflective path with every property defaulted.
        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 when the name is not there.
            // Because options holds exactly 40 names and the branches cover 0 to 39, -1 is the
            // only unmatched case.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both calls are needed: skipName consumes the name and skipValue consumes its
                    // whole value, nested objects and arrays included. The loop then resumes at
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // Each branch reads the value and then clears that property's bit, whatever the
                // value was. A key present with JSON null therefore passes on what the adapter
                // returns, not the class default. Example: after primaryArea, mask0 is -1 and ~1,
                // which is -2.
                0 -> {
                    primaryArea = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    numberOfRoomsRange = nullableRangeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    numberOfRooms = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    totalArea = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }

                4 -> {
                    plotArea = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }

                5 -> {
                    plotLength = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }

                6 -> {
                    atticArea = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }

                7 -> {
                    terraceArea = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }

                8 -> {
                    divisibleOfficeArea = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }

                9 -> {
                    divisibleMinimumArea = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }

                10 -> {
                    numberOfBalconies = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }

                11 -> {
                    numberOfLoggia = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }

                12 -> {
                    numberOfTerrace = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }

                13 -> {
                    numberOfBathrooms = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }

                14 -> {
                    numberOfBedRooms = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }

                15 -> {
                    balconyArea = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }

                16 -> {
                    gardenArea = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }

                17 -> {
                    cellarArea = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }

                18 -> {
                    effectiveArea = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }

                19 -> {
                    salesArea = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }

                20 -> {
                    salesfloorArea = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }

                21 -> {
                    officeArea = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }

                22 -> {
                    storageArea = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }

                23 -> {
                    heatableArea = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }

                24 -> {
                    openArea = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }

                25 -> {
                    outdoorSpaces = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }

                26 -> {
                    numberOfSeats = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }

                27 -> {
                    numberOfBeds = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }

                28 -> {
                    numberOfConferenceRooms = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }

                29 -> {
                    windowFacadeLength = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }

                30 -> {
                    windowFacadeArea = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }

                // (1 shl 31) is Int.MIN_VALUE, so its inverse is Int.MAX_VALUE and this clears the
                // sign bit. mask0 reaches 0 only when this bit and bits 0 to 30 are all cleared.
                31 -> {
                    administrationArea = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 31).inv()
                }

                // From index 32 on, bit numbering restarts at 0 in mask1, because one Int holds
                // only 32 bits.
                32 -> {
                    miscellaneousArea = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 0).inv()
                }

                33 -> {
                    numberOfToilets = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }

                34 -> {
                    numberOfAppartments = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }

                35 -> {
                    numberOfCommercialUnits = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }

                36 -> {
                    rentableArea = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }

                37 -> {
                    areaRangeFrom = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 5).inv()
                }

                38 -> {
                    areaRangeTo = nullableDoubleAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 6).inv()
                }

                39 -> {
                    parking = nullableMapOfStringParkingTypeAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 7).inv()
                }
            }
        }
        // Consumes the closing brace and leaves the reader just after this object, so an enclosing
        // adapter can continue from there.
        reader.endObject()
        // The fast path needs all 40 keys: mask0 is 0 only when its 32 bits are cleared, and mask1
        // is -256 (0xFFFFFF00) only when its low 8 bits are. Example: JSON holding every key
        // except parking leaves mask1 at -256 or 128, which is -128. The check fails and the
        // reflective branch runs.
        if (mask0 == 0 && mask1 == -256) {
            // With every key seen, no default is needed, so the constructor is called directly
            // without reflection.
            return ExposeV3Response.Area(
                primaryArea = primaryArea,
                numberOfRoomsRange = numberOfRoomsRange,
                numberOfRooms = numberOfRooms,
                totalArea = totalArea,
                plotArea = plotArea,
                plotLength = plotLength,
                atticArea = atticArea,
                terraceArea = terraceArea,
                divisibleOfficeArea = divisibleOfficeArea,
                divisibleMinimumArea = divisibleMinimumArea,
                numberOfBalconies = numberOfBalconies,
                numberOfLoggia = numberOfLoggia,
                numberOfTerrace = numberOfTerrace,
                numberOfBathrooms = numberOfBathrooms,
                numberOfBedRooms = numberOfBedRooms,
                balconyArea = balconyArea,
                gardenArea = gardenArea,
                cellarArea = cellarArea,
                effectiveArea = effectiveArea,
                salesArea = salesArea,
                salesfloorArea = salesfloorArea,
                officeArea = officeArea,
                storageArea = storageArea,
                heatableArea = heatableArea,
                openArea = openArea,
                outdoorSpaces = outdoorSpaces,
                numberOfSeats = numberOfSeats,
                numberOfBeds = numberOfBeds,
                numberOfConferenceRooms = numberOfConferenceRooms,
                windowFacadeLength = windowFacadeLength,
                windowFacadeArea = windowFacadeArea,
                administrationArea = administrationArea,
                miscellaneousArea = miscellaneousArea,
                numberOfToilets = numberOfToilets,
                numberOfAppartments = numberOfAppartments,
                numberOfCommercialUnits = numberOfCommercialUnits,
                rentableArea = rentableArea,
                areaRangeFrom = areaRangeFrom,
                areaRangeTo = areaRangeTo,
                parking = parking,
            )
        } else {
            // Copies the field into a local so the volatile field is read once, and the null check
            // and the call below use the same reference.
            @Suppress("UNCHECKED_CAST")
            var constructorRef = constructorRef
            if (constructorRef == null) {
                // Looks up the synthetic constructor Kotlin generates for default arguments. Its
                // parameters are the 40 property types in declaration order, one Int mask per 32
                // parameters (two here), then the DEFAULT_CONSTRUCTOR_MARKER type. This list must
                // match Area's property types and order exactly, or the lookup throws
                // NoSuchMethodException.
                constructorRef = ExposeV3Response.Area::class.java.getDeclaredConstructor(
                    Double::class.javaObjectType,
                    ExposeV3Response.Range::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    List::class.java,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            }
            // Arguments follow the same order as the lookup. The masks tell the constructor which
            // parameters to replace with their defaults, and the trailing null fills the marker
            // slot. Example: JSON with only totalArea gives mask0 = -9 and mask1 = -1, so every
            // property except totalArea takes its default.
            return constructorRef.newInstance(
                primaryArea,
                numberOfRoomsRange,
                numberOfRooms,
                totalArea,
                plotArea,
                plotLength,
                atticArea,
                terraceArea,
                divisibleOfficeArea,
                divisibleMinimumArea,
                numberOfBalconies,
                numberOfLoggia,
                numberOfTerrace,
                numberOfBathrooms,
                numberOfBedRooms,
                balconyArea,
                gardenArea,
                cellarArea,
                effectiveArea,
                salesArea,
                salesfloorArea,
                officeArea,
                storageArea,
                heatableArea,
                openArea,
                outdoorSpaces,
                numberOfSeats,
                numberOfBeds,
                numberOfConferenceRooms,
                windowFacadeLength,
                windowFacadeArea,
                administrationArea,
                miscellaneousArea,
                numberOfToilets,
                numberOfAppartments,
                numberOfCommercialUnits,
                rentableArea,
                areaRangeFrom,
                areaRangeTo,
                parking,
                mask0,
                mask1,
                null,
            )
        }
    }

    /**
     * Writes every property of the Area as one JSON object, in the same order as the options
     * table.
     */
    override fun toJson(writer: JsonWriter, value_: ExposeV3Response.Area?) {
        // Only the Area itself must be non-null; its null properties are passed on to the nullable
        // adapters below.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // All 40 names are written even when a value is null. Whether a null value appears in the
        // output is decided by the writer, for example by its serializeNulls setting.
        writer.beginObject()
        writer.name("primaryArea")
        nullableDoubleAdapter.toJson(writer, value_.primaryArea)
        writer.name("numberOfRoomsRange")
        nullableRangeAdapter.toJson(writer, value_.numberOfRoomsRange)
        writer.name("numberOfRooms")
        nullableDoubleAdapter.toJson(writer, value_.numberOfRooms)
        writer.name("totalArea")
        nullableDoubleAdapter.toJson(writer, value_.totalArea)
        writer.name("plotArea")
        nullableDoubleAdapter.toJson(writer, value_.plotArea)
        writer.name("plotLength")
        nullableDoubleAdapter.toJson(writer, value_.plotLength)
        writer.name("atticArea")
        nullableDoubleAdapter.toJson(writer, value_.atticArea)
        writer.name("terraceArea")
        nullableDoubleAdapter.toJson(writer, value_.terraceArea)
        writer.name("divisibleOfficeArea")
        nullableDoubleAdapter.toJson(writer, value_.divisibleOfficeArea)
        writer.name("divisibleMinimumArea")
        nullableDoubleAdapter.toJson(writer, value_.divisibleMinimumArea)
        writer.name("numberOfBalconies")
        nullableDoubleAdapter.toJson(writer, value_.numberOfBalconies)
        writer.name("numberOfLoggia")
        nullableDoubleAdapter.toJson(writer, value_.numberOfLoggia)
        writer.name("numberOfTerrace")
        nullableDoubleAdapter.toJson(writer, value_.numberOfTerrace)
        writer.name("numberOfBathrooms")
        nullableDoubleAdapter.toJson(writer, value_.numberOfBathrooms)
        writer.name("numberOfBedRooms")
        nullableDoubleAdapter.toJson(writer, value_.numberOfBedRooms)
        writer.name("balconyArea")
        nullableDoubleAdapter.toJson(writer, value_.balconyArea)
        writer.name("gardenArea")
        nullableDoubleAdapter.toJson(writer, value_.gardenArea)
        writer.name("cellarArea")
        nullableDoubleAdapter.toJson(writer, value_.cellarArea)
        writer.name("effectiveArea")
        nullableDoubleAdapter.toJson(writer, value_.effectiveArea)
        writer.name("salesArea")
        nullableDoubleAdapter.toJson(writer, value_.salesArea)
        writer.name("salesfloorArea")
        nullableDoubleAdapter.toJson(writer, value_.salesfloorArea)
        writer.name("officeArea")
        nullableDoubleAdapter.toJson(writer, value_.officeArea)
        writer.name("storageArea")
        nullableDoubleAdapter.toJson(writer, value_.storageArea)
        writer.name("heatableArea")
        nullableDoubleAdapter.toJson(writer, value_.heatableArea)
        writer.name("openArea")
        nullableDoubleAdapter.toJson(writer, value_.openArea)
        writer.name("outdoorSpaces")
        // The list and map properties go through their own adapters, which write a JSON array and
        // a JSON object respectively.
        nullableListOfStringAdapter.toJson(writer, value_.outdoorSpaces)
        writer.name("numberOfSeats")
        nullableDoubleAdapter.toJson(writer, value_.numberOfSeats)
        writer.name("numberOfBeds")
        nullableDoubleAdapter.toJson(writer, value_.numberOfBeds)
        writer.name("numberOfConferenceRooms")
        nullableDoubleAdapter.toJson(writer, value_.numberOfConferenceRooms)
        writer.name("windowFacadeLength")
        nullableDoubleAdapter.toJson(writer, value_.windowFacadeLength)
        writer.name("windowFacadeArea")
        nullableDoubleAdapter.toJson(writer, value_.windowFacadeArea)
        writer.name("administrationArea")
        nullableDoubleAdapter.toJson(writer, value_.administrationArea)
        writer.name("miscellaneousArea")
        nullableDoubleAdapter.toJson(writer, value_.miscellaneousArea)
        writer.name("numberOfToilets")
        nullableDoubleAdapter.toJson(writer, value_.numberOfToilets)
        writer.name("numberOfAppartments")
        nullableDoubleAdapter.toJson(writer, value_.numberOfAppartments)
        writer.name("numberOfCommercialUnits")
        nullableDoubleAdapter.toJson(writer, value_.numberOfCommercialUnits)
        writer.name("rentableArea")
        nullableDoubleAdapter.toJson(writer, value_.rentableArea)
        writer.name("areaRangeFrom")
        nullableDoubleAdapter.toJson(writer, value_.areaRangeFrom)
        writer.name("areaRangeTo")
        nullableDoubleAdapter.toJson(writer, value_.areaRangeTo)
        writer.name("parking")
        nullableMapOfStringParkingTypeAdapter.toJson(writer, value_.parking)
        writer.endObject()
    }
}
