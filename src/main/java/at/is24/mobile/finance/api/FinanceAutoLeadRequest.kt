/*
 * Holds the JSON body of a finance lead request, turned into JSON by Moshi through adapters
 * generated at compile time for each nested class. The request pairs a Lead with UserInput. Lead
 * groups personal, household and loan details and an optional property. UserInput holds the
 * entered values and the budget figures. Each property has an explicit @Json name, so renaming a
 * Kotlin property leaves its JSON key unchanged.
 */
package at.is24.mobile.finance.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class FinanceAutoLeadRequest(
    @Json(name = "lead")
    val lead: Lead,
    @Json(name = "userInput")
    val userInput: UserInput,
) {
    /**
     * propertyData is nullable but has no default, so callers must pass it, even as null.
     * targetData falls back to a fixed constant when it is left out.
     */
    @JsonClass(generateAdapter = true)
    data class Lead(
        @Json(name = "personalData")
        val personalData: PersonalData,
        @Json(name = "householdData")
        val householdData: HouseholdData,
        @Json(name = "loanData")
        val loanData: LoanData,
        @Json(name = "propertyData")
        val propertyData: PropertyData?,
        @Json(name = "targetData")
        val targetData: String = "example-android",
    )

    /**
     * Money amounts use BigDecimal so decimal values stay exact. runTime is a plain Int and
     * urgency a free-form String.
     */
    @JsonClass(generateAdapter = true)
    data class LoanData(
        @Json(name = "listingPrice")
        val listingPrice: BigDecimal,
        @Json(name = "additionalCosts")
        val additionalCosts: BigDecimal,
        @Json(name = "capitalResources")
        val capitalResources: BigDecimal,
        @Json(name = "runTime")
        val runTime: Int,
        @Json(name = "urgency")
        val urgency: String,
    )

    /**
     * Only dateOfBirth and workingHours are nullable, and only workingHours has a default, so
     * dateOfBirth must still be passed.
     */
    @JsonClass(generateAdapter = true)
    data class PersonalData(
        @Json(name = "lastName")
        val lastName: String,
        @Json(name = "firstName")
        val firstName: String,
        @Json(name = "gender")
        val gender: String,
        @Json(name = "dateOfBirth")
        val dateOfBirth: String?,
        @Json(name = "email")
        val email: String,
        @Json(name = "phoneNumber")
        val phoneNumber: String,
        @Json(name = "nationality")
        val nationality: String,
        @Json(name = "zip")
        val zip: String,
        @Json(name = "employmentType")
        val employmentType: String,
        @Json(name = "workingHours")
        val workingHours: String? = null,
    )

    /**
     * householdIncome is a String here but a Double in UserInput. Both monthly totals default to
     * null.
     */
    @JsonClass(generateAdapter = true)
    data class HouseholdData(
        @Json(name = "householdIncome")
        val householdIncome: String,
        @Json(name = "totalMonthlyIncome")
        val totalMonthlyIncome: BigDecimal? = null,
        @Json(name = "totalMonthlyCosts")
        val totalMonthlyCosts: BigDecimal? = null,
    )

    @JsonClass(generateAdapter = true)
    data class PropertyData(
        @Json(name = "propertyId")
        val propertyId: String,
    )

    /**
     * The ratio and the within-budget flag are stored exactly as passed, and nothing here checks
     * that they agree.
     */
    @JsonClass(generateAdapter = true)
    data class UserInput(
        @Json(name = "zip")
        val zip: String,
        @Json(name = "ownShare")
        val ownShare: Int,
        @Json(name = "householdIncome")
        val householdIncome: Double,
        @Json(name = "matchingPropertyFound")
        val matchingPropertyFound: Boolean?,
        @Json(name = "monthlyMortgageHouseholdIncomeRatio")
        val monthlyMortgageHouseholdIncomeRatio: Double,
        @Json(name = "isMonthlyMortgageWithinBudget")
        val isMonthlyMortgageWithinBudget: Boolean,
    )
}
