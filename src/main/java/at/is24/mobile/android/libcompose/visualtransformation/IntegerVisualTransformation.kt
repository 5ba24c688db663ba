/*
 * Counts only digits as typed characters; every other output character counts as inserted.
 */
package at.is24.mobile.android.libcompose.visualtransformation

abstract class IntegerVisualTransformation : MonotonVisualTransformation() {

    override fun isOriginalChar(c: Char): Boolean = c.isDigit()
}
