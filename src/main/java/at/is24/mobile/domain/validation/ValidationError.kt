package at.is24.mobile.domain.validation

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import at.is24.android.R

/**
 * Sealed, so a `when` over a ValidationError must cover both variants.
 */
sealed class ValidationError {
    data class StringValidationError(
        @StringRes val stringId: Int,
        val formatArgs: List<String>? = null,
    ) : ValidationError()

    /**
     * Carries the plural replacements, which are required here, unlike the string variant.
     */
    data class PluralValidationError(
        @PluralsRes val errorMessageResId: Int = R.plurals.validation_minlength_default_error_message,
        val replacements: List<Any?>,
    ) : ValidationError() {
    }
}
