/*
 * Reads the Locale from the resource configuration of the Context provided to the current
 * composition.
 */
package at.is24.mobile.android.libcompose.commons

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import java.util.Locale

@Composable
fun locale(): Locale =
  LocalContext.current.resources.configuration.locale
