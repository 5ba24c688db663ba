/*
 * Binds the expose_section_further_notes layout, a LinearLayout root with two pairs of a title and
 * an expandable text. Whether obtained through inflate or bind, the instance's fields are set once
 * from lookups by id under that root.
 */
package at.is24.mobile.expose.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import at.is24.android.R;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.expose.ui.ExposeExpandableTextView;

public final class ExposeSectionFurtherNotesBinding implements ViewBinding {
  /**
   * Returned by getRoot; cast from the view handed to bind.
   */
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

  @NonNull
  public static ExposeSectionFurtherNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposeSectionFurtherNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the next step so that the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.expose_section_further_notes, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposeSectionFurtherNotesBinding bind(@NonNull View rootView) {
    // Throws ClassCastException when the given root is not a LinearLayout.
    return new ExposeSectionFurtherNotesBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.locationText),
        rootView.findViewById(R.id.locationTitle),
        rootView.findViewById(R.id.otherText),
        rootView.findViewById(R.id.otherTitle));
  }
}
