/*
 * Binds the badges section, whose LinearLayout root holds one ChipGroup found by ID. inflate
 * creates the layout, attaches it to parent only when asked, and hands it to bind, which also
 * serves views inflated elsewhere.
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

import com.google.android.material.chip.ChipGroup;

public final class ExposeSectionBadgesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChipGroup exposeBadges;

  public ExposeSectionBadgesBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup exposeBadges) {
    this.rootView = rootView;
    this.exposeBadges = exposeBadges;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExposeSectionBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposeSectionBadgesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes the inflater return this section's root rather than parent. Setting
    // attachToParent to true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.expose_section_badges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposeSectionBadgesBinding bind(@NonNull View rootView) {
    // A missing expose_badges ID is not checked and leaves exposeBadges null.
    return new ExposeSectionBadgesBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.expose_badges));
  }
}
