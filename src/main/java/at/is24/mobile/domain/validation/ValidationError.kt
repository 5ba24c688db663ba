package at.is24.mobile.domain.validation

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Sealed, so a `when` over a ValidationError must cover both variants.
 */
sealed class ValidationError {
    data class StringValidationError(
        @StringRes val errorMessageResId: Int,
        val formatArgs: List<String>? = null,
    ) : ValidationError()

    /**
     * Carries a plural count, and formatArgs is required here, unlike the string variant.
     */
    data class PluralValidationError(
        @PluralsRes val errorMessageResId: Int,
        val quantity: Int,
        val formatArgs: List<Any?>,
    ) : ValidationError() {
    }
}
