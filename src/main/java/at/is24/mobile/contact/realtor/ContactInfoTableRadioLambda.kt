/*
 * Captures the arguments of one CosmaRadioButton call and replays them with each Composer it
 * receives. Field names do not match the parameters they feed: `$websiteUrl` becomes the label
 * text, `$showTableContentAllowed` the enabled state, `$onPhoneNumberClick` the select action,
 * `$showVerifiedByScout` the scout badge and `$onWebsiteUrlClick` the interaction source.
 */
package at.is24.mobile.contact.realtor

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import at.is24.mobile.android.libcompose.widgets.CosmaRadioButton

// Restarts CosmaRadioButton with the captured arguments on recomposition.
@Suppress("ktlint:standard:property-naming")
internal class ContactInfoTableRadioLambda(
    @JvmField val `$websiteUrl`: String,
    @JvmField val `$showTableContentAllowed`: Boolean,
    @JvmField val `$onPhoneNumberClick`: () -> Unit,
    @JvmField val `$phoneModifier`: Modifier,
    @JvmField val `$showVerifiedByScout`: Boolean,
    @JvmField val `$onWebsiteUrlClick`: MutableInteractionSource,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        val `$composer` = p1
        // A fixed constant goes through updateChangedFlags, so each replay reports the same flags
        // whatever call triggered it.
        val `$changed` = updateChangedFlags(flags = 0b0000_1100_0000_0001)
        CosmaRadioButton(
            text = `$websiteUrl`,
            enabled = `$showTableContentAllowed`,
            onSelect = `$onPhoneNumberClick`,
            modifier = `$phoneModifier`,
            showScoutBadge = `$showVerifiedByScout`,
            interactionSource = `$onWebsiteUrlClick`,
            composer = `$composer`,
            changed = `$changed`,
        )
    }
}
