/*
 * Declares the save and unsaved-change callbacks for notes, plus a NO_OP listener that ignores
 * both.
 */
package at.is24.mobile.expose.section.notes

interface NotesSectionView {
    interface Listener {
        fun onNotesSaveClicked(notes: String)
        fun onUnsavedNotesChanged(currentText: String)

        companion object {
            val NO_OP = object : Listener {
                override fun onNotesSaveClicked(notes: String) = Unit
                override fun onUnsavedNotesChanged(currentText: String) = Unit
            }
        }
    }
}
