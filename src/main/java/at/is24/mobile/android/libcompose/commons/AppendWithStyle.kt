/*
 * Appends text to a builder as one annotated piece with a single span style.
 */
package at.is24.mobile.android.libcompose.commons

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

fun AnnotatedString.Builder.appendWithStyle(text: String, spanStyle: SpanStyle) {
  append(AnnotatedString(text = text, spanStyle = spanStyle))
}
