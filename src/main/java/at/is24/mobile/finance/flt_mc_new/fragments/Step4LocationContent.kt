/*
 * Renders the location step of a questionnaire: a title, a description, a digits-only zip code
 * field and a continue button. It holds no state of its own. The caller owns the zip code text and
 * whether the button is enabled, and receives edits, the keyboard done action and continue clicks
 * through callbacks.
 */
package at.is24.mobile.finance.flt_mc_new.fragments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import at.is24.android.R
import at.is24.mobile.android.libcompose.commons.InputConstraints
import at.is24.mobile.android.libcompose.commons.closeKeyboardAction
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.widgets.CosmaTextButton
import at.is24.mobile.android.libcompose.widgets.CosmaTextSearchBox
import at.is24.mobile.finance.flt_mc_new.composables.MCDesign

@Composable
public fun Step4LocationContent(
  zipCode: String,
  submitEnabled: Boolean,
  onZipCodeChange: (String) -> Unit,
  onKeyboardDoneClick: () -> Unit,
  onContinueClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Padding comes before the fill modifiers, so the column spans the full size while its children
  // sit inset by MCDesign.PADDING. The full height is what lets the spacer below push the button
  // down.
  Column(
    modifier = modifier
      .padding(MCDesign.PADDING)
      .fillMaxWidth()
      .fillMaxHeight(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {

    Text(
      text = stringResource(R.string.finquest_location_title),
      modifier = Modifier.padding(vertical = 8.dp),
      style = CosmaFonts.H3_BOLD
    )
    Text(
      text = stringResource(R.string.finquest_location_description),
      modifier = Modifier.padding(bottom = 40.dp),
      style = CosmaFonts.STANDARD
    )

    // The field shows only the caller's zipCode, so an edit appears only after the caller feeds
    // the new value back. onKeyboardDoneClick is passed both as the done-action callback and to
    // closeKeyboardAction.
    CosmaTextSearchBox(
      value = zipCode,
      label = stringResource(R.string.finquest_location_plz),
      modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = MCDesign.PADDING_HALF)
        .testTag("locationSearch"),
      onValueChanged = onZipCodeChange,
      onDoneActionClick = onKeyboardDoneClick,
      keyboardType = KeyboardType.Number,
      keyboardActions = closeKeyboardAction(onKeyboardDoneClick),
      allowedInputChars = InputConstraints.ONLY_DIGITS
    )

    // The spacer is the only weighted child, so it takes all leftover height and pins the button
    // to the bottom. The value 2f has no effect on its own here.
    Spacer(Modifier.weight(2f, fill = true))

    // The button's enabled state comes only from submitEnabled, because this composable never
    // checks the zip code itself.
    CosmaTextButton(
      text = stringResource(R.string.finquest_budget_continue),
      onClick = onContinueClick,
      modifier = Modifier
        .fillMaxWidth()
        .testTag("onContinueClick"),
      enabled = submitEnabled
    )

  }

}
