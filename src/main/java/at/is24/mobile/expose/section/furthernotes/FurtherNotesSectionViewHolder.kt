/*
 * Binds the further notes section, which holds a location note and an other note, each with a
 * title, expandable text and an optional translate button. create attaches a presenter listener
 * for the section's expose, shows each note whose HTML-converted text is not blank, and wires up
 * the expand and collapse scrolling. The bind steps only make views visible; reset is what hides
 * both notes and their buttons, so a note missing from the next expose stays hidden. The translate
 * buttons read viewListener at click time, so release, which swaps in the NO_OP listener, cuts
 * them off from the presenter without removing them.
 */
package at.is24.mobile.expose.section.furthernotes

import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.view.ViewGroup

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.expose.BindingSectionViewHolder
import at.is24.mobile.expose.databinding.ExposeSectionFurtherNotesBinding
import at.is24.mobile.util.DebouncingOnClickListener
import at.is24.mobile.util.StringUtils
import at.is24.mobile.util.shouldShowTranslateButton

internal class FurtherNotesSectionViewHolder(parent: ViewGroup, private val presenter: FurtherNotesSectionPresenter) :
  BindingSectionViewHolder<FurtherNotesSection, ExposeSectionFurtherNotesBinding>(
    parent,
    ExposeSectionFurtherNotesBinding::inflate,
    true
  ) {

  override fun shouldSaveState() {}

  /**
   * NO_OP means clicks before create or after release do nothing.
   */
  private var viewListener: FurtherNotesSectionView.Listener = FurtherNotesSectionView.Listener.NO_OP

  override fun create(section: FurtherNotesSection) {
    super.create(section)
    // With a null expose, the listener is not replaced and neither note is bound.
    section.expose?.let { setListener(presenter.ViewListener(it)) }
    section.expose?.run(::bindExpose)
    // The expand and collapse listeners are wired even when there is no expose.
    setUpClickListeners()
  }

  override fun release() {
    setListener(null)
  }

  override fun onSaveInstanceState(bundle: Bundle) {
    // nothing to store
  }

  private fun bindExpose(expose: BaseExpose) {
    bindLocationNote(expose)
    bindOtherNote(expose)
  }

  private fun bindLocationNote(expose: BaseExpose) {
    // A missing note defaults to an empty string, which produces blank text and skips the block.
    val locationNote = StringUtils.fromHtmlWithUnorderedList(
      expose.opt(ExposeCriteria.LOCATION_NOTE, ""),
      lineBreaks = true
    )
    // Blank text leaves the title, text and button in the hidden state set by reset.
    if (!locationNote.isBlank()) {
      showLocationNote(locationNote)
      if (shouldShowTranslateButton()) {
        showTranslateLocationNoteButton()
      }
    }
  }

  private fun bindOtherNote(expose: BaseExpose) {
    val otherNote = StringUtils.fromHtmlWithUnorderedList(
      expose.opt(ExposeCriteria.OTHER_NOTE, ""),
      lineBreaks = true
    )
    if (!otherNote.isBlank()) {
      showOtherNote(otherNote)
      if (shouldShowTranslateButton()) {
        showTranslateOtherNoteButton()
      }
    }
  }

  /**
   * Also clears the translate buttons, so a stale click handler cannot remain from a previous
   * bind.
   */
  override fun reset() {
    containerView.visibility = View.VISIBLE
    binding.locationTitle.visibility = View.GONE
    binding.locationText.visibility = View.GONE
    binding.locationText.showTranslateButton(false, null)
    binding.otherTitle.visibility = View.GONE
    binding.otherText.visibility = View.GONE
    binding.otherText.showTranslateButton(false, null)
  }

  fun setListener(listener: FurtherNotesSectionView.Listener?) {
    // Null maps to NO_OP, so viewListener is never null.
    viewListener = listener ?: FurtherNotesSectionView.Listener.NO_OP
  }

  private fun showLocationNote(text: Spanned) {
    binding.locationTitle.visibility = View.VISIBLE
    binding.locationText.apply {
      visibility = View.VISIBLE
      setText(text)
    }
  }

  private fun showOtherNote(text: Spanned) {
    binding.otherTitle.visibility = View.VISIBLE
    binding.otherText.apply {
      visibility = View.VISIBLE
      setText(text)
    }
  }

  private fun showTranslateLocationNoteButton() {
    binding.locationText.showTranslateButton(
      show = true,
      onClick = DebouncingOnClickListener.onDebouncedClick {
        viewListener.onTranslateLocationNoteClick()
      }
    )
  }

  private fun showTranslateOtherNoteButton() {
    binding.otherText.showTranslateButton(
      show = true,
      onClick = DebouncingOnClickListener.onDebouncedClick { viewListener.onTranslateOtherNoteClick() }
    )
  }

  private fun setUpClickListeners() {
    // When the callback's flag is false, the location note passes null to scrollToTop, while the
    // other note below passes its own title as the target.
    binding.locationText.setExpandCollapseClickListener {
      if (!it) {
        scrollToTop(null)
      }
    }
    binding.otherText.setExpandCollapseClickListener {
      if (!it) {
        scrollToTop(binding.otherTitle)
      }
    }
  }
}
