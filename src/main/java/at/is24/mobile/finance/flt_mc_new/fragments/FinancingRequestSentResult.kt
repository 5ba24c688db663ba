/*
 * Models the outcome of sending a financing request, either the single Failure object or a Success
 * that carries a partner list and an email string.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import at.is24.mobile.finance.data.FinancingPartner
import java.io.Serializable

/**
 * Because the class is sealed, a when over its cases is exhaustive with just Failure and Success.
 */
sealed class FinancingRequestSentResult : Serializable {
  object Failure : FinancingRequestSentResult()
  data class Success(val partners: List<FinancingPartner>, val email: String) :
    FinancingRequestSentResult()
}
