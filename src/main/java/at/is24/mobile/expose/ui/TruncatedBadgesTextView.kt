/*
 * Renders a list of badge types as one line of rounded-background spans and, when they don't all
 * fit, cuts the line and appends a "+N" counter badge. drawBadges builds the spans through
 * createSpansForBadges and passes them to setTextSpansAndAppendCounterIfNecessary. That method
 * defers its work to a posted runnable, because it needs the view's measured width before it can
 * ellipsize. Each call posts a fresh runnable, and whichever one runs last sets the text.
 */
package at.is24.mobile.expose.ui

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import at.is24.android.R
import at.is24.mobile.domain.expose.type.TextBadgeType
import at.is24.mobile.ui.view.RoundedBackgroundSpan

class TruncatedBadgesTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {

    /**
     * The counter badge's colours, the same as those of a badge without its own background colour.
     */
    private val badgeBackgroundColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.brand_concrete), 230)
    private val badgeForegroundColor = context.getAttributeColor(R.attr.colorOnBackground)

    init {
        setSingleLine()

        // Only the layout preview gets these sample badges, so the view shows content at design
        // time.
        if (isInEditMode) {
            val newText = createSpansForBadges(
                listOf(TextBadgeType.DEVELOPER_LISTING, TextBadgeType.BALCONY, TextBadgeType.GARDEN),
                context
            )
            setTextSpansAndAppendCounterIfNecessary(newText)
        }
    }

    /**
     * Entry point for callers; the badges only appear after the posted measurement has run.
     */
    fun drawBadges(textBadgeTypes: List<TextBadgeType>) {
        val newText = createSpansForBadges(textBadgeTypes, context)
        setTextSpansAndAppendCounterIfNecessary(newText)
    }

    @SuppressLint("ComputePlatformColor")
    private fun setTextSpansAndAppendCounterIfNecessary(newText: SpannableStringBuilder) {
        // we need to wait for width to be available
        // before we can measure how many words fit into width of view
        post {
            // The width left for the badges is the measured width minus the left and right
            // compound paddings.
            val ellipsized = TextUtils.ellipsize(
                newText,
                paint,
                measuredWidth.toFloat() - compoundPaddingLeft - compoundPaddingRight,
                TextUtils.TruncateAt.END
            )

            // The spannable and the ellipsized result are compared as plain strings; any
            // difference means part of the line was cut.
            if (ellipsized.toString() != newText.toString()) {
                // we can't fir all elements into view, therefore show counter
                // we reserve room for counter to be added
                TextUtils.ellipsize(
                    newText,
                    paint,
                    measuredWidth.toFloat() - compoundPaddingLeft - compoundPaddingRight - paint.measureText(" +1 "),
                    TextUtils.TruncateAt.END,
                    false,
                    TextUtils.EllipsizeCallback { ellipsisStart, ellipsisCount ->
                        val ellipsizedText = newText.toString().substring(ellipsisStart)
                        // Each badge ends with one space, so spaces in the cut-off tail track
                        // badges. A leading space belongs to the last visible badge and is skipped.
                        // A tail of "Garden Balcony " has 2 spaces, giving 2.
                        val hiddenLabels = ellipsizedText.trimStart().replace("[^ ]".toRegex(), "").count()
                        // At least one badge counts as hidden, so the label never reads "+0".
                        val counterLabel = "+".plus(if (hiddenLabels < 1) 1 else hiddenLabels)

                        // The leading space separates the counter from the last visible badge and
                        // stays unstyled. For "+2", the text " +2" gets the span over indices 1 to
                        // 3.
                        val counterSpan = SpannableString(" ".plus(counterLabel))
                        counterSpan.setSpan(
                            RoundedBackgroundSpan(
                                badgeBackgroundColor, badgeForegroundColor,
                                R.dimen.font_size_text_regular, resources,
                                resources.getDimensionPixelSize(R.dimen.quarter_gap).toFloat()
                            ),
                            1, counterLabel.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Everything from the cut position to the end is replaced by the counter,
                        // and the spans before it are kept.
                        val result = newText.replace(ellipsisStart, newText.length, counterSpan)
                        text = result
                    }
                )
            } else {
                text = newText
            }
        }
    }

    companion object {

        @SuppressLint("ComputePlatformColor")
        private fun createSpansForBadges(
            textBadgeTypes: List<TextBadgeType>,
            context: Context
        ): SpannableStringBuilder {
            val newText = SpannableStringBuilder()
            // The start offset tracks where the next badge begins in the builder.
            var start = newText.length

            textBadgeTypes.forEach { type ->
                val badgeText = context.getString(type.resId)
                // Each badge is followed by one space, which the counter logic relies on to count
                // the hidden badges.
                newText.append(badgeText).append(' ')
                val end = start + badgeText.length
                val badgeBackgroundColor = ColorUtils.setAlphaComponent(
                    ContextCompat.getColor(
                        context,
                        if (type.hasBackgroundColor) R.color.brand_teal_50 else R.color.brand_concrete
                    ),
                    230
                )
                val badgeForegroundColor =
                    context.getAttributeColor(if (type.hasBackgroundColor) R.attr.colorOnPrimary else R.attr.colorOnBackground)
                // The span covers only the label and leaves the trailing space outside the rounded
                // background.
                newText.setSpan(
                    RoundedBackgroundSpan(badgeBackgroundColor, badgeForegroundColor, R.dimen.font_size_text_regular, context.resources),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The offset skips the label and its space. For a 7-letter first label the span is
                // 0 to 7, and the next badge starts at 8.
                start += badgeText.length + 1
            }
            return newText
        }
    }
}
