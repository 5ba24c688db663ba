/*
 * Snaps a horizontal carousel so a card lines up with the start edge rather than the center, and
 * limits each fling to one card. attachToRecyclerView must run first, because it creates the
 * horizontal orientation helper that the distance and snap-view methods use.
 */
package at.is24.mobile.carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class StartPagerSnapHelper extends PagerSnapHelper {
    public OrientationHelper orientationHelper;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        orientationHelper = OrientationHelper.createHorizontalHelper(recyclerView.getLayoutManager());
        // Clears any existing fling listener, since the base attach throws when the recycler view
        // already has one.
        recyclerView.setOnFlingListener(null);
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];

        // Distance from the card's start edge to the padded start: a card at 140 with padding 16
        // scrolls by 124.
        out[0] = orientationHelper.getDecoratedStart(targetView) - orientationHelper.getStartAfterPadding();
        out[1] = 0;

        return out;
    }


    @Override
    public View findSnapView(@NonNull RecyclerView.LayoutManager layoutManager) {
        LinearLayoutManager linearLayout = (LinearLayoutManager) layoutManager;
        int firstVisibleItem = linearLayout.findFirstVisibleItemPosition();
        View view = null;
        if (firstVisibleItem != -1) {
            int lastVisibleItem = linearLayout.findLastCompletelyVisibleItemPosition();
            // No snapping once the last item is fully visible, so the end of the list stays in
            // view.
            if ((lastVisibleItem == -1 ? -1 : lastVisibleItem) == linearLayout.getItemCount() - 1) {
                return null;
            } else {
                // snap to the next item if less than half of the first one is visible
                View firstView = linearLayout.findViewByPosition(firstVisibleItem);

                // Decorated end divided by width gives the visible fraction, measured from an edge
                // at zero. An end of 120 with a width of 300 gives 0.4, so the next card is
                // chosen.
                float visibility = (float) orientationHelper.getDecoratedEnd(firstView) / orientationHelper.getDecoratedMeasurement(firstView);
                if (visibility > 0.5F) {
                    view = firstView;
                } else {
                    view = linearLayout.findViewByPosition(firstVisibleItem + 1);
                }
            }
        }
        return view;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int targetedPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (targetedPosition == -1) return -1;
        View currentSnaped = findSnapView(layoutManager);
        if (currentSnaped == null) return targetedPosition;
        int baseSnapPosition = layoutManager.getPosition(currentSnaped);
        // Clamped to -1, 0 or 1, so a fling from position 3 aimed at 7 lands on 4.
        int direction = Math.min(Math.max(targetedPosition - baseSnapPosition, -1), 1);

        return baseSnapPosition + direction;
    }
}
