/*
 * Binds the expose_section_parent_info layout: a LinearLayout root with an image view and three
 * text views. inflate creates the tree from the resource, attaches it to the parent only on
 * request, and passes the root to bind, which finds each child by id and stores it in a final
 * field.
 */
package at.is24.mobile.expose.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import at.is24.android.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ExposeSectionParentInfoBinding implements ViewBinding {
  /**
   * Same view getRoot returns; obtained by casting bind's argument.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView parentAddress;

  @NonNull
  public final ImageView parentImage;

  @NonNull
  public final TextView parentTags;

  @NonNull
  public final TextView parentTitle;

  public ExposeSectionParentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView parentAddress, @NonNull ImageView parentImage, @NonNull TextView parentTags,
      @NonNull TextView parentTitle) {
    this.rootView = rootView;
    this.parentAddress = parentAddress;
    this.parentImage = parentImage;
    this.parentTags = parentTags;
    this.parentTitle = parentTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExposeSectionParentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposeSectionParentInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so this returns the inflated root; the parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.expose_section_parent_info, parent, false);
    // Because the view is added separately, a null parent cannot be combined with attachToParent
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposeSectionParentInfoBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root is not a LinearLayout.
    return new ExposeSectionParentInfoBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.parentAddress),
        rootView.findViewById(R.id.parentImage),
        rootView.findViewById(R.id.parentTags),
        rootView.findViewById(R.id.parentTitle));
  }
}
