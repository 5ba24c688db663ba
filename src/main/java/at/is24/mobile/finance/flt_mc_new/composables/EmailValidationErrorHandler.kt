/*
 * Turns a field-keyed validation callback into a one-argument handler that always passes the key
 * "email".
 */
package at.is24.mobile.finance.flt_mc_new.composables

import at.is24.mobile.domain.validation.ValidationError

internal class EmailValidationErrorHandler(
    private val onValidationErrors: (String, ValidationError) -> Unit,
) : (ValidationError) -> Unit {
    override fun invoke(e: ValidationError) {
        onValidationErrors("email", e)
    }
}
