/*
 * A notes field whose right-hand done icon appears while editing. A tap on that icon clears focus
 * and passes the text to saveClickListener. Focus is gated by the requestFocus flag. Touch and
 * setMemoText set the flag, and clearFocus resets it, so other focus requests are ignored. Text
 * changes reach unsavedTextChangeListener only after setMemoText has run once.
 */
package at.is24.mobile.expose.section.notes

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import at.is24.android.R
import at.is24.mobile.log.Logger
import at.is24.mobile.util.UiHelper
import com.google.android.material.textfield.TextInputEditText

@Suppress("TooManyFunctions")
internal class NotesEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs, 0) {
    /**
     * Converts 5 dp to rounded pixels, e.g. density 2 gives 10.5, truncated to 10.
     */
    private val defaultPadding = (5 * getContext().resources.displayMetrics.density + 0.5).toInt()
    private var requestFocus = true
    /**
     * Stays false until setMemoText, so text set before then, including during construction,
     * reports no unsaved change.
     */
    private var initialized = false
    /**
     * A value of -1 means no right drawable has been set yet, so icon taps are not detected.
     */
    private var drawableRightWidth = -1

    var saveClickListener: ((String) -> Unit) = { }
    var unsavedTextChangeListener: ((String) -> Unit) = { }

    init {
        // Caps the notes at 2000 characters.
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(2000))
        gravity = Gravity.TOP
        isFocusable = true
        isFocusableInTouchMode = true
        isVerticalScrollBarEnabled = true
    }

    private fun setRight(showDoneIcon: Boolean) {
        val drawableRight: Drawable? = if (showDoneIcon) {
            ContextCompat.getDrawable(context, R.drawable.expose_ic_cab_done)
        } else {
            null
        }
        setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null)
        compoundDrawablePadding = if (drawableRight == null) 0 else defaultPadding
    }

    /**
     * The view is made unfocusable around super.clearFocus so the focus the framework reassigns
     * cannot land back here. Focusability is then restored for later taps.
     */
    override fun clearFocus() {
        setRight(false)
        UiHelper.hideSoftKeyboard(this)
        requestFocus = false
        isFocusable = false
        super.clearFocus()
        isFocusable = true
        isFocusableInTouchMode = true
        isCursorVisible = false
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        if (initialized) unsavedTextChangeListener.invoke(getText().toString())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            if (!hasFocus()) {
                requestFocus = true
                setRight(true)
                requestFocus()
            }

            // Hit test on the icon plus 10 px of slack from the right edge. For example, width 600
            // and icon 48 match x of 542 or more.
            if (drawableRightWidth != -1 && event.x.toInt() >= width - drawableRightWidth - 10) {
                if (hasFocus()) {
                    clearFocus()
                    saveClickListener.invoke(getText().toString())
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * When the flag is false, nothing happens, yet true is still returned. A caught exception is
     * logged and also yields true.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        var focusRequested = true

        if (requestFocus) {
            try {
                isCursorVisible = true
                focusRequested = super.requestFocus(direction, previouslyFocusedRect)
            } catch (ex: Exception) {
                Logger.e(ex, "could not request focus")
            }
        }

        return focusRequested
    }

    /**
     * Records the right icon's width for the hit test in onTouchEvent.
     */
    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        if (right != null) drawableRightWidth = right.intrinsicWidth
        super.setCompoundDrawables(left, top, right, bottom)
    }

    /**
     * Price tracking shows the note read-only and unfocused. Otherwise it enters edit mode with
     * the done icon and keyboard shown.
     */
    fun setMemoText(memoText: String?, priceTracking: Boolean) {
        initialized = true
        setText(memoText)

        if (priceTracking) {
            setRight(false)
            clearFocus()
        } else {
            requestFocus = true
            setRight(true)
            requestFocus()
            UiHelper.showSoftKeyboard(this)
        }
    }
}
