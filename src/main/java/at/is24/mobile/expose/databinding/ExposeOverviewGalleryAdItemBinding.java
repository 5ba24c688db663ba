package at.is24.mobile.expose.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with only a root LinearLayout; getRoot returns it as View.
 */
public final class ExposeOverviewGalleryAdItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public ExposeOverviewGalleryAdItemBinding(@NonNull final LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
