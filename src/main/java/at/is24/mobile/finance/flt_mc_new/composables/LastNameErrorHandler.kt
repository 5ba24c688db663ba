/*
 * Adapts a two-argument validation callback into a single-error handler that always reports under
 * the field key "lastName", passing null errors through.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import at.is24.mobile.domain.validation.ValidationError

class LastNameErrorHandler(private val onValidationErrors: (String, ValidationError?) -> Unit) :
    (ValidationError?) -> Unit {
    override fun invoke(error: ValidationError?) = onValidationErrors("lastName", error)
}
