/*
 * Corner radii that CosmaShapes turns into dp-based rounded shapes.
 */
package at.is24.mobile.android.libcompose.theme;

public abstract class CosmaDimens {
    public static final float CORNER_RADIUS_CARD = 8;
    public static final float CORNER_RADIUS_TEXT_INPUT = 5;
}
