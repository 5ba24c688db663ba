/*
 * Builds shared Compose rounded-corner shapes from the CosmaDimens radii once, when the class
 * initializes: full card rounding, full text input rounding, and a top-only card variant.
 */
package at.is24.mobile.android.libcompose.theme;

import androidx.compose.foundation.shape.DpCornerSize;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public abstract class CosmaShapes {
    public static final RoundedCornerShape ROUNDED_CORNER_SHAPE;
    public static final RoundedCornerShape ROUNDED_CORNER_TEXT_INPUT_SHAPE;
    public static final RoundedCornerShape ROUNDED_CORNER_TOP_SHAPE;

    static {
        float cardRadius = CosmaDimens.CORNER_RADIUS_CARD;
        ROUNDED_CORNER_SHAPE = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(cardRadius);
        float noRadius = 0;
        // Corner order is top start, top end, bottom end, bottom start, so the card radius of 8 dp
        // rounds only the top edge while the bottom corners stay square.
        ROUNDED_CORNER_TOP_SHAPE = new RoundedCornerShape(new DpCornerSize(cardRadius), new DpCornerSize(cardRadius), new DpCornerSize(noRadius), new DpCornerSize(noRadius));
        ROUNDED_CORNER_TEXT_INPUT_SHAPE = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(CosmaDimens.CORNER_RADIUS_TEXT_INPUT);
    }
}
