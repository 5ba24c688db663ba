/*
 * Holds a reusable composable lambda that shows the personalized-message label text from string
 * resources.
 */
package at.is24.mobile.profile.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import at.is24.android.R

val personalizedMessage = @Composable {
    Text(text = stringResource(id = R.string.profile_personalized_message))
}
