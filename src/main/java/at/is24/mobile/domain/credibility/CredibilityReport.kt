/*
 * Two nullable Doubles mapped to JSON by name; an absent key gives 0.0, and an explicit null stays
 * null.
 */
package at.is24.mobile.domain.credibility

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredibilityReport(
  @Json(name = "affordableMonthlyExpenses") val affordableMonthlyExpenses: Double? = 0.0,
  @Json(name = "monthlyHouseholdIncome") val monthlyHouseholdIncome: Double? = 0.0,
)
