/*
 * Binds a group header layout whose whole content is one TextView, so the root field and the title
 * field point to the same view. Both inflate overloads end in bind, which does no ID lookup at
 * all.
 */
package at.is24.mobile.expose.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import at.is24.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ExposeSectionChildrenListGroupItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView itemGroupTitle;

  public ExposeSectionChildrenListGroupItemBinding(@NonNull TextView rootView,
      @NonNull TextView itemGroupTitle) {
    this.rootView = rootView;
    this.itemGroupTitle = itemGroupTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExposeSectionChildrenListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposeSectionChildrenListGroupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the TextView itself. Setting attachToParent to true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.expose_section_children_list_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposeSectionChildrenListGroupItemBinding bind(@NonNull View rootView) {
    // The same view fills both fields, so setting text through itemGroupTitle also changes
    // rootView. rootView must be a TextView, or both casts fail.
    return new ExposeSectionChildrenListGroupItemBinding((TextView) rootView,
        (TextView) rootView);
  }
}
