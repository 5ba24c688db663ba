/*
 * Holds three composable lambdas for the contact details step, each built once and reused: a
 * filled close icon, plus the questionnaire disclaimer's title and body.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import at.is24.android.R
import at.is24.mobile.android.libcompose.widgets.HtmlText

// Shared composable lambdas used by the contact details step
object `ComposableSingletons$Step6ContactDetailsFragmentKt` {
  @JvmField
  var lambda_1: ComposableLambda =
    composableLambdaInstance(-1200598802, false, @Composable {
      Icon(
        Icons.Filled.Close, "closeIcon"
      )
    })

  @JvmField
  var lambda_2: ComposableLambda =
    composableLambdaInstance(1736802670, false, @Composable {
      // The title is shown as plain Text.
      Text(
        stringResource(R.string.finance_questionnaire_disclaimer_title)
      )
    })

  @JvmField
  var lambda_3: ComposableLambda =
    composableLambdaInstance(2039690061, false, @Composable {
      // The body goes through HtmlText instead of Text, unlike the title above.
      HtmlText(
        stringResource(R.string.finance_questionnaire_disclaimer_text)
      )
    })
}
