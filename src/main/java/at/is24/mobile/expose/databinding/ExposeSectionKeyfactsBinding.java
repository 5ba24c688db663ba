package at.is24.mobile.expose.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.expose.section.keyfacts.InlineFinanceLeadEntryView;
import at.is24.mobile.expose.ui.KeyfactsEditorialPropertyInfoComposeWrapper;

/**
 * Keeps only the root ConstraintLayout; no other view of this section is reachable through this
 * binding.
 */
public final class ExposeSectionKeyfactsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ExposeSectionKeyfactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull KeyfactsEditorialPropertyInfoComposeWrapper exposeApartmentdescription,
      @NonNull CheckBox exposeFavorite, @NonNull InlineFinanceLeadEntryView exposeInlineFinanceForm,
      @NonNull TextView headlineText, @NonNull TextView locationText) {
    this.rootView = rootView;
  }

  /**
   * Returns the same ConstraintLayout given at construction.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
