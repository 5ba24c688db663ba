/*
 * Holds the views of a language screen layout: a linear-layout root, a linear-layout content area
 * and a toolbar, each set once by the constructor. getRoot returns the root so the layout can be
 * attached.
 */
package at.is24.mobile.more.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class MoreLanguageActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  public MoreLanguageActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
