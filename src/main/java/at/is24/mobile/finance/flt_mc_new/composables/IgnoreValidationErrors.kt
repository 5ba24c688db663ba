/*
 * Validation callback that accepts any field key and error and discards both.
 */
package at.is24.mobile.finance.flt_mc_new.composables

import at.is24.mobile.domain.validation.ValidationError

val IgnoreValidationErrors = { _: String, _: ValidationError? -> }
