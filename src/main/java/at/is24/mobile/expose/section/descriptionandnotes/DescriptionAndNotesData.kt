/*
 * Immutable value holding the description section's texts and the translate flag.
 */
package at.is24.mobile.expose.section.descriptionandnotes

data class DescriptionAndNotesData(
    val descriptionTitle: String,
    val description: String,
    val location: String?,
    val furtherNotes: String?,
    val showTranslate: Boolean,
)
