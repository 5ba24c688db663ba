/*
 * Holds small shared pieces for the form: a no-op validation callback for callers that ignore
 * errors, and two Material icons. The date icon reuses the birthdate label as its content
 * description for accessibility.
 */
package at.is24.mobile.finance.calculator.composables

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import at.is24.android.R
import at.is24.mobile.domain.validation.ValidationError

/** Use for places where the lambda body does nothing. */
internal val ignoredValidationErrors = { _: String, _: ValidationError? -> }

@Composable
internal fun DateRangeIcon() {
    Icon(Icons.Default.DateRange, stringResource(R.string.finquest_details_birthdate))
}

@Composable
internal fun ClearIcon() {
    Icon(Icons.Default.Clear, "Clear")
}
