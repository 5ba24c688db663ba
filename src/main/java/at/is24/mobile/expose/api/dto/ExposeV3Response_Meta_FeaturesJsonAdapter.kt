/*
 * Maps the JSON object for ExposeV3Response.Meta.Features to and from its Kotlin class, pairing
 * eleven upper-case JSON keys with eleven nullable properties. Six listing keys share one Listing
 * adapter, two logo keys share one Logo adapter, and both badge keys share one List<String>
 * adapter. fromJson clears one mask bit per key it sees. With all eleven present it calls the
 * plain constructor. Otherwise it calls a cached reflective defaults constructor so absent
 * properties keep their declared defaults. toJson always emits all eleven keys in the same order
 * as the options table.
 */
package at.is24.mobile.expose.api.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ExposeV3Response_Meta_FeaturesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExposeV3Response.Meta.Features>() {
    /**
     * The position of each name here is the index selectName returns. That index also fixes the
     * mask bit: index n clears bit 1 shl n, so reordering this list means changing the when
     * branches and bit constants to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BASIC_LISTING_ON_RESULTLIST",
        "PREMIUM_LISTING_ON_RESULTLIST", "PRIVATE_INSERTION_PREMIUM",
        "PRIVATE_INSERTION_COMFORT", "PRIVATE_INSERTION_BASE",
        "DEVELOPER_LIGHT_LISTING", "LOGO_ON_RESULTLIST", "BRAND_BAR",
        "LOGO_ON_EXPOSE", "BADGES_ON_RESULTLIST", "BADGES_ON_EXPOSE")

    /**
     * One instance serves all six Listing-typed keys. Each read goes through
     * ExposeV3Response.Meta.Features.Listing's own adapter as Moshi resolves it.
     */
    private val nullableListingAdapter: JsonAdapter<ExposeV3Response.Meta.Features.Listing?> =
        moshi.adapter(ExposeV3Response.Meta.Features.Listing::class.java, emptySet(),
        "basicListing")

    private val nullableLogoAdapter: JsonAdapter<ExposeV3Response.Meta.Features.Logo?> =
        moshi.adapter(ExposeV3Response.Meta.Features.Logo::class.java, emptySet(),
        "logoOnResultList")

    private val nullableBrandBarAdapter: JsonAdapter<ExposeV3Response.Meta.Features.BrandBar?> =
        moshi.adapter(ExposeV3Response.Meta.Features.BrandBar::class.java, emptySet(),
        "brandBar")

    /**
     * The element type is built with Types.newParameterizedType, because a plain List class would
     * lose the String element type.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "badgesOnResultList")

    /**
     * Holds the defaults constructor after the first reflective lookup. It is volatile so a value
     * written by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<ExposeV3Response.Meta.Features>? = null

    override fun fromJson(reader: JsonReader): ExposeV3Response.Meta.Features {
        // Starts with all bits set. Bits 0 to 10 track the eleven keys. A key that appears with a
        // JSON null still clears its bit and stores null.
        var mask0 = -1
        var _basicListing: ExposeV3Response.Meta.Features.Listing? = null
        var _premiumListing: ExposeV3Response.Meta.Features.Listing? = null
        var _privateInsertionPremium: ExposeV3Response.Meta.Features.Listing? = null
        var _privateInsertionComfort: ExposeV3Response.Meta.Features.Listing? = null
        var _privateInsertionBase: ExposeV3Response.Meta.Features.Listing? = null
        var _developerLightListing: ExposeV3Response.Meta.Features.Listing? = null
        var _logoOnResultList: ExposeV3Response.Meta.Features.Logo? = null
        var _brandBar: ExposeV3Response.Meta.Features.BrandBar? = null
        var _logoOnExpose: ExposeV3Response.Meta.Features.Logo? = null
        var _badgesOnResultList: List<String>? = null
        var _badgesOnExpose: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key occurs twice, the later value overwrites the earlier one. Names outside the
            // table return -1 and are skipped with their value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _basicListing = nullableListingAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    _premiumListing = nullableListingAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    _privateInsertionPremium = nullableListingAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    _privateInsertionComfort = nullableListingAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    _privateInsertionBase = nullableListingAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    _developerLightListing = nullableListingAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    _logoOnResultList = nullableLogoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    _brandBar = nullableBrandBarAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    _logoOnExpose = nullableLogoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    _badgesOnResultList = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    _badgesOnExpose = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 is -1 with the low eleven bits cleared, so every key was read. Example: with
        // only BASIC_LISTING_ON_RESULTLIST and BRAND_BAR present, mask0 is -1 and not 0x81, which
        // gives 0xffffff7e. That does not match, so the reflective path runs and the nine
        // still-set bits select defaults.
        return if (mask0 == 0xfffff800.toInt()) {
            ExposeV3Response.Meta.Features(
                basicListing = _basicListing,
                premiumListing = _premiumListing,
                privateInsertionPremium = _privateInsertionPremium,
                privateInsertionComfort = _privateInsertionComfort,
                privateInsertionBase = _privateInsertionBase,
                developerLightListing = _developerLightListing,
                logoOnResultList = _logoOnResultList,
                brandBar = _brandBar,
                logoOnExpose = _logoOnExpose,
                badgesOnResultList = _badgesOnResultList,
                badgesOnExpose = _badgesOnExpose
            )
        } else {
            // The parameter types must match the property order exactly, followed by the Int mask
            // and the marker type, or getDeclaredConstructor will not find the Kotlin defaults
            // constructor.
            val localConstructor = constructorRef
                    ?: ExposeV3Response.Meta.Features::class.java.getDeclaredConstructor(
                    ExposeV3Response.Meta.Features.Listing::class.java,
                    ExposeV3Response.Meta.Features.Listing::class.java,
                    ExposeV3Response.Meta.Features.Listing::class.java,
                    ExposeV3Response.Meta.Features.Listing::class.java,
                    ExposeV3Response.Meta.Features.Listing::class.java,
                    ExposeV3Response.Meta.Features.Listing::class.java,
                    ExposeV3Response.Meta.Features.Logo::class.java,
                    ExposeV3Response.Meta.Features.BrandBar::class.java,
                    ExposeV3Response.Meta.Features.Logo::class.java,
                    List::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            // The arguments follow the same order as the lookup. Values whose bit is still set are
            // null here, and the constructor replaces them with defaults. The trailing null fills
            // the marker slot.
            localConstructor.newInstance(
                _basicListing,
                _premiumListing,
                _privateInsertionPremium,
                _privateInsertionComfort,
                _privateInsertionBase,
                _developerLightListing,
                _logoOnResultList,
                _brandBar,
                _logoOnExpose,
                _badgesOnResultList,
                _badgesOnExpose,
                mask0,
                null
            )
        }
    }

    /**
     * A null object is rejected here rather than written as JSON null. A caller that needs null
     * support must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ExposeV3Response.Meta.Features?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each key is written with a name call even when its property is null. Whether a null
        // value actually appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("BASIC_LISTING_ON_RESULTLIST")
        nullableListingAdapter.toJson(writer, value_.basicListing)
        writer.name("PREMIUM_LISTING_ON_RESULTLIST")
        nullableListingAdapter.toJson(writer, value_.premiumListing)
        writer.name("PRIVATE_INSERTION_PREMIUM")
        nullableListingAdapter.toJson(writer, value_.privateInsertionPremium)
        writer.name("PRIVATE_INSERTION_COMFORT")
        nullableListingAdapter.toJson(writer, value_.privateInsertionComfort)
        writer.name("PRIVATE_INSERTION_BASE")
        nullableListingAdapter.toJson(writer, value_.privateInsertionBase)
        writer.name("DEVELOPER_LIGHT_LISTING")
        nullableListingAdapter.toJson(writer, value_.developerLightListing)
        writer.name("LOGO_ON_RESULTLIST")
        nullableLogoAdapter.toJson(writer, value_.logoOnResultList)
        writer.name("BRAND_BAR")
        nullableBrandBarAdapter.toJson(writer, value_.brandBar)
        writer.name("LOGO_ON_EXPOSE")
        nullableLogoAdapter.toJson(writer, value_.logoOnExpose)
        writer.name("BADGES_ON_RESULTLIST")
        nullableListOfStringAdapter.toJson(writer, value_.badgesOnResultList)
        writer.name("BADGES_ON_EXPOSE")
        nullableListOfStringAdapter.toJson(writer, value_.badgesOnExpose)
        writer.endObject()
    }

    /**
     * 52 is exactly the length of the label: 21 for the prefix, 30 for the class path and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ExposeV3Response.Meta.Features").append(')')
    }
}
