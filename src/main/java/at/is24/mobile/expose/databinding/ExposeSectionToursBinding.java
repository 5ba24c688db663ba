package at.is24.mobile.expose.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the tours section layout. Each field is final, set once in the constructor.
 */
public final class ExposeSectionToursBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout exposeTour360Container;
    /**
     * The separators are plain Views that sit beside their matching container.
     */
    @NonNull
    public final View exposeTour360Separator;
    @NonNull
    public final LinearLayout exposeTourVideoContainer;
    @NonNull
    public final View exposeTourVideoSeparator;

    public ExposeSectionToursBinding(@NonNull final LinearLayout rootView,
            @NonNull final LinearLayout exposeTour360Container, @NonNull final View exposeTour360Separator,
            @NonNull final LinearLayout exposeTourVideoContainer, @NonNull final View exposeTourVideoSeparator) {
        this.rootView = rootView;
        this.exposeTour360Container = exposeTour360Container;
        this.exposeTour360Separator = exposeTour360Separator;
        this.exposeTourVideoContainer = exposeTourVideoContainer;
        this.exposeTourVideoSeparator = exposeTourVideoSeparator;
    }

    /**
     * This returns only View, although the root is a LinearLayout; use rootView when the
     * LinearLayout type is needed.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
