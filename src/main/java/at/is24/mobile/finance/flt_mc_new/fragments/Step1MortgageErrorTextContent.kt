/*
 * Composable lambda that shows the localized mc_flt_contact_request_sent_error_text string
 * resource as a plain Material Text.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import at.is24.android.R

internal val Step1MortgageErrorTextContent = @Composable {
    Text(text = stringResource(id = R.string.mc_flt_contact_request_sent_error_text))
}
