/*
 * Provides TextView helpers. One helper swaps the first occurrence of a phrase for a highlighted
 * copy drawn by WordHighlighterSpan, using the theme's primary colours. The other turns on
 * underlining.
 */
package at.is24.mobile.brand.extensions

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.widget.TextView

import at.is24.android.R
import at.is24.mobile.brand.WordHighlighterSpan

fun TextView.setHighlightedText(
    text: String,
    highlightText: String,
    bold: Boolean = false,
) {
    val textColorTv = TypedValue()
    val highlightColorTv = TypedValue()

    context.theme.run {
        // Resolves theme attributes with references followed, and each data field is then read as
        // a colour int.
        resolveAttribute(R.attr.colorOnPrimary, textColorTv, true)
        resolveAttribute(R.attr.colorPrimary, highlightColorTv, true)
    }

    val textColor = textColorTv.data
    val highlightColor = highlightColorTv.data

    // the indexOf or replace calls below may fail; fall back to the plain text then
    try {
        val spanHighlighted = SpannableStringBuilder().apply {
            val span = WordHighlighterSpan(
                context = context,
                foregroundColor = textColor,
                highlightColor = highlightColor,
                style = if (bold) Typeface.BOLD else Typeface.NORMAL,
            )

            // The builder is empty here, so the span covers exactly the appended highlightText.
            val start = length
            append(highlightText)
            val end = length
            setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        val highlightedText = SpannableString.valueOf(spanHighlighted)
        val spanned = SpannableStringBuilder(text).apply {
            // just replace given string
            val start = text.indexOf(highlightText)

            replace(
                start, // start
                start + highlightText.length, // end
                highlightedText, // text
            )
        }

        setText(SpannableString.valueOf(spanned), TextView.BufferType.SPANNABLE)
    } catch (e: Exception) {
        setText(text)
    }
}

fun TextView.underline() {
    // OR keeps any paint flags that are already set.
    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
}
