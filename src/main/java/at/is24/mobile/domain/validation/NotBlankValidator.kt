/*
 * Runs one of two checks chosen by classId: 0 rejects values made only of whitespace, and any
 * other id checks a postcode. Both checks let empty input pass unless validateEmpty is set.
 */
package at.is24.mobile.domain.validation

import at.is24.android.R
import at.is24.mobile.util.StringUtils

class NotBlankValidator(private val classId: Int) : Validator<String> {

    override fun validate(value: String, validateEmpty: Boolean): ValidationError? {
        when (classId) {
            0 -> {
                // "  " fails, while "" fails only when validateEmpty is set.
                return if ((value.isNotEmpty() || validateEmpty) && value.isBlank()) {
                    ValidationError.StringValidationError(stringId = R.string.validation_mandatory_default_error_message)
                } else {
                    null
                }
            }
            else -> {
                // Postcode check: 4 or 5 numeric characters after trimming
                val postcode = value.trim()
                if (validateEmpty || postcode.isNotEmpty()) {
                    // Length is measured after trimming, so " 1010 " passes while "123" and
                    // "123456" fail.
                    if (postcode.length in 4..5 && StringUtils.isNumeric(postcode)) {
                        return null
                    }
                    return ValidationError.StringValidationError(stringId = R.string.validation_postcode_default_error_message)
                }
                return null
            }
        }
    }

}
