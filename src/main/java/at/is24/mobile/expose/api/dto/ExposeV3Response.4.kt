package at.is24.mobile.expose.api.dto

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ExposeV3Response(
    @Json(name = "type") val type: Type? = null,
    @Json(name = "condition") val condition: Condition? = null,
    @Json(name = "contact") val contact: Contact? = null,
) {

    /**
     * yearOfConstruction, lastModification and age stay unparsed strings.
     */
    @JsonClass(generateAdapter = true)
    data class Condition(
        @Json(name = "lastModification") val lastModification: String? = null,
        @Json(name = "yearOfConstruction") val yearOfConstruction: String? = null,
        @Json(name = "type") val type: String? = null,
        @Json(name = "energyCertification") val energyCertification: EnergyCertification? = null,
        @Json(name = "age") val age: String? = null,
        @Json(name = "buildingCertificates") val buildingCertificates: List<String>? = null,
    ) {
        /**
         * Only energyConsumptionValue is decoded as a number. The other values here, including
         * totalEnergyEfficiencyFactor, are kept as the raw strings from the response.
         */
        @JsonClass(generateAdapter = true)
        data class EnergyCertification(
            @Json(name = "energyConsumptionValue") val energyConsumptionValue: Double? = null,
            @Json(name = "heatingDemand") val heatingDemand: String? = null,
            @Json(name = "validTo") val validTo: String? = null,
            @Json(name = "heatingDemandClass") val heatingDemandClass: String? = null,
            @Json(name = "totalEnergyEfficiencyFactorClass")
            val totalEnergyEfficiencyFactorClass: String? = null,
            @Json(name = "energyRequirement") val energyRequirement: String? = null,
            @Json(name = "totalEnergyEfficiencyFactor") val totalEnergyEfficiencyFactor: String? = null,
        )
    }

    @JsonClass(generateAdapter = true)
    data class Contact(
        @Json(name = "lastName") val lastName: String? = null,
        @Json(name = "firstName") val firstName: String? = null,
        @Json(name = "salutation") val salutation: String? = null,
        @Json(name = "company") val company: Company? = null,
        @Json(name = "phone") val phone: Phone? = null,
        @Json(name = "contactPicture") val contactPicture: ContactPicture? = null,
    ) {
        @JsonClass(generateAdapter = true)
        data class ContactPicture(@Json(name = "url") val url: String? = null)

        @JsonClass(generateAdapter = true)
        data class Company(
            @Json(name = "name") val name: String? = null,
            @Json(name = "url") val url: String? = null,
        )

        /**
         * The JSON key "private" maps to the property `privat`, so this field is read and written
         * under "private" whatever the Kotlin name is.
         */
        @JsonClass(generateAdapter = true)
        data class Phone(
            @Json(name = "mobile") val mobile: String? = null,
            @Json(name = "extension") val extension: String? = null,
            @Json(name = "main") val main: String? = null,
            @Json(name = "private") val privat: String? = null,
            @Json(name = "misc") val misc: String? = null,
        )
    }
}
