/*
 * Draws one fixed string as a drawable with a Paint built once in the constructor. The Paint takes
 * the given text size and color and uses anti-aliasing, fill style and right alignment. Because
 * the text is right-aligned at x = 0, it extends left of the drawable's origin. The baseline is
 * placed at the font's bottom metric.
 */
package at.is24.mobile.search.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import kotlin.LazyKt__LazyKt;

public final class TextDrawable extends Drawable {
    public final String text;
    public final Paint paint;
    /**
     * Captured once from the configured paint, so a later text-size change on paint would not
     * update the baseline used in draw.
     */
    public final Paint.FontMetrics fontBounds;

    public TextDrawable(float f, int i, String str) {
        this.text = str;
        Paint paint = new Paint();
        paint.setColor(i);
        paint.setTextSize(f);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.RIGHT);
        this.paint = paint;
        Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
        LazyKt__LazyKt.checkNotNullExpressionValue(fontMetrics, "getFontMetrics(...)");
        this.fontBounds = fontMetrics;
    }

    @Override
    public final void draw(Canvas canvas) {
        LazyKt__LazyKt.checkNotNullParameter(canvas, "canvas");
        canvas.drawText(this.text, 0.0f, this.fontBounds.bottom, this.paint);
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since pixels around the glyphs stay transparent.
        return -3;
    }

    @Override
    public final void setAlpha(int i) {
        this.paint.setAlpha(i);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
