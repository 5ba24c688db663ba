/*
 * Rejects strings shorter than minLength, but lets empty input pass unless validateEmpty is set.
 * With minLength 3, "ab" yields a plural error that carries 3.
 */
package at.is24.mobile.domain.validation

class MinLengthValidator(private val minLength: Int) : Validator<String> {
    override fun validate(value: String, validateEmpty: Boolean): ValidationError? {
        val error = if (value.isEmpty() && validateEmpty.not()) {
            null
        } else if (value.length < minLength) {
            ValidationError.PluralValidationError(replacements = listOf(minLength))
        } else {
            null
        }
        return error
    }
}
