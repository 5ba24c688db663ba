/*
 * Spacing constants in dp, named as multiples of the 16 dp default gap: a half gap is 8 dp and a
 * triple gap is 48 dp.
 */
package at.is24.mobile.android.libcompose.theme

import androidx.compose.ui.unit.dp

object CosmaPadding {
    val DOUBLE_AND_A_HALF_GAP = 40.dp
    val DOUBLE_GAP = 32.dp
    val TRIPLE_GAP = 48.dp
    val ONE_AND_A_HALF_GAP = 24.dp
    /**
     * Java sees this getter as getDEFAULT_GAP.
     */
    @get:JvmName("getDEFAULT_GAP") val DEFAULT_GAP = 16.dp
    val ONE_AND_A_QUARTER_GAP = 20.dp
    @get:JvmName("getHALF_GAP") val HALF_GAP = 8.dp
    val THREE_QUARTER_GAP = 12.dp
    @get:JvmName("getQUARTER_GAP") val QUARTER_GAP = 4.dp
}
