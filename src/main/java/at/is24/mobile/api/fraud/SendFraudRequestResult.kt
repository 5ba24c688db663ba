package at.is24.mobile.api.fraud

import at.is24.android.R

/**
 * The outcome of a fraud report, with the message the listing screen shows for it.
 */
sealed class SendFraudRequestResult(val message: Int) {
    data object Success : SendFraudRequestResult(R.string.exposer_fraud_finished)

    data object Failure : SendFraudRequestResult(R.string.exposer_fraud_failed)
}
