/*
 * Bundles a from/to pair of text inputs for a range. Each side has an ExtendedTextInputLayout
 * wrapper and the TextInputEditText inside it. Typed values are read or set through the edit-text
 * fields, and the layout fields handle the surrounding field decoration such as hints or errors.
 */
package at.is24.mobile.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.ui.view.ExtendedTextInputLayout;

import com.google.android.material.textfield.TextInputEditText;

public final class SearchFormRangeEditsViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ExtendedTextInputLayout editFrom;

  @NonNull
  public final TextInputEditText editFromText;

  @NonNull
  public final ExtendedTextInputLayout editTo;

  @NonNull
  public final TextInputEditText editToText;

  public SearchFormRangeEditsViewBinding(@NonNull View rootView,
      @NonNull ExtendedTextInputLayout editFrom, @NonNull TextInputEditText editFromText,
      @NonNull ExtendedTextInputLayout editTo, @NonNull TextInputEditText editToText) {
    this.rootView = rootView;
    this.editFrom = editFrom;
    this.editFromText = editFromText;
    this.editTo = editTo;
    this.editToText = editToText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
