/*
 * Base for listing objects whose attributes live in an EnumMap keyed by ExposeCriteria and handled
 * through MementoMap. Many attributes appear as typed properties, each bound through Delegate to
 * one ExposeCriteria key, while id, state and the picture, document and link lists are plain
 * fields. Derived values such as the address, creation date, price kind, mortgage eligibility and
 * contact name are computed from map entries through has, get, opt and require. The lazy values
 * are computed on first access and do not follow later changes to id or the map. The Parcelable
 * part is left to subclasses.
 */
package at.is24.mobile.domain.expose

import android.os.Parcelable
import android.text.format.DateUtils.DAY_IN_MILLIS
import at.is24.mobile.common.domain.DoubleRange
import at.is24.mobile.domain.ExposePublishingState
import at.is24.mobile.domain.ExposePublishingState.ACTIVE
import at.is24.mobile.domain.RealEstateType
import at.is24.mobile.domain.expose.ExposeCriteria.CREATION_TIMESTAMP
import at.is24.mobile.domain.expose.ExposeCriteria.IS_DEVELOPER_PROJECT
import at.is24.mobile.domain.expose.ExposeCriteria.OBJECT_CITY
import at.is24.mobile.domain.expose.ExposeCriteria.OBJECT_HOUSE_NUMBER
import at.is24.mobile.domain.expose.ExposeCriteria.OBJECT_POSTCODE
import at.is24.mobile.domain.expose.ExposeCriteria.OBJECT_QUARTER
import at.is24.mobile.domain.expose.ExposeCriteria.OBJECT_STREET
import at.is24.mobile.domain.expose.ExposeCriteria.PARENT_EXPOSE_ID
import at.is24.mobile.domain.expose.ExposeCriteria.PRICE
import at.is24.mobile.domain.expose.ExposeCriteria.PRICE_PER_SQM
import at.is24.mobile.domain.expose.ExposeCriteria.PRICE_RANGE
import at.is24.mobile.domain.expose.ExposeCriteria.PRIVATE_OFFER
import at.is24.mobile.domain.expose.type.MarketingType
import at.is24.mobile.domain.expose.type.PricePerSqm
import at.is24.mobile.domain.expose.type.RequiredFeatures
import at.is24.mobile.domain.expose.MementoMap.Delegate
import java.util.ArrayList
import java.util.Date
import java.util.EnumMap

@Suppress("UNUSED")
abstract class BaseExpose(
    val realEstateType: RealEstateType,
    backingMap: EnumMap<ExposeCriteria, Any?>,
) : MementoMap<ExposeCriteria>(backingMap), Parcelable {

    var requiredFeaturesContact: RequiredFeatures? = null

    /**
     * exposeId and createdDate read id only on first access, so id must be set before then or they
     * keep values built from what id held at that time.
     */
    var id: String = ""
    val exposeId by lazy { ExposeId(id) }
    var state: ExposePublishingState = ACTIVE

    var pictures = ArrayList<Any>()
    var documents = ArrayList<Any>()
    var links = ArrayList<Any>()

    @delegate:Transient
    var marketingType: MarketingType? by Delegate(ExposeCriteria.MARKETING_TYPE)

    @delegate:Transient
    var price: Double? by Delegate(ExposeCriteria.PRICE)
    @delegate:Transient
    var hasCommission: Boolean? by Delegate(ExposeCriteria.HAS_COMMISSION)
    @delegate:Transient
    var priceRange: DoubleRange? by Delegate(ExposeCriteria.PRICE_RANGE)
    @delegate:Transient
    var rooms: Double? by Delegate(ExposeCriteria.NUMBER_OF_ROOMS)
    @delegate:Transient
    var roomsRange: DoubleRange? by Delegate(ExposeCriteria.NUMBER_OF_ROOMS_RANGE)
    @delegate:Transient
    var area: Double? by Delegate(ExposeCriteria.TOTAL_AREA)
    @delegate:Transient
    var areaRange: DoubleRange? by Delegate(ExposeCriteria.AREA_RANGE)
    @delegate:Transient
    var livingSpace: Double? by Delegate(ExposeCriteria.LIVING_SPACE)
    @delegate:Transient
    var plot: Double? by Delegate(ExposeCriteria.PLOT_AREA)

    @delegate:Transient
    var realtorId: String? by Delegate(ExposeCriteria.ACCOUNT_ID)
    @delegate:Transient
    var updatedTimestamp: Double? by Delegate(ExposeCriteria.UPDATED_TIMESTAMP)
    @delegate:Transient
    var featureBadgesResultList: List<*>? by Delegate(ExposeCriteria.FEATURE_TEXT_BADGES)
    @delegate:Transient
    var featureBadgesExpose: List<*>? by Delegate(ExposeCriteria.FEATURE_TEXT_BADGES_EXPOSE)
    @delegate:Transient
    var popularityScore: Double? by Delegate(ExposeCriteria.POPULARITY_SCORE)

    @delegate:Transient
    val exposeAddress by lazy {
        // The address is built once; later changes to the street, postcode or other entries do not
        // reach it.
        Address(
                exposeId = id,
                street = get<String>(OBJECT_STREET),
                houseNr = get<String>(OBJECT_HOUSE_NUMBER),
                zip = get<String>(OBJECT_POSTCODE),
                city = get<String>(OBJECT_CITY),
                quarter = get<String>(OBJECT_QUARTER)
        )
    }

    @delegate:Transient
    var phone: String? by Delegate(ExposeCriteria.CONTACT_PHONE)
    @delegate:Transient
    var cellPhone: String? by Delegate(ExposeCriteria.CONTACT_CELL_PHONE)
    @delegate:Transient
    var phoneExtension: String? by Delegate(ExposeCriteria.CONTACT_PHONE_EXTENSION)

    // The first 8 hex digits of the id hold the creation time in seconds
    val createdDate by lazy {
        // length > 7 means at least eight characters; a shorter id falls back to the current time.
        // Example: prefix "00000064" parses to 100 seconds, giving Date(100000). toInt(16) throws
        // NumberFormatException on non-hex characters or values above Int.MAX_VALUE.
        if (id.length > 7) {
            val seconds = id.substring(0, 8).toInt(16)
            Date(seconds * 1000L)
        } else {
            Date()
        }
    }

    val isNew: Boolean
        get() {
            val oneDayAgo = Date(System.currentTimeMillis() - DAY_IN_MILLIS)
            // The entry is read as epoch milliseconds; when it is missing it defaults to 0.0,
            // which gives the epoch, so the listing is not new.
            val creationTimestamp = Date(opt(CREATION_TIMESTAMP, 0.0).toLong())
            return creationTimestamp.after(oneDayAgo)
        }

    val mainPhoneNumber: String?
        get() = cellPhone ?: phone ?: phoneExtension

    val isMarketingTypeBuy: Boolean
        get() = marketingType == MarketingType.BUY

    val isMarketingTypeRent: Boolean
        get() = marketingType == MarketingType.RENT || marketingType == MarketingType.TEMPORARY_RENT

    fun isPrivateListing(): Boolean = opt(PRIVATE_OFFER, false)

    /**
     * The has check comes first, so require is reached only when the key is present.
     */
    fun isEditorialProperty(): Boolean = has(ExposeCriteria.IS_EDITORIAL_PROPERTY) &&
            require(ExposeCriteria.IS_EDITORIAL_PROPERTY)

    /**
     * The price checked is PRICE_PER_SQM for per-square-metre pricing, else the range start for a
     * price range, else price. A null or 0.0 value means the price is on request, so a range
     * starting at 0.0 gives true.
     */
    fun isPriceOnRequest(): Boolean = (
            if (isPricePerSqm()) get<Double>(PRICE_PER_SQM)
            else when {
                isPriceRange() -> priceRange?.start
                else -> price
            }
    ).let { it == null || it == 0.0 }

    /**
     * Per-square-metre pricing applies only when neither an exact price nor a range is present.
     */
    fun isPricePerSqm() = has(PRICE_PER_SQM) && !has(PRICE) && !has(PRICE_RANGE)

    fun getPricePerSqm(): PricePerSqm? = if (has(PRICE_PER_SQM)) {
        PricePerSqm(
                require(ExposeCriteria.PRICE_PER_SQM),
                has(ExposeCriteria.PRICE_PER_SQM_CALCULATED)
        )
    } else null

    /**
     * A range counts only when an IS_DEVELOPER_PROJECT entry exists; its value is not checked.
     */
    fun isPriceRange(): Boolean = has(PRICE_RANGE) &&
            has(IS_DEVELOPER_PROJECT)

    fun isDeveloperProject(): Boolean = opt(IS_DEVELOPER_PROJECT, false)

    /**
     * A missing or blank parent id gives false.
     */
    fun isDeveloperProjectChild(): Boolean = opt(PARENT_EXPOSE_ID, "").isNotBlank()

    /**
     * isPriceRange splits exact from range mortgages, so at most one of these two can be true.
     */
    fun allowsExactMortgage(): Boolean = isMarketingTypeBuy &&
            !isPriceRange() &&
            !isPricePerSqm() &&
            price != null

    fun allowsRangeMortgage(): Boolean = isMarketingTypeBuy &&
            isPriceRange() &&
            !isPricePerSqm() &&
            priceRange != null

    fun hasCompleteAddress(): Boolean = has(ExposeCriteria.OBJECT_CITY) &&
            has(ExposeCriteria.OBJECT_POSTCODE) &&
            has(ExposeCriteria.OBJECT_HOUSE_NUMBER) &&
            has(ExposeCriteria.OBJECT_STREET)

    val contactFullName: String get() {
        val fullName = buildString {
            if (has(ExposeCriteria.CONTACT_FIRSTNAME)) {
                append(get<String>(ExposeCriteria.CONTACT_FIRSTNAME) as String)
                append(" ")
            }
            if (has(ExposeCriteria.CONTACT_LASTNAME)) {
                append(get<String>(ExposeCriteria.CONTACT_LASTNAME) as String)
            }
        }
        // trim removes the trailing space left when only a first name exists; with neither name
        // the result is an empty string.
        return fullName.trim()
    }

    /**
     * Any value other than BUY, including a null marketing type, is reported as rent.
     */
    fun transferTypeReportingParam() = if (isMarketingTypeBuy) "buy" else "rent"

    /**
     * Null when the type has no restapiName.
     */
    fun realEstateTypeReportingParam(): String? = realEstateType.restapiName?.lowercase()
}
