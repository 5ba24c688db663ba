/*
 * Holds the search button's content as a top-level composable lambda with a ColumnScope receiver,
 * so a column-based container such as a card can take it directly as its content. A single row
 * fills the available space, centres its children on both axes and is inset horizontally by the
 * default gap.
 */
package at.is24.mobile.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaFonts
import at.is24.mobile.android.libcompose.theme.CosmaPadding

// Content of the search button card: search icon followed by the button text
val searchButtonContent: @Composable ColumnScope.() -> Unit = {
  Row(
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Center,
    modifier = Modifier.fillMaxSize()
      .padding(horizontal = CosmaPadding.DEFAULT_GAP)
  ) {
    // A null content description keeps accessibility services from announcing the icon, because
    // the text beside it already says what the button does.
    Icon(
      painter = painterResource(R.drawable.brand_ic_search_unchecked),
      contentDescription = null
    )
    // A half-gap spacer keeps the icon and the text apart.
    Spacer(modifier = Modifier.width(CosmaPadding.HALF_GAP))
    Text(
      text = stringResource(R.string.home_search_button_text),
      style = CosmaFonts.STANDARD_BOLD
    )
  }
}
