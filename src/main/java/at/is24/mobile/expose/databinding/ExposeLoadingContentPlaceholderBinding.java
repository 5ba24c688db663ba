package at.is24.mobile.expose.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root and the equipment separator view of the loading placeholder.
 */
public final class ExposeLoadingContentPlaceholderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View exposeEquipmentSeparator;

  public ExposeLoadingContentPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull View exposeEquipmentSeparator) {
    this.rootView = rootView;
    this.exposeEquipmentSeparator = exposeEquipmentSeparator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
