/*
 * Binds the expose_section_keyfacts layout, whose root is a ConstraintLayout reached through
 * rootView and getRoot. inflate builds the view tree from the resource, optionally attaches it,
 * and hands it to bind, which looks up children by id under that root and constructs the binding.
 */
package at.is24.mobile.expose.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import at.is24.android.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.expose.section.keyfacts.InlineFinanceLeadEntryView;
import at.is24.mobile.expose.ui.KeyfactsEditorialPropertyInfoComposeWrapper;

public final class ExposeSectionKeyfactsBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind; any other root type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  public ExposeSectionKeyfactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyfactsEditorialPropertyInfoComposeWrapper exposeApartmentdescription,
      @NonNull CheckBox exposeFavorite, @NonNull InlineFinanceLeadEntryView exposeInlineFinanceForm,
      @NonNull TextView headlineText, @NonNull TextView locationText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExposeSectionKeyfactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposeSectionKeyfactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is fixed to false so the inflater returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.expose_section_keyfacts, parent, false);
    // A null parent with attachToParent true would fail on addView, so callers that attach must
    // supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposeSectionKeyfactsBinding bind(@NonNull View rootView) {
    return new ExposeSectionKeyfactsBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.expose_apartmentdescription),
        rootView.findViewById(R.id.expose_favorite),
        rootView.findViewById(R.id.expose_inline_finance_form),
        rootView.findViewById(R.id.headline_text),
        rootView.findViewById(R.id.locationText));
  }
}
