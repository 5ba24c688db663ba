/*
 * Wraps the search EditText so that typed text reaches registered listeners, while text set by
 * code is swallowed by a one-shot flag. Both the clear button and displayInitialQuery set that
 * flag before calling setText, so the next text-change callback is skipped instead of forwarded.
 * Listeners is a copy-on-write set, so additions or removals during a notification do not disturb
 * the iteration. Its notify methods treat the set as suggestion listeners and call navigation,
 * reporting or click hooks on each entry. showKeyboardForInputField shows the keyboard 100 ms
 * later instead of right away.
 */
package at.is24.mobile.locationsearch.ui.view

import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.core.widget.doOnTextChanged

import at.is24.android.R
import at.is24.mobile.domain.search.Location
import at.is24.mobile.locationsearch.reporting.ReportingData
import at.is24.mobile.locationsearch.ui.`LocationSearchContract$View$InputView` as InputView
import at.is24.mobile.locationsearch.ui.`LocationSearchContract$View$InputView$Listener`
import at.is24.mobile.locationsearch.ui.`SuggestionsPresenter$SuggestionsViewListener` as SuggestionsViewListener
import at.is24.mobile.nav.commands.OpenAppOrAppStoreEntryCommand
import at.is24.mobile.util.UiHelper

import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

class InputAndroidView(view: ViewGroup) : InputView {

    private val inputView: EditText by lazy { view.findViewById(R.id.location_search_input_et) }
    /**
     * A one-shot flag: it is set before a setText call and reset by the first text-change
     * callback, which it suppresses.
     */
    private var ignoreQueryChanged: Boolean = false
    val listeners = Listeners()
    private val showKeyboard = AtomicBoolean(false)

    init {
        inputView.doOnTextChanged { s, _, _, _ ->
            if (ignoreQueryChanged) {
                ignoreQueryChanged = false
            } else if (s != null) {
                listeners.forEach { it.onTextEntered(s) }
            }
        }
        view.findViewById<View?>(R.id.location_search_input_clear)?.setOnClickListener {
            clearInputField()
        }
        inputView.setOnClickListener {
            UiHelper.showSoftKeyboard(inputView)
        }
    }

    private fun clearInputField() {
        // Clearing an already empty field does nothing and notifies no listener.
        if (inputView.text.toString().isNotEmpty()) {
            ignoreQueryChanged = true
            inputView.setText("")
        }
    }

    fun displayInitialQuery(query: String) {
        ignoreQueryChanged = true
        inputView.setText(query)
        // Moves the cursor after the last character, e.g. to index 6 for "Vienna".
        inputView.setSelection(inputView.text.length)
    }

    fun showKeyboardForInputField() {
        showKeyboard.set(true)
        inputView.postDelayed({
            // getAndSet clears the flag, so several calls within 100 ms show the keyboard only
            // once, from the first posted runnable that runs.
            if (showKeyboard.getAndSet(false)) {
                UiHelper.showSoftKeyboard(inputView)
            }
        }, 100L)
    }

    class Listeners : CopyOnWriteArraySet<`LocationSearchContract$View$InputView$Listener`>() {
        fun notifyOnLinkToGermanAppClicked() {
            @Suppress("UNCHECKED_CAST")
            val suggestionsListeners = this as Iterable<SuggestionsViewListener>
            suggestionsListeners.forEach { listener ->
                listener.navigator.navigate(OpenAppOrAppStoreEntryCommand())
                listener.reporting.trackEvent(ReportingData.LOCATION_SEARCH_GERMAN_APP_LINK_CLICKED)
            }
        }

        fun notifyOnSuggestionClicked(location: Location) {
            @Suppress("UNCHECKED_CAST")
            val suggestionsListeners = this as Iterable<SuggestionsViewListener>
            suggestionsListeners.forEach { it.onSuggestionClicked(location) }
        }
    }
}
