/*
 * Binds the keyword section: one removable chip per existing keyword, plus a text field for adding
 * a new one. Typed text shows the confirm button only when its trimmed length reaches
 * MIN_LABEL_LENGTH. Both the button and the keyboard's done action go through sendNewLabel, which
 * applies the same length check, dispatches the keyword and clears the field. Each bind swaps out
 * the text watcher from the previous bind.
 */
package at.is24.mobile.search.ui.section.keywords

import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import at.is24.android.R
import at.is24.mobile.common.extensions.inflate
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.onDebouncedClick
import at.is24.mobile.ui.view.setVisibleOrGone
import at.is24.mobile.search.databinding.SearchFormSectionKeywordsBinding
import at.is24.mobile.search.dispatching.SearchFormChangedEvent
import at.is24.mobile.search.dispatching.SearchFormDispatcher
import at.is24.mobile.search.logic.SectionType
import at.is24.mobile.search.ui.section.SectionViewHolder

import com.google.android.material.chip.Chip

class KeywordsSectionViewHolder(
    parent: ViewGroup,
) : SectionViewHolder<SearchFormSectionKeywordsBinding>(
    parent = parent,
    viewBindingFactory = SearchFormSectionKeywordsBinding::inflate,
    dividerVisible = true,
) {

    /**
     * Holds the watcher added by the last bind so the next bind can remove it. Otherwise watchers
     * would pile up on a reused field.
     */
    private var keywordWatcher: TextWatcher? = null

    override fun bind(type: SectionType?, dispatcher: SearchFormDispatcher, resources: Resources) {
        val criteriaGroup = type as SectionType.Keywords
        binding.badges.removeAllViews()
        criteriaGroup.keywords.forEach { label ->
            val child = binding.badges.inflate(R.layout.search_form_keyword_chip) as Chip
            binding.badges.addView(child)
            child.text = label
            child.setOnClickListener {
                dispatcher(SearchFormChangedEvent.KeywordRemoved(label))
                // Removes the chip at once instead of waiting for the next bind.
                binding.badges.removeView(it)
            }
        }

        binding.confirmButton.onDebouncedClick { sendNewLabel(dispatcher) }
        binding.confirmButton.setVisibleOrGone(false)
        keywordWatcher?.let { binding.addOneTextView.removeTextChangedListener(it) }
        keywordWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Cuts off trailing whitespace: for "ab  " the last non-blank index is 1, which
                // gives "ab". An all-blank text gives -1, which gives "". The trim that follows
                // also drops leading blanks, so " a " counts 1 and hides the button.
                val text = s
                    ?.indexOfLast { !it.isWhitespace() }
                    ?.let { if (it < 0) "" else s.subSequence(0, it + 1) }
                    ?: ""
                binding.confirmButton.setVisibleOrGone(text.trim().count() >= MIN_LABEL_LENGTH)
            }
        }.also { binding.addOneTextView.addTextChangedListener(it) }

        // The listener returns true for every action, so it consumes them all. Only the done
        // action sends a label.
        binding.addOneTextView.setOnEditorActionListener { _, actionId, event ->
            Logger.d("actionId:$actionId  event:$event")
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                sendNewLabel(dispatcher)
            }
            true
        }
    }

    /**
     * The label is dispatched untrimmed; the trim only decides whether it is long enough. Clearing
     * the field fires afterTextChanged, which hides the confirm button again.
     */
    fun sendNewLabel(dispatcher: SearchFormDispatcher) {
        val label = binding.addOneTextView.text?.toString().orEmpty()
        if (label.trim().count() >= MIN_LABEL_LENGTH) {
            dispatcher(SearchFormChangedEvent.KeywordAdded(label))
            binding.addOneTextView.setText("")
        }
    }

    companion object {
        private const val MIN_LABEL_LENGTH = 2
    }
}
