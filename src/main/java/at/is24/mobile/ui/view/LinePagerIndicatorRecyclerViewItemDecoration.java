/*
 * Draws a line-style page indicator along the bottom edge of a paging RecyclerView. The slider
 * segment is the first visible child's width divided by the item count, placed by the first
 * visible position and shifted by the current scroll fraction. getItemOffsets reserves a
 * stroke-width band under each item only when a non-zero background color is set. onDrawOver then
 * paints that background track across the parent's full width before the slider. A single Paint is
 * shared by both draws, and its color is switched before each.
 */
package at.is24.mobile.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LinePagerIndicatorRecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    public final AccelerateDecelerateInterpolator mInterpolator;
    public final @ColorInt int colorSlider;
    public final @ColorInt Integer colorBackground;
    public final Paint mPaint;
    public final float mIndicatorStrokeWidthPx;

    public LinePagerIndicatorRecyclerViewItemDecoration(@ColorInt final int colorSlider, @Nullable @ColorInt final Integer colorBackground, final float indicatorStrokeWidthPx) {
        this.colorSlider = colorSlider;
        this.colorBackground = colorBackground;
        mIndicatorStrokeWidthPx = indicatorStrokeWidthPx;
        mInterpolator = new AccelerateDecelerateInterpolator();
        mPaint = new Paint();
        mPaint.setStrokeCap(Paint.Cap.BUTT);
        mPaint.setStrokeWidth(mIndicatorStrokeWidthPx);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
    }

    @Override
    public final void getItemOffsets(@NotNull final Rect outRect, @NotNull final View view, @NotNull final RecyclerView parent, @NotNull final RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Zero counts as "no background", the same as null, matching the check in onDrawOver. The
        // int cast truncates a fractional stroke, e.g. 3.5px reserves 3px.
        outRect.set(0, 0, 0, colorBackground != null && colorBackground != 0 ? (int) mIndicatorStrokeWidthPx : 0);
    }

    @Override
    public final void onDrawOver(@NotNull final Canvas c, @NotNull final RecyclerView parent, @NotNull final RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // A missing adapter counts as zero items, and with zero or one item no indicator is drawn
        // at all.
        final int itemCount = parent.getAdapter() != null ? parent.getAdapter().getItemCount() : 0;

        if (itemCount <= 1) return;

        // center vertically in the allotted space
        final float y = parent.getHeight() - (mIndicatorStrokeWidthPx / 2f);

        // The cast requires a LinearLayoutManager, and checkNotNull throws if no layout manager is
        // set.
        final LinearLayoutManager lm = (LinearLayoutManager) parent.getLayoutManager();
        Intrinsics.checkNotNull(lm);
        final int activePosition = lm.findFirstVisibleItemPosition();
        // NO_POSITION means no child is laid out yet, so there is nothing to position against.
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        // find offset of active page (if the user is scrolling)
        final View activeChild = lm.findViewByPosition(activePosition);
        Intrinsics.checkNotNull(activeChild);

        final int l = activeChild.getLeft();
        final int galleryWidth = activeChild.getWidth();
        // The active child's left edge goes negative as it scrolls away, so -left/width runs from
        // 0 toward 1. E.g. left -300 with width 1000 gives 0.3, which the accelerate-decelerate
        // curve eases to about 0.206.
        final float mScrollOffset = mInterpolator.getInterpolation((l * -1) / (float) galleryWidth);
        // Integer division drops the remainder, e.g. a 900px child over 3 items gives 300px
        // segments. It uses the child's width, while the background track uses the parent's.
        final int width = galleryWidth / itemCount;

        if (colorBackground != null && colorBackground != 0) {
            mPaint.setColor(colorBackground);
            c.drawLine(0, y, parent.getWidth(), y, mPaint);
        }

        mPaint.setColor(colorSlider);
        // At rest the slider is exactly one segment, starting at activePosition * width.
        if (mScrollOffset == 0) {
            final float startX = activePosition * width;

            c.drawLine(startX, y, startX + width, y, mPaint);
        } else {
            // While scrolling, the current segment shrinks from its left by iOffset while a second
            // line of the same length grows into the next segment, so the total stays one width.
            // E.g. width 300, offset 0.25 at position 1 draws 375..600 and 600..675.
            final float startX = activePosition * width;
            final float endX = startX + width;
            final float iOffset = mScrollOffset * width;

            c.drawLine(startX + iOffset, y, endX, y, mPaint);
            // The last item has no following segment, so only its shrinking part is drawn.
            if (activePosition < itemCount - 1) {
                c.drawLine(endX, y, endX + iOffset, y, mPaint);
            }
        }
    }
}
