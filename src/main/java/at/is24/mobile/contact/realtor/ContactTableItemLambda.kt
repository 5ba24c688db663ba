/*
 * Captures one ContactTableItem call, including the caller's `$$changed` and `$$default` masks,
 * and replays it with each new Composer. The changed flags are derived from the stored mask rather
 * than a constant, and `$$default` is passed through untouched; onTextClicked may be null.
 */
package at.is24.mobile.contact.realtor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color

// Restarts ContactTableItem with the captured arguments on recomposition.
@Suppress("ktlint:standard:property-naming")
internal class ContactTableItemLambda(
    @JvmField val `$icon`: Int,
    val `$iconTint`: Color,
    @JvmField val `$text`: String,
    @JvmField val `$onTextClicked`: ((String) -> Unit)?,
    @JvmField val `$$changed`: Int,
    @JvmField val `$$default`: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        val `$composer` = p1
        // `$$changed or 1` forces the lowest bit on before updateChangedFlags runs, e.g. a stored
        // 6 becomes 7.
        ContactTableItem(
            icon = `$icon`,
            iconTint = `$iconTint`,
            text = `$text`,
            composer = `$composer`,
            changed = updateChangedFlags(flags = `$$changed` or 1),
            default = `$$default`,
            onTextClicked = `$onTextClicked`,
        )
    }
}
