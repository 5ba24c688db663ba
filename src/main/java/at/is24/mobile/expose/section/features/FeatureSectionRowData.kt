/*
 * One table row: a label, a value and an optional styled sub-label.
 */
package at.is24.mobile.expose.section.features

import androidx.compose.ui.text.AnnotatedString

data class FeatureSectionRowData(
    val label: String,
    val value: String,
    val subLabel: AnnotatedString?,
)
