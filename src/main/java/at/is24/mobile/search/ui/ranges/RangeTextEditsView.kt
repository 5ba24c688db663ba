/*
 * Pairs two formatted number fields, a lower and an upper bound, and turns their text into a
 * Range. Each field gets its own NumberFormattingEditTextChangeListener built from the locale's
 * decimal format. handleTextChanges strips the separators, parses both fields, orders the result
 * and hands it to listener. setCurrentRange goes the other way, writing a Range into the fields
 * while listener is detached, and setUnit puts the same unit text at the right end of both inputs.
 */
package at.is24.mobile.search.ui.ranges

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.`HintHandler$processHint$1`
import at.is24.android.R
import at.is24.mobile.common.domain.Range
import at.is24.mobile.common.extensions.round
import at.is24.mobile.search.databinding.SearchFormFragmentBinding
import at.is24.mobile.search.ui.TextDrawable
import at.is24.mobile.ui.view.ExtendedTextInputLayout
import at.is24.mobile.ui.view.NumberFormattingEditTextChangeListener
import at.is24.mobile.util.StringUtils
import com.adcolony.sdk.o
import com.google.android.material.textfield.TextInputEditText
import com.tealium.core.Tealium
import kotlin.io.primaryLocale
import kotlin.math.roundToInt

/**
 *  Two editable text fields with leading and trailing value
 */
@SuppressLint("ViewConstructor")
class RangeTextEditsView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {

    private val binding: SearchFormFragmentBinding

    init {
        // Each lookup below throws with the resource name of a missing ID, so a layout lacking any
        // of the four fails at construction.
        LayoutInflater.from(context).inflate(R.layout.search_form_range_edits_view, this)
        val editFrom = o.findChildViewById(R.id.editFrom, this) as ExtendedTextInputLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.editFrom))
        val editFromText = o.findChildViewById(R.id.editFromText, this) as TextInputEditText?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.editFromText),
            )
        val editTo = o.findChildViewById(R.id.editTo, this) as ExtendedTextInputLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.editTo))
        val editToText = o.findChildViewById(R.id.editToText, this) as TextInputEditText?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.editToText),
            )
        binding = SearchFormFragmentBinding(
            this as View,
            editFrom as ViewGroup,
            editFromText as TextView,
            editTo as View,
            editToText as View,
            6,
        )
    }

    /**
     * These properties are initialised after the init block, in declaration order, so binding is
     * already assigned when the change listeners below read it. The two listeners also depend on
     * textChangeListener and safeFallbackValueFormat being declared above them.
     */
    private val textChangeListener = Tealium.h(this, 8)
    private val safeFallbackValueFormat = `HintHandler$processHint$1`(this, 27)
    private val fromEditTextChangeListener =
        editTextChangeListener((binding.rootView as ExtendedTextInputLayout).editText)
    private val toEditTextChangeListener =
        editTextChangeListener((binding.submitButtonContainer as ExtendedTextInputLayout).editText)

    /**
     * A to value equal to this is shown as an empty field by setCurrentRange.
     */
    var maximum: Double? = null

    /**
     * Receives the ordered range on every handleTextChanges call and is set to null while
     * setCurrentRange writes text.
     */
    var listener: ((Range) -> Unit)? = null

    /**
     * Create a text change listener and bind it to the given [editText]
     */
    private fun editTextChangeListener(editText: EditText): NumberFormattingEditTextChangeListener {
        // The format follows the primary locale of the current resources configuration, and each
        // call builds a separate listener bound to one field.
        return NumberFormattingEditTextChangeListener(
            editText = editText,
            numberFormat = StringUtils.getDecimalFormatterForLocale(resources.configuration.primaryLocale),
            textChangeListener = textChangeListener,
            fallbackValueFormat = safeFallbackValueFormat,
        )
    }

    /**
     * Parse the input from from and to and update the listener with the new values
     */
    fun handleTextChanges() {
        val from = (binding.rootView as ExtendedTextInputLayout).editText.text.toString()
        val to = (binding.submitButtonContainer as ExtendedTextInputLayout).editText.text.toString()
        val parsedFrom = fromEditTextChangeListener.getStringNoDecimalSeparators(from).toDoubleOrNull().round()
        val parsedTo = toEditTextChangeListener.getStringNoDecimalSeparators(to).toDoubleOrNull().round()
        val range = Range(parsedFrom, parsedTo)
        val orderedRange = range.ordered()
        // The fields are rewritten only when ordering changed the range, so the text shown matches
        // what listener receives.
        if (range != orderedRange) {
            setCurrentRange(orderedRange)
        }
        // Listener always gets the ordered range, whether or not the fields were rewritten.
        listener?.invoke(orderedRange)
    }

    fun setCurrentRange(range: Range) {
        val oldListener = listener
        // Clearing listener while the fields are written means any call to it triggered by setText
        // reaches nothing; the old listener is restored at the end.
        listener = null
        // A from of 0.0, a null bound and a to equal to maximum all show as empty fields, and
        // other values are rounded to whole numbers. For example, (149.6, 2000.0) with maximum
        // 2000.0 shows 150 and an empty to field.
        val editFromValue = if (range.from != 0.0) range.from?.roundToInt()?.toString() ?: "" else ""
        (binding.rootView as ExtendedTextInputLayout).editText.setText(editFromValue, TextView.BufferType.EDITABLE)
        val editToValue: String = if (range.to != maximum) range.to?.roundToInt()?.toString() ?: "" else ""
        (binding.submitButtonContainer as ExtendedTextInputLayout).editText
            .setText(editToValue, TextView.BufferType.EDITABLE)
        listener = oldListener
    }

    fun setUnit(unitResId: Int) {
        // One TextDrawable serves both fields, and unitResId must name a string resource.
        val drawable = TextDrawable(
            textSize = resources.getDimension(R.dimen.search_form_unit_text_size),
            textColor = ContextCompat.getColor(context, R.color.brand_charcoal),
            text = context.getString(unitResId),
        )
        (binding.recyclerView as TextInputEditText).setCompoundDrawables(
            null,
            null,
            drawable.mutate(),
            null,
        )
        (binding.toolbar as TextInputEditText).setCompoundDrawables(
            null,
            null,
            drawable.mutate(),
            null,
        )
    }
}
