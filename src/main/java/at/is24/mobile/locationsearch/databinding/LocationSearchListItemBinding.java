/*
 * Holds the root view and two text views of one location suggestion row. getRoot returns the
 * LinearLayout given at construction.
 */
package at.is24.mobile.locationsearch.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class LocationSearchListItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * The first of the two text views; its role as label or type comes only from the constructor
   * argument order.
   */
  public final TextView suggestionLabel;

  public final TextView suggestionType;

  public LocationSearchListItemBinding(LinearLayout rootView,
      TextView suggestionLabel, TextView suggestionType) {
    this.rootView = rootView;
    this.suggestionLabel = suggestionLabel;
    this.suggestionType = suggestionType;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
