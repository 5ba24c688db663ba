/*
 * Validates phone numbers with libphonenumber. It parses without a default region, then checks the
 * number against the region it resolves to. Parse failures and invalid numbers return the same
 * error.
 */
package at.is24.mobile.domain.validation

import at.is24.android.R
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

class PhoneNumberValidator : Validator<String> {
    private companion object {
        val phoneUtil = PhoneNumberUtil.getInstance()
    }

    override fun validate(value: String, validateEmpty: Boolean): ValidationError? {
        val error = if (value.isEmpty() && validateEmpty.not()) {
            null
        } else {
            try {
                // With a null default region the library parses only numbers in international form
                // with a leading +. A number without it throws NumberParseException, which the
                // catch below turns into the error.
                val phoneNumber = phoneUtil.parse(value, null)
                val valid = phoneUtil.isValidNumberForRegion(phoneNumber, phoneUtil.getRegionCodeForNumber(phoneNumber))
                if (valid) {
                    null
                } else {
                    ValidationError.StringValidationError(stringId = R.string.validation_phonenumber_error_message)
                }
            } catch (numberParseException: NumberParseException) {
                ValidationError.StringValidationError(stringId = R.string.validation_phonenumber_error_message)
            }
        }
        return error
    }
}
