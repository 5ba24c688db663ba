package at.is24.mobile.finance.calculator.fragments

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import at.is24.android.R
import at.is24.mobile.android.libcompose.scaffold.CosmaTopBar

/**
 * Top bar action icon of the calculator steps that keeps the inputs for later.
 */
@Composable
fun SaveIcon() {
    Icon(imageVector = Icons.Filled.Favorite, contentDescription = null)
}

@Composable
fun saveForLaterIcon() = SaveIcon()

/**
 * Shown while the calculator loads the stored inputs.
 */
@Composable
fun LoadingPlaceholderView() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** Back action of the calculator's top bar. */
class MortgageCalculatorTopBarNavigationModel(val onBackPressed: () -> Unit)

/** Top bar of the calculator step: its title and a back arrow. */
@Composable
fun MortgageCalculatorTopBar(navigationModel: MortgageCalculatorTopBarNavigationModel) {
    CosmaTopBar(R.string.mortgage_calculator_title, onBackPressed = navigationModel.onBackPressed)
}
