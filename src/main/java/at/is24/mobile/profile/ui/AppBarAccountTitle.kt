package at.is24.mobile.profile.ui

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import at.is24.mobile.android.libcompose.scaffold.CosmaTopBar

/** The top bar of the account screens: the screen's title. */
@Composable
fun AppBarAccountTitle(@StringRes title: Int) {
    CosmaTopBar(title = title)
}
