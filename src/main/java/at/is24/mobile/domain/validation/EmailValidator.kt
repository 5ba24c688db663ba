/*
 * Checks email addresses with one shared Apache Commons EmailValidator instance, held in the
 * companion object so every instance of this class reuses it.
 */
package at.is24.mobile.domain.validation

import at.is24.android.R
import org.apache.commons.validator.routines.EmailValidator as ApacheEmailValidator

class EmailValidator : Validator<String> {
    private companion object {
        val emailValidator: ApacheEmailValidator = ApacheEmailValidator.getInstance()
    }

    override fun validate(value: String, validateEmpty: Boolean): ValidationError? {
        // An empty value passes unless validateEmpty is set, and in that case it goes through the
        // Apache check like any other input.
        val error = if (value.isEmpty() && validateEmpty.not()) {
            null
        } else if (emailValidator.isValid(value)) {
            null
        } else {
            ValidationError.StringValidationError(stringId = R.string.validation_email_default_error_message)
        }
        return error
    }
}
