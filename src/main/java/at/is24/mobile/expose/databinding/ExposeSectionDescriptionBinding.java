/*
 * Binds an expose description section: a LinearLayout root with a title TextView and an
 * ExposeExpandableTextView. Callers inflate the layout, optionally attaching it to a parent, or
 * bind an existing view. Either way, bind resolves both children by ID.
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

public final class ExposeSectionDescriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExposeExpandableTextView description;

  @NonNull
  public final TextView title;

  public ExposeSectionDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull ExposeExpandableTextView description, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExposeSectionDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposeSectionDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent without attaching it, so
    // inflate returns the new root. Setting attachToParent to true requires a non-null parent.
    View root = inflater.inflate(R.layout.expose_section_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposeSectionDescriptionBinding bind(@NonNull View rootView) {
    // The lookups are not checked, so a missing ID leaves its field null.
    return new ExposeSectionDescriptionBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.description),
        rootView.findViewById(R.id.title));
  }
}
