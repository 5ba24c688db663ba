/*
 * Gives typed access to an image view and two text views in the expose children header layout.
 * Callers either inflate the layout, optionally adding it to a parent, or bind a view that already
 * exists. Both routes end in bind, which finds the three children by ID below the root.
 */
package at.is24.mobile.expose.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import at.is24.android.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ExposeChildrenHeaderViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView exposeHeaderImage;

  @NonNull
  public final TextView exposeHeaderSubtitle;

  @NonNull
  public final TextView exposeHeaderTitle;

  public ExposeChildrenHeaderViewBinding(@NonNull View rootView,
      @NonNull ImageView exposeHeaderImage, @NonNull TextView exposeHeaderSubtitle,
      @NonNull TextView exposeHeaderTitle) {
    this.rootView = rootView;
    this.exposeHeaderImage = exposeHeaderImage;
    this.exposeHeaderSubtitle = exposeHeaderSubtitle;
    this.exposeHeaderTitle = exposeHeaderTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExposeChildrenHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposeChildrenHeaderViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching the root, so inflate returns the new root and not parent. With a null
    // parent, as in the one-argument overload, the root's layout attributes are not resolved
    // against any container.
    View root = inflater.inflate(R.layout.expose_children_header_view, parent, false);
    // Setting attachToParent to true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposeChildrenHeaderViewBinding bind(@NonNull View rootView) {
    return new ExposeChildrenHeaderViewBinding((View) rootView,
        rootView.findViewById(R.id.expose_header_image),
        rootView.findViewById(R.id.expose_header_subtitle),
        rootView.findViewById(R.id.expose_header_title));
  }
}
