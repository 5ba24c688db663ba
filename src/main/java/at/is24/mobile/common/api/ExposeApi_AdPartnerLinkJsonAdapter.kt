/*
 * Converts between JSON objects and ExposeApi.AdPartnerLink in both directions using Moshi.
 * fromJson walks the object once and matches each key to its index in options. It hands each value
 * to a child adapter and records in an Int bitmask which defaulted parameters were seen. From that
 * mask it picks between the normal constructor and the Kotlin defaults constructor, which is
 * looked up by reflection once and then cached. toJson writes all nine keys in a fixed order, and
 * nested AdPartnerLinkTracking values go through whatever adapter the given Moshi instance
 * resolves for that type.
 */
package at.is24.mobile.common.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ExposeApi.AdPartnerLink moshi Adapter
 */
@Suppress("ktlint", "lint")
class ExposeApi_AdPartnerLinkJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExposeApi.AdPartnerLink>() {
    /**
     * Order matters: selectName returns the index in this list, and the when branches below
     * dispatch on those indices. "tracking" is the JSON key for the tracking property, both
     * when reading and when writing.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("category", "categoryText", "externalTrackingUrl", "tracking",
            "name", "teaserText", "url", "urlMobileText", "urlText")
    /**
     * Used only for category, the one property whose value is checked against null when it is
     * read.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "category")
    /**
     * Shared by the seven nullable string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "categoryText")
    private val nullableAdPartnerLinkTrackingAdapter: JsonAdapter<ExposeApi.AdPartnerLinkTracking?> =
        moshi.adapter(ExposeApi.AdPartnerLinkTracking::class.java, emptySet(), "tracking")

    @Volatile
    private var constructorRef: Constructor<ExposeApi.AdPartnerLink>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ExposeApi.AdPartnerLink)"

    @Suppress(names = arrayOf("ReturnCount"))
    override fun fromJson(reader: JsonReader): ExposeApi.AdPartnerLink {
        // Each local stays null until its key is read. A key repeated in the JSON overwrites the
        // earlier value.
        var localCategory: String? = null
        var localCategoryText: String? = null
        var localExternalTrackingUrl: String? = null
        var localTracking: ExposeApi.AdPartnerLinkTracking? = null
        var localName: String? = null
        var localTeaserText: String? = null
        var localUrl: String? = null
        var localUrlMobileText: String? = null
        var localUrlText: String? = null
        // Starts with every bit set, meaning "use the default". Reading a property clears its bit,
        // and bit n matches options index n. Properties 3 (tracking) and 6 (url) never clear a
        // bit.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }

                0 -> {
                    localCategory = stringAdapter.fromJson(reader)
                    // An explicit JSON null for category fails with Moshi's unexpected-null
                    // exception, before bit 0 is cleared.
                    if (localCategory == null) {
                        throw Util.unexpectedNull(
                            "category",
                            "category",
                            reader
                        )
                    }
                    mask = mask and (0xfffffffe).toInt()
                }

                1 -> {
                    localCategoryText = nullableStringAdapter.fromJson(reader)
                    // A key that is present clears its bit even when its value is JSON null. An
                    // explicit null therefore replaces the default rather than triggering it.
                    mask = mask and (0xfffffffd).toInt()
                }

                2 -> {
                    localExternalTrackingUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xfffffffb).toInt()
                }

                3 -> {
                    localTracking = nullableAdPartnerLinkTrackingAdapter.fromJson(reader)
                }

                4 -> {
                    localName = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xffffffef).toInt()
                }

                5 -> {
                    localTeaserText = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xffffffdf).toInt()
                }

                6 -> {
                    localUrl = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    localUrlMobileText = nullableStringAdapter.fromJson(reader)
                    mask = mask and (0xffffff7f).toInt()
                }

                8 -> {
                    localUrlText = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffe48 leaves only bits 3 and 6 set, the two that are never cleared, so equality
        // means all seven bit-tracked keys appeared. The cast of localCategory holds because bit 0
        // is cleared only after its null check. Example: JSON with only category and url gives
        // mask 0xfffffffe, which fails the test, so the defaults constructor supplies the six
        // bit-tracked properties still unset.
        return if (mask == 0xfffffe48.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ExposeApi.AdPartnerLink(
                category = localCategory as String,
                categoryText = localCategoryText,
                externalTrackingUrl = localExternalTrackingUrl,
                tracking = localTracking,
                name = localName,
                teaserText = localTeaserText,
                url = localUrl,
                urlMobileText = localUrlMobileText,
                urlText = localUrlText
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress(names = arrayOf("UNCHECKED_CAST"))
            val localConstructor: Constructor<ExposeApi.AdPartnerLink> =
                this.constructorRef
                    ?: ExposeApi.AdPartnerLink::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        ExposeApi.AdPartnerLinkTracking::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Integer.TYPE,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { this.constructorRef = it }
            // The arguments are the nine values, then the mask, then null for the marker
            // parameter. For each parameter whose bit is still set, the constructor uses that
            // parameter's default instead of the value passed here, so an absent category arrives
            // as null and is not used.
            localConstructor.newInstance(
                localCategory,
                localCategoryText,
                localExternalTrackingUrl,
                localTracking,
                localName,
                localTeaserText,
                localUrl,
                localUrlMobileText,
                localUrlText,
                mask,
                null
            )
        }
    }

    @Suppress("ReturnCount")
    override fun toJson(
        writer: JsonWriter,
        value_: ExposeApi.AdPartnerLink?
    ) {
        // Throws rather than writing JSON null, so on its own this adapter never emits a top-level
        // null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("categoryText")
        // Null optional values go to the nullable adapter. Whether their key then appears in the
        // output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.categoryText)
        writer.name("externalTrackingUrl")
        nullableStringAdapter.toJson(writer, value_.externalTrackingUrl)
        writer.name("tracking")
        nullableAdPartnerLinkTrackingAdapter.toJson(writer, value_.tracking)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("teaserText")
        nullableStringAdapter.toJson(writer, value_.teaserText)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("urlMobileText")
        nullableStringAdapter.toJson(writer, value_.urlMobileText)
        writer.name("urlText")
        nullableStringAdapter.toJson(writer, value_.urlText)
        writer.endObject()
    }
}
