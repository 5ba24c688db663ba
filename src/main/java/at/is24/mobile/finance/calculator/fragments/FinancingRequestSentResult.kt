/*
 * Models a sent financing request as Success, holding partners and an email, or as the single
 * Failure object; both are Serializable.
 */
package at.is24.mobile.finance.calculator.fragments

import at.is24.mobile.finance.data.FinancingPartner

import java.io.Serializable

sealed class FinancingRequestSentResult : Serializable {

  data class Success(val partners: List<FinancingPartner>, val email: String) : FinancingRequestSentResult()

  object Failure : FinancingRequestSentResult()
}
