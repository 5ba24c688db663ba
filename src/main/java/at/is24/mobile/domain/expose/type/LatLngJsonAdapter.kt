/*
 * Converts LatLng to and from JSON objects keyed latitude, longitude and accuracy. fromJson
 * accepts the keys in any order, reads them into nullable locals, skips unknown keys, and keeps a
 * bit mask that records whether accuracy was present. It then builds the object through the
 * primary constructor or through a reflective defaults constructor that supplies accuracy's
 * default. toJson always writes all three fields, and both value adapters are fetched from Moshi
 * once, when the adapter is constructed.
 */
package at.is24.mobile.domain.expose.type

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier", "SyntheticAccessor")
internal class LatLngJsonAdapter(moshi: Moshi) : JsonAdapter<LatLng>() {
    /**
     * The indexes 0, 1 and 2 of these keys are the values selectName returns in fromJson, so this
     * order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude", "accuracy")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "latitude")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "accuracy")

    /**
     * Caches the defaults constructor; if two threads miss at the same moment, both look it up and
     * the later write wins.
     */
    @Volatile
    private var constructorRef: Constructor<LatLng>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"LatLng"})"

    override fun fromJson(reader: JsonReader): LatLng {
        var latitude: Double? = null
        var longitude: Double? = null
        var accuracy: Float? = 0f
        // All bits set means every defaultable parameter is still unset; clearing bit 2 (value 4)
        // marks accuracy, which is parameter index 2, as read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here instead of falling back to a default, and a repeated
                    // key overwrites the value read earlier.
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                }
                2 -> {
                    accuracy = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accuracy", "accuracy", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Every defaulted parameter was read, so the primary constructor can be used.
        return if (mask0 == 0xfffffffb.toInt()) {
            LatLng(
                latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                accuracy = accuracy as Float
            )
        } else {
            // Reached when accuracy was absent: mask -1 tells the defaults constructor to use 0f
            // and to ignore the accuracy passed in. For example,
            // {"latitude":48.2,"longitude":16.4} yields accuracy 0f, while adding "accuracy":5
            // leaves the mask at -5, which equals 0xfffffffb and takes the primary branch.
            val localConstructor = this.constructorRef ?:
                LatLng::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
                        Double::class.javaPrimitiveType, Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                accuracy,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: LatLng?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("accuracy")
        floatAdapter.toJson(writer, value.accuracy)
        writer.endObject()
    }
}
