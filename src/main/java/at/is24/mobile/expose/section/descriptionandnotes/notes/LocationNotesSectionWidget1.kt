/*
 * Renders the location notes section from the current section state and skips it completely when
 * there are no further notes. Otherwise it passes the location as the title, along with the
 * translate flag, into ExpandableTranslatableTextViewWidget with a three-line limit and a click
 * handler that keeps its identity across recompositions.
 */
package at.is24.mobile.expose.section.descriptionandnotes.notes

import androidx.compose.foundation.`AbstractClickableNode$focusableNode$1`
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.paging.`PageFetcher$flow$1$2$1`

import at.is24.mobile.expose.section.descriptionandnotes.DescriptionAndNotesData
import at.is24.mobile.expose.section.descriptionandnotes.DescriptionAndNotesSectionsViewModel

import com.tealium.core.messaging.c.i

// Location notes content; rendered only when further notes are present.
@Composable
@Suppress("ktlint:standard:function-naming")
fun LocationNotesSectionContent(
  scrollToRelativeTop: i,
  viewModel: DescriptionAndNotesSectionsViewModel,
  dataDelegate: MutableState<DescriptionAndNotesData>,
) {
  // A null or empty furtherNotes value ends composition here, so nothing is emitted; for example,
  // furtherNotes = "" shows no section even when location is set.
  if (dataDelegate.value.furtherNotes.isNullOrEmpty()) return
  val location = dataDelegate.value.location
  val showTranslate = dataDelegate.value.showTranslate
  ExpandableTranslatableTextViewWidget(
    title = location,
    showTranslate = showTranslate,
    navigation = `PageFetcher$flow$1$2$1`(viewModel, 15),
    maxLines = 3,
    onUnderstoodClick = remember(scrollToRelativeTop) {
      // Because this is keyed on scrollToRelativeTop, recompositions reuse the same click object
      // until that value changes.
      `AbstractClickableNode$focusableNode$1`(scrollToRelativeTop)
    },
  )
}
