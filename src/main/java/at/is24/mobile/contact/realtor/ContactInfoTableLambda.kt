/*
 * Holds the arguments of one ContactInfoTable call and replays them each time Compose invokes it
 * with a Composer. All six values are fixed at construction, so every replay passes the same table
 * settings, phone number, optional website URL and both click callbacks; only the composer differs
 * between invocations.
 */
package at.is24.mobile.contact.realtor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

// Restarts ContactInfoTable with the captured arguments on recomposition.
@Suppress("ktlint:standard:property-naming")
internal class ContactInfoTableLambda(
    @JvmField val `$showTableContentAllowed`: Boolean,
    @JvmField val `$showVerifiedByScout`: Boolean,
    @JvmField val `$websiteUrl`: String?,
    @JvmField val `$phoneNumber`: String,
    @JvmField val `$onPhoneNumberClick`: (String) -> Unit,
    @JvmField val `$onWebsiteUrlClick`: (String) -> Unit,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        val `$composer` = p1
        // The changed flags are built from a fixed constant through updateChangedFlags, so every
        // replay reports the same state to ContactInfoTable.
        val `$changed` = updateChangedFlags(flags = 0b0000_0001)
        ContactInfoTable(
            showTableContentAllowed = `$showTableContentAllowed`,
            showVerifiedByScout = `$showVerifiedByScout`,
            websiteUrl = `$websiteUrl`,
            phoneNumber = `$phoneNumber`,
            onPhoneNumberClick = `$onPhoneNumberClick`,
            onWebsiteUrlClick = `$onWebsiteUrlClick`,
            composer = `$composer`,
            changed = `$changed`,
        )
    }
}
