package at.is24.mobile.expose.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root and the title are both TextViews, so getRoot returns a TextView typed as View.
 */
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

}
