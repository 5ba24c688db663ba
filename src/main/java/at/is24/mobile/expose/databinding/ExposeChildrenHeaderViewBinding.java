package at.is24.mobile.expose.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Groups the header's image, title and subtitle views under one root. The root is typed as plain
 * View, so getRoot needs no cast.
 */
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

}
