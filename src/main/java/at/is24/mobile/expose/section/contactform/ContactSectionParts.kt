package at.is24.mobile.expose.section.contactform

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import at.is24.android.R
import at.is24.mobile.android.libcompose.theme.CosmaPadding
import at.is24.mobile.android.libcompose.widgets.CosmaButton
import at.is24.mobile.expose.ui.EditorialPropertyUpdatedInfoView
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

/** The moment of a timestamp (milliseconds), kept for as long as the timestamp stays the same. */
@Composable
fun rememberForeverInstantFromTimeStamp(timestamp: Long): Instant = remember(timestamp) { Instant.ofEpochMilli(timestamp) }

/** The date and time of the contact request, in the device's zone and locale. */
fun formattedContactedAtTimeStamp(contactedAt: Instant): String =
    DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT).withZone(ZoneId.systemDefault()).format(contactedAt)

/** An editorial listing's provider block: when it was last updated, and its contact button while contact is allowed. */
@Composable
fun EditorialInformationAndContact(updatedTimestamp: Double, allowContact: Boolean, onEditorialContactButtonClicked: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        EditorialPropertyUpdatedInfoView(updatedTimestamp)
        if (allowContact) {
            CosmaButton(
                onClick = onEditorialContactButtonClicked,
                text = stringResource(R.string.expose_contact_email),
                modifier = Modifier.fillMaxWidth().padding(top = CosmaPadding.HALF_GAP),
            )
        }
    }
}
