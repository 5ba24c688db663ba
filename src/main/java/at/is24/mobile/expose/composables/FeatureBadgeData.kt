/*
 * Text, background style and optional icon resource for one feature badge.
 */
package at.is24.mobile.expose.composables

import at.is24.mobile.domain.expose.type.BackgroundStyle

data class FeatureBadgeData(
    val text: String,
    val style: BackgroundStyle,
    val icon: Int?,
)
