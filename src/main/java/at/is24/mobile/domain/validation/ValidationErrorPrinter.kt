/*
 * Turns a ValidationError into display text using the Context's resources. A string error resolves
 * its string id, and a plural error resolves its plurals id with its replacements as format
 * arguments.
 */
package at.is24.mobile.domain.validation

import android.content.Context
import at.is24.android.R
import at.is24.mobile.domain.validation.ValidationError.PluralValidationError
import at.is24.mobile.domain.validation.ValidationError.StringValidationError

class ValidationErrorPrinter(private val context: Context) {
    fun errorString(error: ValidationError?): String? {
        return error?.let {
            // A null error yields null. Because the class is sealed, this when must cover every
            // subtype to compile. The plural branch always passes a quantity of 1.
            when (error) {
                is StringValidationError -> {
                    context.resources.getString(error.stringId)
                }
                is PluralValidationError -> {
                    // replacements are spread, in list order, as the vararg format arguments.
                    context.resources.getQuantityString(
                        error.errorMessageResId,
                        1,
                        *error.replacements.toTypedArray(),
                    )
                }
            }
        }
    }
}
