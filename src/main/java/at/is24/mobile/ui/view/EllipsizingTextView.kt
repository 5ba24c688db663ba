package at.is24.mobile.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextUtils

import androidx.appcompat.widget.AppCompatTextView

import at.is24.android.R

import java.util.regex.Pattern

/**
 * Customised android:TextView which shows ellipsis at the end of the last visible line of text
 * with customised end punctuation characters. The custom end punctuation pattern replaces
 * string which match the regex pattern, if a match is found. The ellipsis string is placed after
 * custom end punctuation.
 */
class EllipsizingTextView : AppCompatTextView {

    var isEllipsized: Boolean = false
        private set
    private var isStale: Boolean = false
    private var internalSetTextCall = false
    private var fullText: CharSequence? = null

    // Patterns
    private var endPunctuationPattern: Pattern? = null

    private var maxLines: Int = 0
    private var lineSpacingMultiplierVar = 1.0f
    private var lineAdditionalVerticalPadding = 0.0f

    constructor(context: Context) : super(
        context,
        null,
        0
    ) {
        // Built-in ellipsizing is turned off so it cannot clash with the truncation done in
        // onDraw. Later setEllipsize calls are ignored.
        super.setEllipsize(null)

        @SuppressLint("CustomViewStyleable") val attributes = context.obtainStyledAttributes(
            null,
            intArrayOf(R.attr.maxLines)
        )
        // Without a maxLines value the view is unlimited, so nothing is truncated.
        setMaxLines(attributes.getInt(0, Integer.MAX_VALUE))
        attributes.recycle()

        // End punctuation
        // ---------------
        setEndPunctuationPattern(DEFAULT_END_PUNCTUATION)
    }

    /** Sets custom end punctuation pattern, to replace it with ellipsis character.  */
    private fun setEndPunctuationPattern(pattern: Pattern) {
        endPunctuationPattern = pattern
    }

    fun createWorkingLayout(workingText: CharSequence?): StaticLayout {
        // Working layouts use the content width and the same line spacing as the view, so their
        // line counts match what gets drawn.
        return StaticLayout(workingText, paint, width - paddingLeft - paddingRight,
            Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplierVar, lineAdditionalVerticalPadding, false)
    }

    @SuppressLint("Override")
    override fun getMaxLines(): Int {
        return maxLines
    }

    /**
     * Ellipsizes the appropriate text if necessary. Sets the ellipsis property of the last visible
     * character if the text has more lines than the maximum number of lines this view can handle.
     */
    override fun onDraw(canvas: Canvas) {
        // The truncated text is rebuilt only after the text, size, padding or maxLines changed.
        if (isStale) {
            // Work with layout of complete text
            var textToDraw: CharSequence? = this.fullText
            var layout = createWorkingLayout(textToDraw)
            val maxLines = getMaxLines()

            if (layout.lineCount > maxLines) {
                // Text still does not fit, don't try to get very smart here...
                val lastLineEnd = layout.getLineEnd(maxLines - 1)
                var workingText: CharSequence = this.fullText!!.subSequence(0, lastLineEnd)
                layout = createWorkingLayout(workingText.toString() + ELLIPSIS)

                // Search for the word which has to be truncated
                while (layout.lineCount > maxLines) {
                    val lastSpaceIndex = workingText.toString().lastIndexOf(' ')
                    if (lastSpaceIndex == -1) {
                        break
                    }
                    workingText = workingText.subSequence(0, lastSpaceIndex)
                    layout = createWorkingLayout(workingText.toString() + ELLIPSIS)
                }

                // Replace end punctuation, if found
                textToDraw = if (workingText is Spannable) {
                    val spannable = SpannableStringBuilder(workingText)

                    val endPunctuationMatcher =
                        endPunctuationPattern!!.matcher(workingText)
                    // The pattern matches the trailing run of punctuation and whitespace, possibly
                    // empty. That run is replaced by the ellipsis while the spans are kept, so
                    // "Nice flat, " becomes "Nice flat…".
                    if (endPunctuationMatcher.find()) {
                        spannable.replace(endPunctuationMatcher.start(),
                            workingText.length, ELLIPSIS)
                    }

                    spannable
                } else {
                    val endPunctuationMatcher = endPunctuationPattern!!.matcher(workingText)
                    // Plain text loses its trailing punctuation and then gets the ellipsis
                    // appended.
                    endPunctuationMatcher.replaceFirst("") + ELLIPSIS
                }

                isEllipsized = true
            } else {
                // When the text fits, the full text is shown again, for example after the view got
                // wider.
                isEllipsized = false
            }

            // The flag stops onTextChanged from storing the truncated text as fullText and marking
            // the view stale again. finally clears it even if setting the text throws.
            try {
                internalSetTextCall = true
                text = textToDraw
            } finally {
                internalSetTextCall = false
            }

            isStale = false
        }
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        isStale = true
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Only text set from outside the view replaces fullText.
        if (!internalSetTextCall) {
            fullText = text
            isStale = true
        }
    }

    public override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(left, top, right, bottom)
        isStale = true
    }

    override fun setEllipsize(where: TextUtils.TruncateAt) {
        // Ellipsize settings are not respected
    }

    override fun setLineSpacing(addPad: Float, mult: Float) {
        lineAdditionalVerticalPadding = addPad
        lineSpacingMultiplierVar = mult
        super.setLineSpacing(addPad, mult)
    }

    override fun setMaxLines(maxLines: Int) {
        super.setMaxLines(maxLines)
        this.maxLines = maxLines
        isStale = true
    }

    companion object {
        /** Used to replace the end punctuation in the text. The ellipsis must be 1 character.  */
        protected val ELLIPSIS: CharSequence = "…"

        /** Matches all whitespace and ellipsis from the end of the text.  */
        @JvmField
        val DEFAULT_END_PUNCTUATION: Pattern = Pattern.compile("[.,…;:\\s]*$", Pattern.DOTALL)
    }
}
