package at.is24.mobile.expose.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

/**
 * Binds the badges section, whose only exposed child is the ChipGroup.
 */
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

}
