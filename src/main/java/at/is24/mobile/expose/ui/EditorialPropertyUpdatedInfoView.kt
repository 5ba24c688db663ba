/*
 * Formats a millisecond timestamp as a date and a clock time in the default locale and puts both
 * into one string resource.
 */
package at.is24.mobile.expose.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaFonts

import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun EditorialPropertyUpdatedInfoView(updatedTimeStamp: Double) {
    // DateFormat treats a Number as epoch milliseconds
    val dateFormatted = SimpleDateFormat("dd. MMMM yyyy", Locale.getDefault()).format(updatedTimeStamp)
    // Both formats use the default time zone, so one timestamp can show a different day and hour
    // in other zones.
    val timeFormatted = SimpleDateFormat("HH:mm", Locale.getDefault()).format(updatedTimeStamp)
    Text(
        text = stringResource(R.string.expose_editorial_info_text, dateFormatted, timeFormatted),
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        style = CosmaFonts.STANDARD
    )
}
