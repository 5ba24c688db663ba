/*
 * Provides per-expose listeners. Saving sets the memo on shortlist exposes and passes the notes to
 * exposeService. Unsaved edits are only stored in the expose's unsavedMemo.
 */
package at.is24.mobile.expose.section.notes

import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ShortlistExpose

class NotesSectionPresenter(private val exposeService: ExposeService) {

    inner class ViewListener(private val expose: Expose) : NotesSectionView.Listener {
        override fun onNotesSaveClicked(notes: String) {
            (expose as? ShortlistExpose)?.memo = notes
            exposeService.addNotes(expose, notes)
        }

        override fun onUnsavedNotesChanged(currentText: String) {
            expose.unsavedMemo = currentText
        }
    }
}
