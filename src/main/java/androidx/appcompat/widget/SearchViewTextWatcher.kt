/*
 * Handles text edits for five owners chosen by classId. Id 0 keeps a SearchView's stored query,
 * its submit, voice, close and submit-area controls and its query listener in step with the field.
 * Id 3 clears the error on a layout and on its edit text. Id 1 passes finished text to each
 * listener's autocomplete, and id 2 validates keywords against a regex. Any other id refreshes a
 * TextInputLayout's label, counter and placeholder.
 */
package androidx.appcompat.widget

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import at.is24.android.R
import at.is24.mobile.locationsearch.SingleLocationSearchActivity.InputViewListener
import at.is24.mobile.locationsearch.ui.view.InputAndroidView.Listeners
import at.is24.mobile.searchform.databinding.SearchFormSectionKeywordsBinding
import at.is24.mobile.searchform.ui.section.keywords.KeywordsSectionViewHolder
import at.is24.mobile.ui.view.ExtendedTextInputLayout

import com.adcolony.sdk.z
import com.google.android.material.textfield.TextInputLayout

import kotlin.io.ByteStreamsKt

// classId selects which owner, and so which behaviour, this watcher serves.
class `SearchView$10`(@JvmField val owner: Any, @JvmField val classId: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (classId) {
            0 -> {
                val searchView = owner as SearchView
                searchView.mUserQuery = searchView.mSearchSrcTextView.text
                val hasText = !TextUtils.isEmpty(searchView.mUserQuery)
                searchView.updateSubmitButton(hasText)
                // Voice shows only when enabled, expanded and empty, and in that case the go
                // button is also hidden.
                val showVoice = (searchView.mVoiceButtonEnabled) && !searchView.isIconified() && !hasText
                if (showVoice) {
                    searchView.mGoButton.visibility = View.GONE
                }
                searchView.mVoiceButton.visibility = if (showVoice) View.VISIBLE else View.GONE
                searchView.updateCloseButton()
                searchView.updateSubmitArea()
                val newText = s.toString()
                // The listener fires only when the text differs from mOldQueryText, which is then
                // updated, so unchanged text is not reported twice.
                if (!TextUtils.equals(s, searchView.mOldQueryText)) {
                    searchView.mOnQueryChangeListener?.onQueryTextChange(newText)
                }
                searchView.mOldQueryText = newText
            }
            3 -> {
                val layout = owner as ExtendedTextInputLayout
                layout.error = null
                layout.editText!!.error = null
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (classId) {
            // Ids 0 and 3 do their work in onTextChanged.
            0, 3 -> Unit
            1 -> {
                val text = s?.toString() ?: ""
                val watcher = owner as z
                // A set a_4 flag suppresses exactly one round of autocomplete and is then cleared.
                if (watcher.a_4) {
                    watcher.a_4 = false
                    return
                }
                for (listener: InputViewListener in watcher.b as Listeners) {
                    listener.useCase.autoComplete(text)
                }
            }
            2 -> {
                // Trailing whitespace is dropped before the matching and length checks.
                val input: CharSequence = s?.trimEnd() ?: ""
                val holder = owner as KeywordsSectionViewHolder
                val matches = holder.validationRegex.matches(input)
                val binding = holder.binding as SearchFormSectionKeywordsBinding
                // The error appears only for non-matching input of two or more characters: "a"
                // shows none, while "a!" shows one if the regex rejects it. The confirm button is
                // visible only on a match.
                if (!matches && input.length >= 2) {
                    binding.addOneTextView.error =
                        binding.root.context.getString(R.string.validation_invalid_input_error_message)
                } else {
                    binding.addOneTextView.error = null
                }
                val confirmButton: TextView = binding.confirmButton
                ByteStreamsKt.setVisibleOrGone(confirmButton, matches)
            }
            else -> {
                val layout = owner as TextInputLayout
                layout.updateLabelState(!layout.restoringSavedState, false)
                // The counter and placeholder refresh only when those features are on.
                if (layout.counterEnabled) {
                    layout.updateCounter(s)
                }
                if (layout.placeholderEnabled) {
                    layout.updatePlaceholderText(s)
                }
            }
        }
    }
}
