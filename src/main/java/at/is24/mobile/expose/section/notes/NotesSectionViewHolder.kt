/*
 * Binds a notes section to its view. On create it passes the section's expose to the presenter and
 * routes the notes view's save and text-change callbacks through a replaceable listener. A
 * persisted memo takes precedence over unsaved text. Reset clears the text, and release puts back
 * the no-op listener.
 */
package at.is24.mobile.expose.section.notes

import android.view.ViewGroup
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ShortlistExpose
import at.is24.mobile.expose.BindingSectionViewHolder
import at.is24.mobile.expose.databinding.ExposeSectionNotesBinding
import at.is24.mobile.expose.section.notes.NotesSectionView.Listener

class NotesSectionViewHolder(
  parent: ViewGroup,
  val presenter: NotesSectionPresenter,
) : BindingSectionViewHolder<NotesSection, ExposeSectionNotesBinding>(parent, ExposeSectionNotesBinding::inflate, true) {

  /**
   * Starts as NO_OP so that callbacks wired in create can fire before any listener is set.
   */
  var viewListener: Listener = Listener.NO_OP

  public override fun create(section: NotesSection) {
    super.create(section)
    presenter.apply {
      val notesSection = section
      // Only an Expose gets a listener or memo; any other value leaves the presenter untouched.
      when (val expose = notesSection.expose) {
        is Expose -> {
          setListener(ViewListener(expose))

          // apply persisted first, if available. otherwise any in-memory yet unsaved notes.
          if (expose is ShortlistExpose && !expose.memo.isNullOrBlank()) {
            setMemo(expose.memo.orEmpty())
          } else if (!expose.unsavedMemo.isNullOrBlank()) {
            setUnsavedMemo(expose.unsavedMemo.orEmpty())
          }
        }
      }
    }

    // The lambdas read viewListener when each event fires, so a listener set after create still
    // receives the events.
    binding.exposeNotes.setSaveClickListener { viewListener.onNotesSaveClicked(it) }
    binding.exposeNotes.setUnsavedTextChangeListener { viewListener.onUnsavedNotesChanged(it) }
  }

  public override fun shouldSaveState() {
    // no-op
  }

  public override fun reset() {
    // Passes true, as setMemo does, unlike setUnsavedMemo.
    binding.exposeNotes.setMemoText("", true)
  }

  public override fun release() {
    setListener(null)
  }

  fun setMemo(memo: String) {
    binding.exposeNotes.setMemoText(memo, true)
  }

  fun setUnsavedMemo(unsavedMemo: String) {
    binding.exposeNotes.setMemoText(unsavedMemo, false)
  }

  fun setListener(listener: Listener?) {
    viewListener = listener ?: Listener.NO_OP
  }
}
