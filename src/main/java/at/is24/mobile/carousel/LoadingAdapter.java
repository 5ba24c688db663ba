/*
 * Supplies a fixed number of identical placeholder cards. Every position inflates the same loading
 * layout and binding does nothing, so the item count alone decides how many placeholders appear.
 */
package at.is24.mobile.carousel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import at.is24.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingAdapter extends RecyclerView.Adapter<LoadingAdapter$LoadingViewHolder> {

    @Override
    public void onBindViewHolder(@NonNull LoadingAdapter$LoadingViewHolder holder, int i) {}

    @NonNull
    @Override
    public LoadingAdapter$LoadingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflated with attachToRoot false because RecyclerView attaches the view itself; passing
        // the parent still applies its layout params.
        View v = LayoutInflater.from(context)
                .inflate(R.layout.expose_card_carousel_item_loading, parent, false);
        Intrinsics.checkNotNull(v);
        return new LoadingAdapter$LoadingViewHolder(v);
    }

    // number of placeholder cards shown while loading
    @Override
    public int getItemCount() {
        return 6;
    }
}
