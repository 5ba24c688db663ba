/*
 * Renders the keywords section. There is one chip per current keyword, and clicking a chip
 * dispatches KeywordRemoved. A text field takes a new keyword, and a watcher shows the confirm
 * button only while the input matches validationRegex. Confirm clicks and the keyboard done action
 * both call sendNewLabel, so bind must run first to install them.
 */
package at.is24.mobile.searchform.ui.section.keywords

import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import at.is24.android.R
import at.is24.mobile.log.Logger
import at.is24.mobile.searchform.databinding.SearchFormSectionKeywordsBinding
import at.is24.mobile.searchform.dispatching.SearchFormChangedEvent
import at.is24.mobile.searchform.dispatching.SearchFormDispatcher
import at.is24.mobile.searchform.logic.SectionType
import at.is24.mobile.searchform.ui.section.SectionViewHolder
import at.is24.mobile.nav.layoutInflater
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.ui.view.setVisibleOrGone
import com.google.android.material.chip.Chip

internal class KeywordsSectionViewHolder(parent: ViewGroup) :
    SectionViewHolder(parent, KeywordsSectionInflater, true) {

    // 2 to 40 characters: lowercase letters, umlauts, ß or hyphens, words separated by single spaces
    private val validationRegex = "^(?=[a-zäöüß-]+(\\s?[a-zäöüß-])*\\s?$).{2,40}$".toRegex()

    /**
     * Holds the watcher from the latest bind, so that the next bind can detach it from the reused
     * field.
     */
    private var textWatcher: TextWatcher? = null

    @Suppress("MagicNumber")
    override fun bind(sectionType: SectionType, dispatcher: SearchFormDispatcher, resources: Resources) {
        sectionType as SectionType.Keywords
        with(binding as SearchFormSectionKeywordsBinding) {
            // Drops the chips from an earlier bind, so rebinding does not duplicate them.
            badges.removeAllViews()
            sectionType.keywords.forEach { keyword ->
                val chip = badges.layoutInflater.inflate(R.layout.search_form_keyword_chip, badges, false) as Chip
                badges.addView(chip)
                chip.text = keyword
                // Only the event is sent here, and the chip stays in badges.
                chip.setOnClickListener {
                    dispatcher.invoke(SearchFormChangedEvent.KeywordRemoved(keyword))
                }
            }

            confirmButton.onDebouncedClick {
                sendNewLabel(dispatcher)
            }
            // The button is hidden on every bind, and any text left in the field is not rechecked
            // until it next changes.
            confirmButton.setVisibleOrGone(false)

            // Without this step, each rebind would stack another watcher on the same field.
            textWatcher?.let { addOneTextView.removeTextChangedListener(it) }
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // The regex allows one trailing space, so "altbau " shows the button, and
                    // sendNewLabel trims it.
                    confirmButton.setVisibleOrGone(validationRegex.matches(s?.toString().orEmpty()))
                }
            }.also { addOneTextView.addTextChangedListener(it) }
            addOneTextView.setOnEditorActionListener { _, actionId, event ->
                Logger.d("actionId:$actionId  event:$event")
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    sendNewLabel(dispatcher)
                }
                // Consumes every editor action, including actions other than done.
                true
            }
        }
    }

    fun sendNewLabel(dispatcher: SearchFormDispatcher) {
        with(binding as SearchFormSectionKeywordsBinding) {
            // Trimming first means a leading space, which the regex rejects, does not block a
            // keyword such as " dach".
            val trimmed = addOneTextView.text?.toString().orEmpty().trim()
            if (validationRegex.matches(trimmed)) {
                dispatcher.invoke(SearchFormChangedEvent.KeywordAdded(trimmed))
                // Clearing fires afterTextChanged with empty text, which fails the two-character
                // minimum and hides the button.
                addOneTextView.setText("")
            }
        }
    }
}
