/*
 * Sends a link URL to a backend decode endpoint and reads back the search filters and locations
 * the link stands for. The caller wraps the URL in a request object. The suspend call posts it as
 * JSON. Moshi-generated adapters then turn the reply into a response holding the decoded filter
 * parameters, the matched location spots and the redirect outcome. The nested types share no
 * state. The two enums depend on their constant names matching the server strings exactly,
 * including case.
 */
package at.is24.mobile.resultlist.regionaldeeplink

import at.is24.mobile.android.data.api.adapter.ForceStringToBoolean
import at.is24.mobile.domain.search.Location
import at.is24.mobile.domain.search.criteria.Sorting
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit builds the implementation of this interface, and each nested type is a JSON model for
 * its single call.
 */
interface RegionalDeeplinkApi {

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json",
    )
    /**
     * The path starts with a slash, so Retrofit resolves it against the host root of the base URL
     * and drops any path the base URL carries. As a suspend function it returns the parsed body on
     * a 2xx reply and throws HttpException otherwise, so callers must catch failures.
     */
    @POST("/portal/api/urls/decode")
    suspend fun getDecodedDeeplinkParams(@Body requestUrl: RegionalDeeplinkApiRequest): RegionalDeeplinkApiResponse

    /**
     * Serialises to a one-key object such as {"URL": "..."}, where the upper-case key comes from
     * the Json name and not from the property name.
     */
    @JsonClass(generateAdapter = true)
    data class RegionalDeeplinkApiRequest(
        @Json(name = "URL")
        val url: String,
    )

    /**
     * exactMatch, params, spots and redirectType have no defaults, so the generated adapter throws
     * JsonDataException when any of them is missing or null. Only URL may be absent, and it then
     * falls back to an empty string. JvmField exposes these properties to Java callers as plain
     * fields instead of getters.
     */
    @JsonClass(generateAdapter = true)
    data class RegionalDeeplinkApiResponse(
        @Json(name = "exactMatch")
        @JvmField
        val exactMatch: Boolean,
        @Json(name = "params")
        @JvmField
        val params: Params,
        @Json(name = "spots")
        @JvmField
        val spots: List<Spots>,
        @Json(name = "redirectType")
        @JvmField
        val redirectType: RedirectType,
        @Json(name = "URL")
        @JvmField
        val url: String = "",
    )

    /**
     * Every property has a default, so any subset of keys decodes, absent keys stay null, and sort
     * falls back to Sorting.DEFAULT. Several JSON keys differ from the property names: "totalArea"
     * fills totalAreaFrom, "price" fills priceTo, "numberOfRooms" fills numberOfRoomsFromOld next
     * to a separate "numberOfRoomsFrom", "furnishing" fills furnished and "accountCwid" fills
     * realtorId. Booleans tagged ForceStringToBoolean are read through the adapter the Moshi
     * instance provides for that qualifier, while isPrivateInsertion and isDeveloperProject lack
     * the tag and take plain JSON booleans.
     */
    @JsonClass(generateAdapter = true)
    data class Params(
        @Json(name = "sort")
        val sort: Sorting = Sorting.DEFAULT,
        @Json(name = "transferType")
        val transferType: String? = null,
        @Json(name = "useType")
        val useType: String? = null,
        @Json(name = "estateType")
        val estateType: String? = null,
        @Json(name = "countryCode")
        val countryCode: String? = null,
        @Json(name = "estateDetailType")
        val estateDetailType: String? = null,
        @Json(name = "totalArea")
        val totalAreaFrom: Double? = null,
        @Json(name = "totalAreaTo")
        val totalAreaTo: Double? = null,
        @Json(name = "plotAreaFrom")
        val plotAreaFrom: Double? = null,
        @Json(name = "plotAreaTo")
        val plotAreaTo: Double? = null,
        @Json(name = "primaryAreaFrom")
        val primaryAreaFrom: Double? = null,
        @Json(name = "primaryAreaTo")
        val primaryAreaTo: Double? = null,
        @Json(name = "priceFrom")
        val priceFrom: Double? = null,
        @Json(name = "price")
        val priceTo: Double? = null,
        @Json(name = "primaryPriceFrom")
        val primaryPriceFrom: Double? = null,
        @Json(name = "primaryPriceTo")
        val primaryPriceTo: Double? = null,
        @Json(name = "pricePerSquareMeterFrom")
        val pricePerSquareMeterFrom: Double? = null,
        @Json(name = "pricePerSquareMeterTo")
        val pricePerSquareMeterTo: Double? = null,
        @Json(name = "numberOfRooms")
        val numberOfRoomsFromOld: Double? = null,
        @Json(name = "numberOfRoomsFrom")
        val numberOfRoomsFrom: Double? = null,
        @Json(name = "numberOfRoomsTo")
        val numberOfRoomsTo: Double? = null,
        @Json(name = "conditionAge")
        val conditionAge: String? = null,
        @Json(name = "hasCommission")
        @ForceStringToBoolean
        val hasCommission: Boolean? = null,
        @Json(name = "isInvestmentProperty")
        @ForceStringToBoolean
        val isInvestmentProperty: Boolean? = null,
        @Json(name = "isPrivateInsertion")
        val isPrivateInsertion: Boolean? = null,
        @Json(name = "isDeveloperProject")
        val isDeveloperProject: Boolean? = null,
        @Json(name = "isSuitableAsHolidayHome")
        @ForceStringToBoolean
        val isSuitableAsHolidayHome: Boolean? = null,
        @Json(name = "isVacationProperty")
        @ForceStringToBoolean
        val isVacationProperty: Boolean? = null,
        @Json(name = "isShorttermRentable")
        @ForceStringToBoolean
        val isShorttermRentable: Boolean? = null,
        @Json(name = "isSocialHousing")
        @ForceStringToBoolean
        val isSocialHousing: Boolean? = null,
        @Json(name = "requiresFinancialContribution")
        @ForceStringToBoolean
        val requiresFinancialContribution: Boolean? = null,
        @Json(name = "constructionMethod")
        val constructionMethod: String? = null,
        @Json(name = "isForcedSale")
        @ForceStringToBoolean
        val isForcedSale: Boolean? = null,
        @Json(name = "outdoorSpaces")
        val outdoorSpaces: String? = null,
        @Json(name = "tourOptions")
        val tourOptions: String? = null,
        @Json(name = "numberOfBalconies")
        val numberOfBalconies: String? = null,
        @Json(name = "numberOfTerrace")
        val numberOfTerrace: String? = null,
        @Json(name = "fittingKitchen")
        val fittingKitchen: String? = null,
        @Json(name = "fittingBathroom")
        val fittingBathroom: String? = null,
        @Json(name = "bathroom")
        val bathroom: String? = null,
        @Json(name = "numberOfParkingSpaces")
        val numberOfParkingSpaces: String? = null,
        @Json(name = "facilities")
        val facilities: String? = null,
        @Json(name = "fittingFacilities")
        val fittingFacilities: String? = null,
        @Json(name = "cellar")
        val cellar: String? = null,
        @Json(name = "furnishing")
        val furnished: String? = null,
        @Json(name = "lift")
        val lift: String? = null,
        @Json(name = "keywords")
        val keywords: String? = null,
        @Json(name = "accessibility")
        val accessibility: String? = null,
        @Json(name = "accountCwid")
        val realtorId: String? = null,
        @Json(name = "conditionType")
        val conditionType: String? = null,
    )

    /**
     * With generateAdapter false, Moshi uses its built-in enum adapter, which matches constant
     * names exactly, so these lower-case names must stay as the server sends them. Any other
     * string throws and fails the whole response.
     */
    @JsonClass(generateAdapter = false)
    enum class RedirectType {
        none,
        resultlist,
        outside,
    }

    /**
     * label, geoHierarchy and value are required, while type and tags may be absent or null and
     * then stay null.
     */
    @JsonClass(generateAdapter = true)
    data class Spots(
        @Json(name = "label")
        val label: String,
        @Json(name = "type")
        val type: SpotType? = null,
        @Json(name = "geoHierarchy")
        val geoHierarchy: List<String>,
        @Json(name = "value")
        val value: String,
        @Json(name = "tags")
        val tags: List<Location.Tag>? = null,
    )

    /**
     * Parsing works as for RedirectType: a spot whose type string is not one of these eight names
     * makes parsing throw, even though the type property is nullable.
     */
    @JsonClass(generateAdapter = false)
    enum class SpotType {
        region,
        customArea,
        district,
        quarterOrTown,
        postcode,
        country,
        city,
        street,
    }
}
