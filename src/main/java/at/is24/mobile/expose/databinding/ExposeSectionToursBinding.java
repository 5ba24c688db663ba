/*
 * Binding for the tours section of an expose, holding a container and a separator view each for
 * the 360-degree tour and the video tour. Both inflate overloads end in bind, which resolves the
 * four views by ID on the inflated root and casts the root to LinearLayout.
 */
package at.is24.mobile.expose.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import at.is24.android.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ExposeSectionToursBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout exposeTour360Container;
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

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static ExposeSectionToursBinding inflate(@NonNull LayoutInflater inflater) {
    // Default case: no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposeSectionToursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate hands back the section root, which bind needs; attaching
    // happens by hand below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.expose_section_tours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposeSectionToursBinding bind(@NonNull View rootView) {
    // An ID absent from the layout yields a null field; the containers are cast to LinearLayout,
    // so another view type there throws ClassCastException, while the separators accept any View.
    return new ExposeSectionToursBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.exposeTour360Container),
        rootView.findViewById(R.id.exposeTour360Separator),
        rootView.findViewById(R.id.exposeTourVideoContainer),
        rootView.findViewById(R.id.exposeTourVideoSeparator));
  }
}
