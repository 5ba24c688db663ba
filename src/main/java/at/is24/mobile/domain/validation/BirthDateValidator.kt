/*
 * Accepts a typed birth date only if it parses strictly and lies before the current moment, and
 * otherwise returns one error resource; blank input passes when validateEmpty is false.
 */
package at.is24.mobile.domain.validation

import at.is24.android.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A birth date as dd.MM.yyyy, in the past. */
class BirthDateValidator : Validator<String> {
    override fun validate(value: String, validateEmpty: Boolean): ValidationError? {
        val trimmed = value.trim()
        if (trimmed.isEmpty() && !validateEmpty) return null
        // Non-lenient parsing rejects dates such as 31.02.2000 instead of rolling them into March.
        val format = SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY).apply { isLenient = false }
        val date = runCatching { format.parse(trimmed) }.getOrNull()
        return if (date != null && date.before(Date())) null
        else ValidationError.StringValidationError(R.string.validation_birthdate_default_error_message)
    }
}
