/*
 * Checks IntegerVisualTransformation's cursor mapping through a subclass that formats integers
 * with US grouping commas.
 */
package at.is24.mobile.android.libcompose.visualtransformation

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

class IntegerVisualTransformationTest {
  private val grouping = object : IntegerVisualTransformation() {
    override fun transform(s: String): String? = s.toIntOrNull()?.let { "%,d".format(java.util.Locale.US, it) }
  }

  @Test fun mapsCursorAcrossGroupingSeparators() {
    val result = grouping.filter(AnnotatedString("1234567"))
    assertEquals("1,234,567", result.text.text)
    // Each original offset moves past the commas inserted before it: 1 becomes 2 and 4 becomes 6.
    assertEquals(listOf(0, 2, 3, 4, 6, 7, 8, 9), (0..7).map { result.offsetMapping.originalToTransformed(it) })
    // Transformed offsets 1 and 5 map back to 0 and 3, the same values as the offsets just before
    // them.
    assertEquals(listOf(0, 0, 1, 2, 3, 3, 4, 5, 6, 7), (0..9).map { result.offsetMapping.transformedToOriginal(it) })
  }

  @Test fun leavesUntransformableTextAsTyped() {
    // transform returns null for text that is not an integer, so the text and offsets stay as
    // typed.
    val result = grouping.filter(AnnotatedString("12a"))
    assertEquals("12a", result.text.text)
    assertEquals(2, result.offsetMapping.originalToTransformed(2))
  }
}
