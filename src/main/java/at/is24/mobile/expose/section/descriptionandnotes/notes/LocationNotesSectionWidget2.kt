/*
 * Renders the description section by passing the current state snapshot and the view model's
 * handlers, as bound method references, to DescriptionSectionWidget.
 */
package at.is24.mobile.expose.section.descriptionandnotes.notes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import at.is24.mobile.expose.section.descriptionandnotes.DescriptionAndNotesData
import at.is24.mobile.expose.section.descriptionandnotes.DescriptionAndNotesSectionsViewModel

import com.tealium.core.messaging.c.i

// Description content wired to the view model's click handlers.
@Composable
@Suppress("ktlint:standard:function-naming")
fun DescriptionSectionContent(
  scrollToRelativeTop: i,
  viewModel: DescriptionAndNotesSectionsViewModel,
  dataDelegate: MutableState<DescriptionAndNotesData>,
) {
  // Reading dataDelegate.value during composition makes this composable recompose each time the
  // state value is replaced, which passes the new snapshot down.
  DescriptionSectionWidget(
    data = dataDelegate.value,
    scrollToRelativeTop = scrollToRelativeTop,
    onShowMoreClicked = viewModel::onShowMoreClicked,
    onTranslateClicked = viewModel::onTranslateClicked,
    onContactClickFromExposeDescription = viewModel::onContactClickFromExposeDescription,
  )
}
