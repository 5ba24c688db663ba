/*
 * Keeps a number EditText formatted with grouping separators while the user types, and reports its
 * plain value when the field loses focus. afterTextChanged strips the separator, reformats the
 * digits through the NumberFormat and restores the cursor. onFocusChange empties the field for a
 * "0" or empty value, applies the optional safeFocusChangeFormatter and publishes the result. A
 * published value reaches changeListener only when it differs from the previous one. The
 * constructor attaches every listener, so creating an instance is enough to wire up the field.
 */
package at.is24.mobile.ui.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import at.is24.mobile.common.format.ExposeFormatter
import at.is24.mobile.log.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat

class NumberFormattingEditTextChangeListener(private val editText: EditText,
                                             private val numberFormat: NumberFormat,
                                             private val changeListener: ValueChangeListener,
                                             private val safeFocusChangeFormatter: ((NumberFormattingEditTextChangeListener, String) -> String?)?)
    : TextWatcher, View.OnFocusChangeListener {

    /**
     * Publishes the current text whenever the field loses focus
     */
    private val currentTextPublishSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Falls back to '.' when the format is not a DecimalFormat.
     */
    private val thousandSeparator = ((numberFormat as? DecimalFormat)?.decimalFormatSymbols?.groupingSeparator ?: '.').toString()
    private val compositeDisposable = CompositeDisposable()
    private val emptyText: String = ""

    // Whether user interacted with this widget or not
    var isDirty: Boolean = false


    init {
        editText.addTextChangedListener(this)
        editText.onFocusChangeListener = this
        // A tap moves the cursor to the end of the text.
        editText.setOnClickListener { editText.setSelection(editText.text.toString().length) }
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                editText.clearFocus()
            }
            // Returning false lets the default IME action handling run too. Clearing focus
            // triggers onFocusChange, and with it a publish.
            false
        }
        compositeDisposable.add(currentTextPublishSubject
                .distinctUntilChanged()
                .subscribe(changeListener::onValueChanged) { Logger.e(it) })
    }

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
        // Not used
    }

    override fun afterTextChanged(text: Editable) {
        //prevent repeated callbacks
        editText.removeTextChangedListener(this)

        var cursorPosition = editText.selectionStart
        val currentText = text.toString()

        // -1 marks a cursor at the end, and such a cursor is put back at the end of the
        // reformatted text. For example, typing "12345" with a '.' separator gives "12.345" with
        // the cursor after the 5. Any other position is restored as the same index.
        cursorPosition = if (cursorPosition == currentText.length) -1 else cursorPosition
        val currentTextNoSeparator = getStringNoDecimalSeparators(currentText)

        // Only non-empty, digit-only text is reformatted; any other input is left as typed.
        if (ExposeFormatter.isNumbersOnly(currentTextNoSeparator) && currentTextNoSeparator.isNotEmpty()) {
            val numberAsDecimal: BigDecimal? = currentTextNoSeparator.toBigDecimalOrNull()
            editText.setText(numberFormat.format(numberAsDecimal))

            //In case we were editing in between, do selection
            editText.setSelection(editText.text.length.takeIf { cursorPosition == -1 } ?: cursorPosition)
        }
        editText.addTextChangedListener(this)
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        // Not used
    }

    fun currentTextNoDecimalSeparators(): String {
        return getStringNoDecimalSeparators(editText.text.toString()).trim()
    }

    fun getStringNoDecimalSeparators(currentText: String): String {
        return currentText.replace(thousandSeparator, "")
    }


    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val previousText = currentTextNoDecimalSeparators()
        if (!hasFocus) {
            // An empty or "0" value empties the field. This setText also runs afterTextChanged.
            if (previousText.isEmpty() || previousText == "0") {
                editText.setText(emptyText)
            }
            // A non-null formatter result replaces the text and is published. Otherwise the text
            // without separators is published as it stands.
            safeFocusChangeFormatter?.invoke(this, previousText)?.let {
                editText.setText(it)
                currentTextPublishSubject.onNext(it)
            } ?: run {
                currentTextPublishSubject.onNext(previousText)
            }
        } else {
            isDirty = true
            if (previousText == emptyText && (!ExposeFormatter.isNumbersOnly(previousText) || previousText == "0")) {
                // The selection is delayed by 50 ms so it lands after focus handling finishes, and
                // it applies only if the field still has focus.
                editText.handler.postDelayed({ if (editText.hasFocus()) editText.setSelection(0) }, 50)
            }
        }
    }


}

fun interface ValueChangeListener {
    fun onValueChanged(value: String)
}
