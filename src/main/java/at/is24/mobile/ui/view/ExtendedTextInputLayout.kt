/*
 * Wraps a Material text field with validation. Validators come from a styleable int attribute, and
 * validateAndSetError runs them against the trimmed text and shows the first error through
 * ValidationErrorPrinter. setMandatory adds a mandatory check and a " *" marker on the hint.
 * Errors can be cleared on each edit through enableClearErrorWhenChanged, and they are always
 * cleared on detach. The typed text is saved and restored through SavedState around the layout's
 * own state.
 */
package at.is24.mobile.ui.view

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.AbsSavedState
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import at.is24.android.R
import at.is24.mobile.common.R as CommonR
import at.is24.mobile.domain.validation.ValidationError
import at.is24.mobile.domain.validation.ValidationErrorPrinter
import at.is24.mobile.domain.validation.StringValidators
import at.is24.mobile.domain.validation.Validator
import at.is24.mobile.util.StringUtils
import com.google.android.material.textfield.TextInputLayout

/**
 * A special text input layout, that handles the validation associated with the input.
 */
class ExtendedTextInputLayout(context: Context, attrs: AttributeSet?) : TextInputLayout(context, attrs) {

    /**
     * The printer is created on first use, so it is only built once an error is shown.
     */
    private val validationErrorPrinter by lazy { ValidationErrorPrinter(context) }

    /**
     * A collection of validators that are associated with this input field.  These are read from styling of the UI component
     */
    var validators: ArrayList<Validator<String>> = ArrayList()

    private var isMandatory = false
    private var originalHint: CharSequence? = null

    init {
        // The attribute value picks a validator set from StringValidators, and a missing attribute
        // reads as 0. Recycling in finally releases the TypedArray even if the lookup throws.
        val ta = context.obtainStyledAttributes(attrs, CommonR.styleable.ExtendedTextInputLayout)
        try {
            val idx = ta.getInt(CommonR.styleable.ExtendedTextInputLayout_validators, 0)
            validators = ArrayList(StringValidators.getValidators(idx).map { @Suppress("UNCHECKED_CAST") (it as Validator<String>) })
        } finally {
            ta.recycle()
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // Only EditText children get the listener. After every layout pass of the input, this
        // layout is laid out again at its unchanged bounds.
        val view = child as? EditText
        if (view != null) {
            val viewTreeObserver: ViewTreeObserver? = view.viewTreeObserver
            viewTreeObserver?.addOnGlobalLayoutListener {
                // re-lays out this layout after each layout pass of the input
                layout(left, top, right, bottom)
            }
        }
        super.addView(child, index, params)
    }

    /**
     * Clears the error state when the text in the input changes.
     */
    fun enableClearErrorWhenChanged() {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                error = null
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun getEditText(): EditText {
        // This throws when no EditText child has been added, so enableClearErrorWhenChanged, the
        // state methods and validateAndSetError must run after inflation.
        return super.getEditText()!!
    }

    override fun onDetachedFromWindow() {
        // Clears the error on both the layout and the inner EditText before detaching.
        super.setError(null as CharSequence?)
        editText.error = null
        super.onDetachedFromWindow()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
        } else {
            // The wrapped parent state is restored first, and then the saved text replaces
            // whatever the field holds.
            super.onRestoreInstanceState(state._superState)
            editText.setText(state.contentText)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // The SavedState's own parent is EMPTY_STATE, while the layout's real state travels as a
        // separate parcelable field.
        val savedState = SavedState(AbsSavedState.EMPTY_STATE)
        savedState._superState = superState
        savedState.contentText = editText.text.toString()
        return savedState
    }

    fun setError(errorReason: ValidationError?) {
        if (errorReason != null) {
            error = validationErrorPrinter.errorString(errorReason)
            // Clearing and then requesting focus moves focus onto this field, so the failing input
            // is brought to the user.
            clearFocus()
            requestFocus()
        } else {
            super.setError(null as CharSequence?)
            editText.error = null
        }
    }

    fun setMandatory(mandatory: Boolean) {
        isMandatory = mandatory
        // Only the first hint seen is kept, so repeated calls never stack markers. For example,
        // "Price" becomes "Price *", and a hint already ending in "*" stays as it is. Passing
        // false leaves the current hint unchanged.
        if (originalHint == null) {
            originalHint = hint
        }
        if (isMandatory && originalHint != null) {
            val currentHint = originalHint.toString()
            val newHint = if (currentHint.endsWith("*")) currentHint else currentHint + (if (isMandatory) " *" else "")
            super.setHint(newHint)
        }
    }

    fun validateAndSetError(): Boolean {
        var validationError: ValidationError?
        val currentText = editText.text.toString().trim({ it <= ' ' })
        val regex = StringUtils.REGEX_NUMBER


        val isUnfilledOptional = currentText.isEmpty()
        // An empty mandatory field fails with the default mandatory message without running any
        // validator.
        if (isMandatory && isUnfilledOptional) {
            validationError = ValidationError.StringValidationError(R.string.validation_mandatory_default_error_message)
        } else {
            // the first validator that reports an error wins
            validationError = null
            for (validator in validators) {
                // Each validator also receives isMandatory, so it can decide how to treat an empty
                // value.
                validationError = validator.validate(currentText, isMandatory)
                if (validationError != null) {
                    break
                }
            }
        }

        // A passing check leaves any earlier error visible; only a failure changes the error
        // state.
        if (validationError != null) {
            setError(validationError)
        }
        return validationError == null
    }

    /**
     * Carries the layout's state and the typed text. writeToParcel and createFromParcel must use
     * the same order: the parcelable first, then the string.
     */
    class SavedState : BaseSavedState {

        var _superState: Parcelable? = null
        var contentText: String? = null

        constructor(superState: Parcelable) : super(superState)

        constructor(parcel: Parcel) : super(parcel)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)

            out.writeParcelable(_superState, flags)
            out.writeString(contentText)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {

                override fun createFromParcel(source: Parcel): SavedState {
                    val newSate = SavedState(source)
                    // Reads the values in the same order that writeToParcel wrote them.
                    newSate._superState = source.readParcelable(SavedState::class.java.classLoader)
                    newSate.contentText = source.readString()
                    return newSate
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
