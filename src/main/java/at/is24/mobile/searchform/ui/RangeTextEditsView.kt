/*
 * Provides a row of two numeric text fields, a lower and an upper bound, and reports them together
 * as a Range. Edits in either field reach the shared TextChangeListener, directly or through that
 * field's NumberFormattingEditTextChangeListener. From there handleTextChanges re-reads both
 * fields, orders the range, writes the ordered values back if the order changed, and then notifies
 * listener. setCurrentRange fills both fields from a Range while listener is detached, so its own
 * text changes are not reported. setUnit shows a unit label as a trailing drawable in both fields.
 */
package at.is24.mobile.searchform.ui

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import at.is24.android.R
import at.is24.mobile.common.domain.Range
import at.is24.mobile.common.extensions.round
import at.is24.mobile.search.databinding.SearchFormRangeEditsViewBinding
import at.is24.mobile.ui.view.ExtendedTextInputLayout
import at.is24.mobile.ui.view.NumberFormattingEditTextChangeListener
import at.is24.mobile.ui.view.ValueChangeListener
import at.is24.mobile.util.StringUtils
import com.google.android.material.textfield.TextInputEditText
import kotlin.math.roundToInt

/**
 * Only the (Context, AttributeSet?) constructor exists, so the view can be inflated from XML but
 * not built from a bare Context; the lint check for that is suppressed.
 */
@SuppressLint("ViewConstructor")
class RangeTextEditsView(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

  val binding: SearchFormRangeEditsViewBinding
  /**
   * One watcher serves both fields, so a change in either field makes both of them be read again.
   */
  private val textChangeListener = TextChangeListener()
  /**
   * Shared by both fields' formatters; it decides what a field shows when it loses focus.
   */
  private val safeFocusChangeFallbackValueFormat = SafeFocusValueFormat(this)
  val fromEditTextChangeListener: NumberFormattingEditTextChangeListener
  val toEditTextChangeListener: NumberFormattingEditTextChangeListener

  init {
    LayoutInflater.from(context).inflate(R.layout.search_form_range_edits_view, this)

    // Builds the exception thrown below when a required child is missing, naming the child's
    // resource.
    fun missingView(id: Int) =
      NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    val editFrom = ViewBindings.findChildViewById<ExtendedTextInputLayout>(this, R.id.editFrom)
      ?: throw missingView(R.id.editFrom)
    val editFromText = ViewBindings.findChildViewById<TextInputEditText>(this, R.id.editFromText)
      ?: throw missingView(R.id.editFromText)
    val editTo = ViewBindings.findChildViewById<ExtendedTextInputLayout>(this, R.id.editTo)
      ?: throw missingView(R.id.editTo)
    val editToText = ViewBindings.findChildViewById<TextInputEditText>(this, R.id.editToText)
      ?: throw missingView(R.id.editToText)

    // The binding is assembled directly from the four children found above, so any missing child
    // fails at construction rather than later.
    binding = SearchFormRangeEditsViewBinding(this, editFrom, editFromText, editTo, editToText)

    // Each field gets its own formatter, built with the locale's decimal format and reporting into
    // the shared textChangeListener.
    fromEditTextChangeListener = editTextChangeListener(editFrom.editText)
    toEditTextChangeListener = editTextChangeListener(editTo.editText)
  }

  /**
   * Receives the ordered range after each change; setCurrentRange sets it to null for a short time
   * and then restores it.
   */
  var listener: ((Range) -> Unit)? = null

  private fun editTextChangeListener(editText: EditText): NumberFormattingEditTextChangeListener {
    return NumberFormattingEditTextChangeListener(
      editText,
      StringUtils.getDecimalFormatterForDefaultLocale(resources.configuration),
      textChangeListener,
      safeFocusChangeFallbackValueFormat
    )
  }

  fun handleTextChanges() {
    val fromText = binding.editFrom.editText.text.toString()
    val toText = binding.editTo.editText.text.toString()

    val fromValue =
      fromEditTextChangeListener.getStringNoDecimalSeparators(fromText).toDoubleOrNull().round()
    val toValue =
      toEditTextChangeListener.getStringNoDecimalSeparators(toText).toDoubleOrNull().round()
    val typedRange = Range(fromValue, toValue)
    val range = typedRange.ordered()
      .also {
        // Rewriting only when the order changed keeps the fields from being reset on every
        // keystroke.
        if (!it.equals(typedRange)) {
          setCurrentRange(it)
        }
      }

    // The listener always receives the ordered range, whether or not the fields were rewritten.
    listener?.invoke(range)
  }

  fun setCurrentRange(range: Range) {
    // Detaching the listener keeps the setText calls below, which fire onTextChanged, from
    // notifying it; it is restored at the end.
    val currentListener = listener
    listener = null
    
    // A lower bound of exactly 0.0 shows as an empty field, but an upper bound of 0.0 shows as
    // "0". Values are rounded to an Int, so Range(0.0, 1500.4) gives "" and "1500", and a null
    // bound gives "".
    val fromValue = when (range.from) {
      0.0 -> ""
      else -> range.from?.roundToInt()?.toString() ?: ""
    }

    binding.editFrom.editText
      .setText(fromValue, TextView.BufferType.EDITABLE)

    val toValue = range.to?.roundToInt()?.toString() ?: ""
    binding.editTo.editText
      .setText(toValue, TextView.BufferType.EDITABLE)

    listener = currentListener
  }

  /**
   * The label text, its size and its colour come from resources; the drawable is placed at the
   * right end of both inner text fields.
   */
  fun setUnit(@StringRes unitResId: Int) {
    val text = context.getString(unitResId)
    val textSize = context.resources.getDimension(R.dimen.search_form_unit_text_size)
    val textColor = ContextCompat.getColor(context, R.color.brand_charcoal)
    val drawable = TextDrawable(text, textSize, textColor)

    binding.editFromText
      .setCompoundDrawables(null, null, drawable.mutate(), null)
    binding.editToText
      .setCompoundDrawables(null, null, drawable.mutate(), null)
  }

  /**
   * The formatter's value callback and the raw text changes both lead to handleTextChanges; the
   * before and after hooks are unused.
   */
  private inner class TextChangeListener : TextWatcher, ValueChangeListener {

    override fun onValueChanged(value: String) = handleTextChanges()


    override fun afterTextChanged(s: Editable?) {
      // do nothing
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      // do nothing
    }

    override fun onTextChanged(current: CharSequence, start: Int, before: Int, count: Int) {
      handleTextChanges()
    }

  }

}

/** Clears a field on focus loss when its text is no number. */
private class SafeFocusValueFormat(private val view: RangeTextEditsView) :
  (NumberFormattingEditTextChangeListener, String) -> String? {
  /**
   * Returns "" (clear the field) when the separator-stripped text does not parse as a Double, and
   * null otherwise. For example, "abc" gives "" and "1500" gives null.
   */
  override fun invoke(listener: NumberFormattingEditTextChangeListener, value: String): String? =
    if (listener.getStringNoDecimalSeparators(value).toDoubleOrNull() == null) "" else null
}
