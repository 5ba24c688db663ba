/*
 * Two small composables that only draw buttons and pass clicks to lambdas from the caller, which
 * handles the click.
 */
package at.is24.mobile.resultlist.ui.composables

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.widgets.CosmaButton
import at.is24.mobile.android.libcompose.widgets.CosmaWidgetDefaults

@Composable
internal fun ResultListHeaderLambda(onEditSearchClicked: () -> Unit) {
    // A charcoal background with white text, plus the library's corner shape and padding, keeps
    // this button in line with the other library buttons.
    TextButton(
        onClick = onEditSearchClicked,
        modifier = Modifier, shape = CosmaWidgetDefaults.ButtonCornerShape,
        colors =
            ButtonDefaults.textButtonColors(
                backgroundColor = CosmaColors.Charcoal96,
                contentColor = CosmaColors.White,
            ),
        contentPadding = CosmaWidgetDefaults.ButtonPaddingValues,
    ) {
        Text(text = stringResource(R.string.button_filter))
    }
}

@Composable
internal fun OkButtonLambda(onClick: () -> Unit) {
    // Uses the library button's default styling, and only the click handler and the OK label are
    // set.
    CosmaButton(
        onClick = onClick,
        text = stringResource(R.string.button_ok),
        modifier = Modifier,
    )
}
