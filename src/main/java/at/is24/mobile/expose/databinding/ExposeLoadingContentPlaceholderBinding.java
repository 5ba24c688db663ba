/*
 * Binds the loading placeholder for expose content: a LinearLayout root with one separator view
 * that is looked up by ID. The inflate overloads create the layout, attach it to parent only when
 * asked and delegate to bind.
 */
package at.is24.mobile.expose.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import at.is24.android.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static ExposeLoadingContentPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposeLoadingContentPlaceholderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the placeholder's own root. Setting attachToParent to
    // true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.expose_loading_content_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposeLoadingContentPlaceholderBinding bind(@NonNull View rootView) {
    // A missing separator ID is not checked here and leaves the field null, and a root that is not
    // a LinearLayout fails the cast.
    return new ExposeLoadingContentPlaceholderBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.expose_equipment_separator));
  }
}
