/*
 * A single observer class with two roles, chosen by the constructor. In role 0 it relays each
 * change in an inner adapter to an outer adapter, shifting positions by a fixed offset. In role 1
 * it waits for the overview gallery's first insertion, scrolls the gallery to a stored position
 * and then unregisters itself, so it fires only once.
 */
package at.is24.mobile.carousel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import at.is24.mobile.expose.activity.overviewgallery.OverviewGalleryActivity;

public final class WrappingAdapter$ForwardingAdapterDataObserver extends RecyclerView.AdapterDataObserver {

    // 0: forwards to the outer adapter, 1: scrolls the overview gallery once its items are inserted
    public final int classId;
    @NonNull
    public final Object outerAdapter;
    /**
     * Offset of the inner adapter's items within the outer list; WrappingAdapter passes 0. Role 1
     * reuses this field as the scroll target.
     */
    public final int innerAdapterStartingPosition;

    public WrappingAdapter$ForwardingAdapterDataObserver(@NonNull RecyclerView.Adapter outerAdapter) {
        this.classId = 0;
        this.outerAdapter = outerAdapter;
        this.innerAdapterStartingPosition = 0;
    }

    public WrappingAdapter$ForwardingAdapterDataObserver(@NonNull OverviewGalleryActivity activity, int scrollPosition) {
        this.classId = 1;
        this.outerAdapter = activity;
        this.innerAdapterStartingPosition = scrollPosition;
    }

    @Override
    public void onChanged() {
        if (classId == 0) {
            ((RecyclerView.Adapter) outerAdapter).notifyDataSetChanged();
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        // With offset 1, inner position 2 becomes outer position 3; the count passes through
        // unchanged.
        if (classId == 0) {
            ((RecyclerView.Adapter) outerAdapter).notifyItemRangeChanged(positionStart + innerAdapterStartingPosition,
                    itemCount);
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        if (classId == 0) {
            ((RecyclerView.Adapter) outerAdapter).notifyItemRangeInserted(positionStart + innerAdapterStartingPosition,
                    itemCount);
        } else {
            OverviewGalleryActivity activity = (OverviewGalleryActivity) outerAdapter;
            RecyclerView.LayoutManager layoutManager = activity.getBinding().recyclerView.getLayoutManager();
            // The layout manager may be unset; then no scroll happens, but the observer still
            // unregisters.
            if (layoutManager != null) {
                layoutManager.scrollToPosition(innerAdapterStartingPosition);
            }
            // Unregistering inside the callback limits the scroll to the first insertion.
            activity.adapter.unregisterAdapterDataObserver(this);
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        if (classId == 0) {
            ((RecyclerView.Adapter) outerAdapter).notifyItemRangeRemoved(positionStart + innerAdapterStartingPosition,
                    itemCount);
        }
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // Both ends of the move are shifted by the same offset.
        if (classId == 0) {
            ((RecyclerView.Adapter) outerAdapter).notifyItemMoved(fromPosition + innerAdapterStartingPosition,
                    toPosition + innerAdapterStartingPosition);
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart,
                                   int itemCount,
                                   @Nullable Object payload) {
        if (classId == 0) {
            ((RecyclerView.Adapter) outerAdapter).notifyItemRangeChanged(positionStart + innerAdapterStartingPosition,
                    itemCount, payload);
        } else {
            // Role 1 falls back to the base behaviour, which routes to the payload-free variant,
            // and that variant does nothing in this role.
            super.onItemRangeChanged(positionStart, itemCount, payload);
        }
    }
}
