/*
 * Extension helpers that build Compose styled text. They append a fully bold span to a builder,
 * wrap a plain String as an AnnotatedString with no styles, and append a list-item paragraph with
 * a 20.sp indent on wrapped lines.
 */
package at.is24.mobile.android.libcompose.commons

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The bold range from 0 to text.length covers only this appended string, so text appended
 * afterwards keeps its own style.
 */
fun AnnotatedString.Builder.bold(text: String) = append(AnnotatedString(text, spanStyles = listOf(AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold), 0, text.length))))

fun String.toAnnotatedString(): AnnotatedString = buildAnnotatedString {
  append(this@toAnnotatedString)
}

/**
 * Appends a list item paragraph: the item char followed by the text, with wrapped lines indented.
 **/
fun AnnotatedString.Builder.unsortedListItem(text: String, listItemChar: String = "\u2022", listLineHeight: TextUnit = 18.sp) = withStyle(
  ParagraphStyle(
    textIndent = TextIndent(restLine = 20.sp),
    lineHeight = listLineHeight
  )
) {
  // Tabs lay out the first line only; later wrapped lines take the restLine indent instead.
  append("\t")
  append(listItemChar)
  append("\t\t")
  append(text)
}
