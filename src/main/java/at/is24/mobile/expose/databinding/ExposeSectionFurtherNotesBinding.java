package at.is24.mobile.expose.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.expose.ui.ExposeExpandableTextView;

/**
 * Binds two ExposeExpandableTextView fields and two TextView fields under a LinearLayout root.
 */
public final class ExposeSectionFurtherNotesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExposeExpandableTextView locationText;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final ExposeExpandableTextView otherText;

  @NonNull
  public final TextView otherTitle;

  /**
   * Stores each view as passed; nothing is validated.
   */
  public ExposeSectionFurtherNotesBinding(@NonNull LinearLayout rootView,
      @NonNull ExposeExpandableTextView locationText, @NonNull TextView locationTitle,
      @NonNull ExposeExpandableTextView otherText, @NonNull TextView otherTitle) {
    this.rootView = rootView;
    this.locationText = locationText;
    this.locationTitle = locationTitle;
    this.otherText = otherText;
    this.otherTitle = otherTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
