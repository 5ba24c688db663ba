package at.is24.mobile.expose.api.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@Keep @JsonClass(generateAdapter = true)
data class ExposeV3Response(
  @Json(name = "contact") val contact: Contact? = null,
) {
  /**
   * userRequirements is private, so only Meta's own members can read it.
   */
  @JsonClass(generateAdapter = true)
  data class Meta(
    @Json(name = "userRequirements") private val userRequirements: UserRequirements? = null,
    @Json(name = "pictures") val pictures: List<Picture>? = null,
    @Json(name = "priceInformation") val priceInformation: PriceInformation? = null,
    @Json(name = "features") val features: Features? = null,
  ) {

    @JsonClass(generateAdapter = true)
    data class UserRequirements(
      @Json(name = "contact") val contact: ContactUserRequirements? = null,
    ) {

      @JsonClass(generateAdapter = true)
      data class ContactUserRequirements(
        @Json(name = "login") val isLoginRequired: Required? = null,
        @Json(name = "features") val features: List<RequiredFeatures>? = null,
      ) {

        /**
         * A login object without a required field reads as not required.
         */
        @JsonClass(generateAdapter = true)
        data class Required(@Json(name = "required") val required: Boolean = false)

        /**
         * Moshi has no built-in adapter for LocalDateTime, so parsing until needs one registered
         * on the Moshi instance; the value carries no zone or offset.
         */
        @JsonClass(generateAdapter = true)
        data class RequiredFeatures(
          @Json(name = "name") val name: String? = null,
          @Json(name = "until") val until: LocalDateTime? = null,
        )
      }
    }
  }

  /**
   * A picture without isTitlePicture is treated as not the title picture.
   */
  @JsonClass(generateAdapter = true)
  data class Picture(
    @Json(name = "isTitlePicture") val isTitlePicture: Boolean = false,
    @Json(name = "url") val url: String? = null,
    @Json(name = "title") val title: String? = null,
  )

  /**
   * Every field is nullable, so a missing price reads as null, not zero.
   */
  @JsonClass(generateAdapter = true)
  data class PriceInformation(
    @Json(name = "primaryPrice") val primaryPrice: Double? = null,
    @Json(name = "taxRate") val taxRate: Double? = null,
    @Json(name = "totalTax") val totalTax: Double? = null,
    @Json(name = "primaryPriceInformation") val primaryPriceInformation: String? = null,
    @Json(name = "hasCommission") val hasCommission: Boolean? = null,
    @Json(name = "energyConsumptionContainsWarmWater") val energyConsumptionContainsWarmWater: Boolean? = null,
    @Json(name = "commissionNote") val commissionNote: String? = null,
    @Json(name = "depositNote") val depositNote: String? = null,
    @Json(name = "priceNote") val priceNote: String? = null,
    @Json(name = "costs") val costs: Costs? = null,
    @Json(name = "prices") val prices: Prices? = null,
    @Json(name = "income") val income: Income? = null,
    @Json(name = "priceReduction") val priceReduction: PriceReduction? = null,
  )

}
