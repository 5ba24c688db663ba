/*
 * Holds one placeholder card view inflated by LoadingAdapter; no data is ever bound to it.
 */
package at.is24.mobile.carousel;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class LoadingAdapter$LoadingViewHolder extends RecyclerView.ViewHolder {
    protected LoadingAdapter$LoadingViewHolder() {
        super(null);
    }

    public LoadingAdapter$LoadingViewHolder(@NonNull View view) {
        super(view);
    }
}
