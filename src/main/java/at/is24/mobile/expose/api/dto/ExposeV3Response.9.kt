package at.is24.mobile.expose.api.dto

import androidx.annotation.Keep
import at.is24.mobile.domain.expose.type.ObjectStateType
import at.is24.mobile.domain.expose.type.ProjectStateType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class ExposeV3Response(

    @Json(name = "type")
    private val type: Type,

    @Json(name = "project")
    private val project: Project?,

    ) {

    /**
     * Every field defaults to null, so an empty object or missing keys still parse.
     */
    @JsonClass(generateAdapter = true)
    data class PriceInformation(
        @Json(name = "costs") val costs: Costs? = null,
        @Json(name = "prices") val prices: Prices? = null,
        @Json(name = "income") val income: Income? = null,
    ) {

        @JsonClass(generateAdapter = true)
        data class Costs(
            @Json(name = "heatingCosts") val heatingCosts: TotalCosts? = null,
            @Json(name = "operationalCosts") val operationalCosts: TotalCosts? = null,
            @Json(name = "miscCosts") val miscCosts: TotalCosts? = null,
            @Json(name = "monthlyCosts") val monthlyCosts: TotalCosts? = null,
            @Json(name = "compensation") val compensation: TotalCosts? = null,
            @Json(name = "financialContribution") val financialContribution: TotalCosts? = null,
        ) {
            /**
             * All six cost kinds share this one-field wrapper, so a value reads as
             * costs?.heatingCosts?.total, and any level may be null.
             */
            @JsonClass(generateAdapter = true)
            data class TotalCosts(
                @Json(name = "total") val total: Double? = null,
            )
        }

        @JsonClass(generateAdapter = true)
        data class Income(
            @Json(name = "rent") val rent: Rent? = null,
        ) {
            @JsonClass(generateAdapter = true)
            data class Rent(
                @Json(name = "total") val total: Double? = null,
            )
        }

        @JsonClass(generateAdapter = true)
        data class PriceReduction(
            @Json(name = "original") val original: Double? = null,
            @Json(name = "percent") val percent: Double? = null,
        )

        @JsonClass(generateAdapter = true)
        data class Prices(
            @Json(name = "buyPerSquareMeter") val buyPerSquareMeter: TotalPrices? = null,
            @Json(name = "rentPerSquareMeter") val rentPerSquareMeter: TotalPrices? = null,
            @Json(name = "mainRent") val mainRent: TotalPrices? = null,
            @Json(name = "deposit") val deposit: TotalPrices? = null,
            @Json(name = "priceRange") val priceRange: Range? = null,
        ) {
            /**
             * total, net and isCalculated are read independently, and any of them may come back
             * null.
             */
            @JsonClass(generateAdapter = true)
            data class TotalPrices(
                @Json(name = "total") val total: Double? = null,
                @Json(name = "net") val net: Double? = null,
                @Json(name = "isCalculated") val isCalculated: Boolean? = null,
            )
        }
    }

    @JsonClass(generateAdapter = true)
    data class Project(
        @Json(name = "objectState") val objectState: ObjectStateType? = null,
        @Json(name = "state") val state: ProjectStateType? = null,
    )

    /**
     * Prices.priceRange uses this type, and either bound may be absent, so a range can have one
     * null end.
     */
    @JsonClass(generateAdapter = true)
    data class Range(
        @Json(name = "from") val from: Double? = null,
        @Json(name = "to") val to: Double? = null,
    )
}
