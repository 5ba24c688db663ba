/*
 * Registers a forwarding observer on the wrapped adapter, so its changes are re-announced by this
 * adapter unshifted.
 */
package at.is24.mobile.carousel;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class WrappingAdapter extends RecyclerView.Adapter {
    public WrappingAdapter(@NonNull CarouselAdapter innerAdapter) {
        innerAdapter.registerAdapterDataObserver(new WrappingAdapter$ForwardingAdapterDataObserver(this));
    }
}
