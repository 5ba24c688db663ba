/*
 * Models the JSON body of a financing request as immutable Moshi-mapped classes. One root object
 * nests personal, household, loan and inquiry sections, plus an optional property section. Each
 * field is written under the key given in its @Json annotation.
 */
package at.is24.mobile.finance.api

import com.squareup.moshi.Json
import java.math.BigDecimal

/**
 * Only propertyData may be null. targetData defaults to a fixed string, so callers can leave it
 * unset.
 */
data class FinanceRequest(
    @Json(name = "personalData") val personalData: PersonalData,
    @Json(name = "householdData") val householdData: HouseholdData,
    @Json(name = "loanData") val loanData: LoanData,
    @Json(name = "inquiryData") val inquiryData: InquiryData,
    @Json(name = "propertyData") val propertyData: PropertyData?,
    @Json(name = "targetData") val targetData: String = "is24-android",
) {
    /**
     * Only dateOfBirth and workingHours are nullable. Only workingHours can be omitted, falling
     * back to null.
     */
    data class PersonalData(
        @Json(name = "lastName") val lastName: String,
        @Json(name = "firstName") val firstName: String,
        @Json(name = "gender") val gender: String,
        @Json(name = "dateOfBirth") val dateOfBirth: String?,
        @Json(name = "email") val email: String,
        @Json(name = "phoneNumber") val phoneNumber: String,
        @Json(name = "nationality") val nationality: String,
        @Json(name = "zip") val zip: String,
        @Json(name = "employmentType") val employmentType: String,
        @Json(name = "workingHours") val workingHours: String? = null,
    )

    /**
     * householdIncome is a required String, while both monthly totals are optional BigDecimal
     * values.
     */
    data class HouseholdData(
        @Json(name = "householdIncome") val householdIncome: String,
        @Json(name = "numberOfContributors") val numberOfContributors: String? = null,
        @Json(name = "totalMonthlyIncome") val totalMonthlyIncome: BigDecimal? = null,
        @Json(name = "totalMonthlyCosts") val totalMonthlyCosts: BigDecimal? = null,
    )

    /**
     * BigDecimal keeps the money amounts exact. runTime stays an Int.
     */
    data class LoanData(
        @Json(name = "listingPrice") val listingPrice: BigDecimal,
        @Json(name = "additionalCosts") val additionalCosts: BigDecimal,
        @Json(name = "capitalResources") val capitalResources: BigDecimal,
        @Json(name = "runTime") val runTime: Int,
        @Json(name = "urgency") val urgency: String,
    )

    data class PropertyData(
        @Json(name = "propertyId") val propertyId: String,
    )

    /**
     * The type allows an empty list, but never null.
     */
    data class InquiryData(
        @Json(name = "selectedPartners") val selectedPartners: List<String>,
    )
}
