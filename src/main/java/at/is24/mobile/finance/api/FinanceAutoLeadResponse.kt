/*
 * Response holding an optional id and a list of selected financing partners; both default to null.
 */
package at.is24.mobile.finance.api

import at.is24.mobile.finance.data.FinancingPartner
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FinanceAutoLeadResponse(
  @Json(name = "id") val id: String? = null,
  @Json(name = "selectedPartners") val selectedPartners: List<FinancingPartner>? = null

)
