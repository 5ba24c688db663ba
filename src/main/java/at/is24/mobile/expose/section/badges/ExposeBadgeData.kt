/*
 * Holds what one expose badge shows: its text, background style and optional drawable icon.
 */
package at.is24.mobile.expose.section.badges

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import at.is24.mobile.domain.expose.type.BackgroundStyle

@Immutable
data class ExposeBadgeData(
    val label: String,
    val style: BackgroundStyle,
    @DrawableRes val iconResId: Int?,
)
