/*
 * Shows the inner adapter's items followed by one extra "show all" card. The inner adapter creates
 * and binds every holder except that card, whose holder gets the show-all listener.
 */
package at.is24.mobile.carousel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import at.is24.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class WrappingCarouselAdapterWithAllCardButton extends WrappingAdapter {

    @NonNull
    public final RecyclerView.Adapter innerAdapter;
    @NonNull
    public final CarouselShowAllActionClickListener showAllCardActionListener;

    public WrappingCarouselAdapterWithAllCardButton(
            @NonNull CarouselAdapter innerAdapter,
            @NonNull CarouselShowAllActionClickListener showAllCardActionListener) {
        super(innerAdapter);
        this.innerAdapter = innerAdapter;
        this.showAllCardActionListener = showAllCardActionListener;
    }

    @Override
    public int getItemCount() {
        // An empty inner list yields no cards, so the extra card never appears alone; 5 items give
        // 6.
        return this.innerAdapter.getItemCount() == 0 ? 0 : this.innerAdapter.getItemCount() + 1;
    }

    // the trailing "show all" card uses Integer.MAX_VALUE as its view type
    @Override
    public int getItemViewType(int position) {
        // The extra card sits at the index equal to the inner count, for example index 5 after
        // items 0 to 4.
        return position == this.innerAdapter.getItemCount()
                ? Integer.MAX_VALUE
                : this.innerAdapter.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder,
            int position) {
        // The extra card has no data to bind; its click handling is set when its holder is
        // created.
        if (getItemViewType(position) != Integer.MAX_VALUE) {
            this.innerAdapter.onBindViewHolder(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inner view types must not use Integer.MAX_VALUE, or their items would be built as the
        // show-all card.
        if (viewType != Integer.MAX_VALUE) {
            return this.innerAdapter.onCreateViewHolder(parent, viewType);
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.expose_card_carousel_item_action, parent, false);
        Intrinsics.checkNotNull(view);
        return new CarouselActionViewHolder(view, showAllCardActionListener);
    }
}
