/*
 * Builds rounded shapes from the card and text-input radii in CosmaDimens, read as dp, and
 * publishes them to Java as static fields.
 */
package at.is24.mobile.android.libcompose.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Kotlin form of CosmaShapes.java, whose Dp calls Java cannot make.
 */
object CosmaShapes {
    @JvmField
    val ROUNDED_CORNER_SHAPE = RoundedCornerShape(CosmaDimens.CORNER_RADIUS_CARD.dp)

    /**
     * Only the two top corners are rounded, and both bottom corners stay square.
     */
    @JvmField
    val ROUNDED_CORNER_TOP_SHAPE = RoundedCornerShape(CosmaDimens.CORNER_RADIUS_CARD.dp, CosmaDimens.CORNER_RADIUS_CARD.dp, 0.dp, 0.dp)

    @JvmField
    val ROUNDED_CORNER_TEXT_INPUT_SHAPE = RoundedCornerShape(CosmaDimens.CORNER_RADIUS_TEXT_INPUT.dp)
}
