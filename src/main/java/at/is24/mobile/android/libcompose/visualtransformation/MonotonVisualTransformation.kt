package at.is24.mobile.android.libcompose.visualtransformation

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import at.is24.mobile.log.Logger

/**
 * Concept: numbers are added to Transformation containing the original content as String,
 * an int list showing the index mapping from original content to formatted content (originalToTransformed)
 * and the corresponding list for the reverse case (transformedToOriginal).
 *
 * The initial trick why this is working: Offset Mapping functions are inclusive the length of the original text (that's
 * why we add another element at the end of the list for the formatted text).
 *
 */

@Suppress("SameReturnValue")
abstract class MonotonVisualTransformation : VisualTransformation {
    data class Transformation(val formatted: String?, val originalToTransformed: List<Int>, val transformedToOriginal: List<Int>)

    abstract fun transform(s: String): String?

    abstract fun isOriginalChar(c: Char): Boolean

    /**
     * Example: "1234" shown as "1,234" gives originalToTransformed [0,2,3,4,5] and
     * transformedToOriginal [0,0,1,2,3,4].
     */
    override fun filter(text: AnnotatedString): TransformedText {
        val originalText = text.text
        val transformation: Transformation? = transform(originalText)?.let {
            val originalTextToTransText = mutableListOf<Int>()
            val transTextToOriginalText = mutableListOf<Int>()

            var skipCount = 0
            it.forEachIndexed { index: Int, c: Char ->
                if (!isOriginalChar(c)) {
                    skipCount++
                } else {
                    originalTextToTransText.add(index)
                }
                // Each entry is the index minus the non-original characters seen so far, counting
                // the current one, and never below zero.
                transTextToOriginalText.add((index - skipCount).coerceAtLeast(0))
            }
            // One entry past the last index covers the offset equal to the text length, which is
            // the cursor at the end. Empty formatted text gives [0] for both lists.
            originalTextToTransText.add(originalTextToTransText.maxOrNull()?.plus(1) ?: 0)
            transTextToOriginalText.add(transTextToOriginalText.maxOrNull()?.plus(1) ?: 0)
            Transformation(
                formatted = it,
                originalToTransformed = originalTextToTransText,
                transformedToOriginal = transTextToOriginalText
            )
        }

        // If transform returns null, the raw text is shown with an identity mapping.
        return transformation?.let { m ->
            TransformedText(
                AnnotatedString(m.formatted ?: ""),

                object : OffsetMapping {
                    override fun originalToTransformed(offset: Int): Int {
                        // Offsets outside the table are logged and clamped to its last entry
                        // instead of throwing.
                        if (m.originalToTransformed.size > offset) {
                            return m.originalToTransformed[offset]
                        } else {
                            Logger.e("Implementation error: originalToTransformed offset $offset")
                            return m.originalToTransformed.last()
                        }
                    }

                    override fun transformedToOriginal(offset: Int): Int {
                        if (m.transformedToOriginal.size > offset) {
                            return m.transformedToOriginal[offset]
                        } else {
                            Logger.e("Implementation error: transformedToOriginal offset $offset")
                            return m.transformedToOriginal.last()
                        }
                    }
                },
            )
        } ?: TransformedText(text, OffsetMapping.Identity)
    }
}
