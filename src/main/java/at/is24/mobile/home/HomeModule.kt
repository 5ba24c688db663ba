/*
 * Bundles several helpers behind one open class keyed by classId. The companion's main path turns
 * a BaseExpose into ad-targeting parameters: it reads criteria from the expose, normalises them
 * into strings, ints, presence flags and price buckets, passes them in one positional call to
 * AdvertsExposeTarget, then converts the result with asAdTargeting. Other companion helpers build
 * a Typeface from Compose font weight and style, and parse channel sets. The instance methods
 * share only classId, which selects how media sources are opened. The Lifecycle and pool-factory
 * overrides keep no state.
 */
package at.is24.mobile.home

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Typeface
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.ParcelFileDescriptor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.datastore.core.CorruptionException

import at.is24.mobile.common.extensions.limit
import at.is24.mobile.domain.attachment.MediaAttachment
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.domain.expose.type.FiringType
import at.is24.mobile.domain.expose.type.HeatingType
import at.is24.mobile.domain.expose.type.InteriorQualityType
import at.is24.mobile.domain.expose.type.RealEstateConditionType
import at.is24.mobile.domain.search.Channel
import at.is24.mobile.domain.search.SearchWorld
import at.is24.mobile.domain.targeting.AdTargetingConverterCommons
import at.is24.mobile.domain.targeting.AdvertsExposeTarget
import at.is24.mobile.common.reporting.ReportingParameter

import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import com.bumptech.glide.util.pool.FactoryPools
import com.google.android.material.shape.MarkerEdgeTreatment
import com.google.android.material.shape.ShapePath

import java.io.IOException
import java.util.regex.Pattern

import kotlin.math.roundToInt

open class HomeModule(
    val classId: Int
) : Lifecycle, FactoryPools.Factory<Any> {
    companion object {
        @JvmStatic
        fun createAdTargetingParams(expose: BaseExpose): Map<ReportingParameter, String> {
            // A missing or null geocode becomes an empty string, which later leaves all three
            // scoutid values null.
            val rawGeocodeId = expose[ExposeCriteria.GEOCODE_ID_FULL] as String? ?: ""
            // Strips leading zeros but keeps a single "0"
            val geocodeId = if (rawGeocodeId.isNotEmpty()) {
                // The lookahead stops the match before end of input, so an all-zero id keeps one
                // character: "00123" becomes "123" and "000" becomes "0".
                val pattern = Pattern.compile("^0+(?!\$)")
                pattern.matcher(rawGeocodeId).replaceAll("")
            } else {
                rawGeocodeId
            }

            val marketingTypeBuy = expose.isMarketingTypeBuy
            val marketingTypeRent = expose.isMarketingTypeRent
            val realEstateTypeString = expose.realEstateType?.restapiName
            // A null marketingType yields null even if the buy or rent flags are set; otherwise
            // every non-buy type maps to "RENT".
            val marketingTypeString = when {
                expose.marketingType == null -> null
                marketingTypeBuy -> "BUY"
                else -> "RENT"
            }
            // Worlds other than residential and commercial, or a missing real estate type, give
            // null.
            val scoreTypeString = when (expose.realEstateType?.world) {
                SearchWorld.RESIDENTIAL -> "RESIDENTIAL"
                SearchWorld.COMMERCIAL -> "COMMERCIAL"
                else -> null
            }
            // has is checked first, so require is only called when the criterion exists.
            val exposeIsInvestmentProperty = expose.has(ExposeCriteria.IS_INVESTMENT_PROPERTY) && expose.require(ExposeCriteria.IS_INVESTMENT_PROPERTY)
            val itype = AdTargetingConverterCommons.itype(scoreTypeString, realEstateTypeString, marketingTypeString, expose.isDeveloperProject(), exposeIsInvestmentProperty)

            val zip = expose.exposeAddress.zip

            // Each prefix level is guarded by the geocode length: a 5-character id gets scoutid1
            // and scoutid4, but scoutid7 stays null.
            val scoutid1: String? = if (geocodeId.isNotEmpty()) 1.limit(geocodeId) else null
            val scoutid4: String? = if (geocodeId.length > 3) 4.limit(geocodeId) else null
            val scoutid7: String?
            if (geocodeId.length > 6) {
                scoutid7 = 7.limit(geocodeId)
            } else {
                scoutid7 = null
            }
            expose.exposeAddress
            // Only the first picture is used; an empty list gives a null image.
            val image = (expose.pictures.firstOrNull() as MediaAttachment?)?.url
            val title = expose[ExposeCriteria.TITLE] as String?

            val area = expose.livingSpace ?: expose.area
            // Living space takes precedence over area, and the chosen value is rounded to the
            // nearest Int, e.g. 72.6 becomes 73.
            val realEstateSize = area?.roundToInt()
            val countRooms = expose.rooms?.roundToInt()

            // Presence flag: any non-null value, even zero, counts as true. Otherwise the second
            // criterion is consulted, and if both are absent the result is null rather than false.
            val hasBalcony = expose.get<Any>(ExposeCriteria.BALCONY_AREA).trueOrNullProperty()
                    ?: expose.get<Any>(ExposeCriteria.NUMBER_OF_BALCONIES).trueOrNullProperty()

            val hasCellar = expose.get<Any>(ExposeCriteria.CELLAR_AREA).trueOrNullProperty()
                    ?: expose.get<Any>(ExposeCriteria.CELLAR).trueOrNullProperty()
            // Floor values are stored as Double and sent as whole-number strings, e.g. 2.0 becomes
            // "2".
            val floor = (expose[ExposeCriteria.FLOOR] as Double?)?.roundToInt()?.toString()
            val floors = (expose[ExposeCriteria.NUMBER_OF_FLOORS] as Double?)?.roundToInt()?.toString()
            val hasGarden = expose.get<Any>(ExposeCriteria.GARDEN_AREA).trueOrNullProperty()
                    ?: expose.get<Any>(ExposeCriteria.GARDEN).trueOrNullProperty()

            val builtInKitchen = expose.get<Any>(ExposeCriteria.BUILT_IN_KITCHEN).trueOrNullProperty()
            val handicappedAccessible = expose.get<Any>(ExposeCriteria.HANDICAPPED_ACCESSIBLE).trueOrNullProperty()
            val isRetirementHome = expose.get<Any>(ExposeCriteria.SENIOR_CARE).trueOrNullProperty()
            // A null hasCommission becomes false.
            val commissionFree = expose.hasCommission ?: false
            // isRented and petsAllowed depend only on whether the criterion exists, not on its
            // value.
            val isRented = expose.has(ExposeCriteria.RENTED)
            val petsAllowed = expose.has(ExposeCriteria.PETS_ALLOWED_BOOLEAN)
            val hasLift = expose.get<Any>(ExposeCriteria.LIFT).trueOrNullProperty()
            val scoutpriceperchild: String? = (expose[ExposeCriteria.NUMBER_OF_PARKING_SPACES] as Double?)?.roundToInt()?.toString()

            val constructionYear = expose[ExposeCriteria.CONSTRUCTION_YEAR] as String?
            val realEstateCondition = (expose[ExposeCriteria.CONDITION] as RealEstateConditionType?)?.restapiName
            // Only the first heating type and the first firing type in each list are reported; an
            // empty list or a null first entry gives null.
            val heatingType = (expose[ExposeCriteria.HEATING_TYPES] as List<HeatingType?>?)?.firstOrNull()?.restapiName
            val firingType = (expose[ExposeCriteria.FIRING_TYPES] as List<FiringType?>?)?.firstOrNull()?.restapiName
            val interiorQuality = (expose[ExposeCriteria.INTERIOR_QUALITY] as InteriorQualityType?)?.restapiName

            // Price bucket for rentals
            val scoutminprice: String? = if (marketingTypeRent) {
                val value = expose.price ?: expose.priceRange?.start
                // Buckets the rounded rent price, or the start of the price range when price is
                // null; e.g. 450 falls in 401..500 and gives "3". A negative value, or no price at
                // all, falls through to null.
                when (value?.roundToInt()) {
                    in 0..300 -> "1"
                    in 301..400 -> "2"
                    in 401..500 -> "3"
                    in 501..600 -> "4"
                    in 601..800 -> "5"
                    in 801..1000 -> "6"
                    in 1001..1500 -> "7"
                    in 1501..2000 -> "8"
                    in 2001..Int.MAX_VALUE -> "9"
                    else -> null
                }
            } else null
            // Price bucket for purchases
            val scoutminpriceperchild: String? = if (marketingTypeBuy) {
                val value = expose.price ?: expose.priceRange?.start
                // Same lookup on purchase bands: 275000 lands in 250_001..300_000 and gives "6",
                // and anything above 1_000_000 gives "11".
                when (value?.roundToInt()) {
                    in 0..50_000 -> "1"
                    in 50_001..100_000 -> "2"
                    in 100_001..150_000 -> "3"
                    in 150_001..200_000 -> "4"
                    in 200_001..250_000 -> "5"
                    in 250_001..300_000 -> "6"
                    in 300_001..400_000 -> "7"
                    in 400_001..500_000 -> "8"
                    in 500_001..750_000 -> "9"
                    in 750_001..1_000_000 -> "10"
                    in 1_000_001..Int.MAX_VALUE -> "11"
                    else -> null
                }
            } else null
            // The raw rounded price is only sent for the matching marketing type; unlike the
            // buckets, these ignore priceRange.
            val scoutpricektot: String? = if (marketingTypeBuy) expose.price?.roundToInt()?.toString() else null
            val scoutpricekalt: String? = if (marketingTypeRent) expose.price?.roundToInt()?.toString() else null
            val scoutpricebpe: String? = if (marketingTypeRent) expose.price?.roundToInt()?.toString() else null

            // Arguments are positional, so their order must match the AdvertsExposeTarget
            // constructor; only geoLand is named, and it is fixed to "AT".
            return AdvertsExposeTarget(
                    scoutid1,
                    scoutid4,
                    scoutid7,
                    geoLand = "AT",
                    zip,
                    title,
                    image,
                    itype,
                    scoreTypeString,
                    marketingTypeString,
                    realEstateTypeString,
                    realEstateSize,
                    countRooms,
                    hasBalcony,
                    hasCellar,
                    hasGarden,
                    builtInKitchen,
                    handicappedAccessible,
                    isRetirementHome,
                    commissionFree,
                    scoutminprice,
                    scoutminpriceperchild,
                    floor,
                    isRented,
                    petsAllowed,
                    hasLift,
                    scoutpricebpe,
                    scoutpricekalt,
                    scoutpricektot,
                    floors,
                    constructionYear,
                    realEstateCondition,
                    scoutpriceperchild,
                    heatingType,
                    firingType,
                    interiorQuality
            ).asAdTargeting()
        }

        /**
         * Uses the Typeface.create(family, weight, italic) overload, which needs Android API 28 or
         * later.
         */
        @JvmStatic
        fun createAndroidTypefaceApi28(
            fontName: String?,
            fontWeight: FontWeight,
            fontStyle: FontStyle
        ): Typeface  {
            // All-default input short-circuits to Typeface.DEFAULT without creating a new
            // typeface.
            if (fontStyle == FontStyle.Normal && fontWeight == FontWeight.Normal && (fontName == null || fontName.isEmpty())) {
                return Typeface.DEFAULT
            }
            // A named family is first resolved with NORMAL style, then weight and italic are
            // applied on top, e.g. FontWeight.Bold passes weight 700.
            return Typeface.create(
                /*family = */fontName?.let { Typeface.create(/*familyName = */it, /*style = */Typeface.NORMAL) } ?: Typeface.DEFAULT,
                /*weight = */fontWeight.weight,
                /*italic = */fontStyle == FontStyle.Italic
            )
        }

        @JvmStatic
        fun getBlack(): Color {
            return Color.Black
        }

        /**
         * Splits on commas and keeps only exact restapiName matches, so unknown or space-padded
         * names are dropped. Duplicates collapse in the set, and a null input returns null.
         */
        @JvmStatic
        fun toChannelSet(restApiString: String?): Set<Channel>? {
            return restApiString?.split(',')?.mapNotNull { restName -> Channel.values().find { it.restapiName == restName } }?.toSet()
        }

        /**
         * Serves as a presence flag in createAdTargetingParams and never returns false.
         */
        @JvmStatic
        fun Any?.trueOrNullProperty(): Boolean? {
            return if (this != null) true else null
        }
    }

    /**
     * The listener is started at once on registration and is not retained.
     */
    override fun addListener(listener: LifecycleListener) {
        listener.onStart()
    }

    /**
     * Pool factory: each call hands out a new empty mutable list.
     */
    override fun create(): Any {
        return mutableListOf<Any>()
    }

    /**
     * Passes no font name, so normal weight and normal style yield Typeface.DEFAULT.
     */
    fun createDefault(fontWeight: FontWeight, fontStyle: FontStyle): Typeface {
        return HomeModule.createAndroidTypefaceApi28(
            fontName = null,
            fontWeight = fontWeight,
            fontStyle = fontStyle
        )
    }

    fun createNamed(name: GenericFontFamily, fontWeight: FontWeight, fontStyle: FontStyle): Typeface = HomeModule.createAndroidTypefaceApi28(fontName = "sans-serif", fontWeight = fontWeight, fontStyle = fontStyle)

    fun forceIntersection(): Boolean = (this as Any) is MarkerEdgeTreatment

    fun getEdgePath(length: Float, center: Float, interpolation: Float, bounds: ShapePath) {
        bounds.lineTo(length, 0f)
    }

    /**
     * Rethrows the given exception, so the declared return value is never produced.
     */
    fun handleCorruption(corruptionException: CorruptionException): Any { throw corruptionException }

    // Variant 25 reads from an asset file descriptor, all others from a parcel file descriptor
    @Throws(IOException::class)
    fun initializeExtractor(extractor: MediaExtractor, source: Any) = when(this.classId) {
        25 -> {
            // A source of any other type throws ClassCastException here.
            val fd: AssetFileDescriptor = source as AssetFileDescriptor
            // Offset and length restrict reading to the asset's region within the descriptor.
            extractor.setDataSource(/*fd = */fd.fileDescriptor, /*offset = */fd.startOffset, /*length = */fd.length)
        }

        else -> extractor.setDataSource(/*fd = */(source as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * Follows the same classId rule and cast requirements as initializeExtractor, but for metadata
     * retrieval.
     */
    fun initializeRetriever(retriever: MediaMetadataRetriever, source: Any) = when(this.classId) {
        25 -> {
            val fd: AssetFileDescriptor = source as AssetFileDescriptor
            retriever.setDataSource(/*fd = */fd.fileDescriptor, /*offset = */fd.startOffset, /*length = */fd.length)
        }

        else -> retriever.setDataSource(/*fd = */(source as ParcelFileDescriptor).fileDescriptor)
    }

    override fun removeListener(listener: LifecycleListener) {
    }
}
