/*
 * Wraps the views of the expose_section_features layout in one object whose public final fields
 * hold the root ConstraintLayout and its tables, groups, separators and text views. Callers get an
 * instance from inflate, which builds the view tree from the layout resource and then binds it, or
 * from bind, which looks up each child by id inside a root that is already inflated. The fields
 * are set once in the constructor and never reassigned, so a binding stays tied to the one tree it
 * was made from.
 */
package at.is24.mobile.expose.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import at.is24.android.R;

import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.expose.ui.ExposeExpandableTextView;

public final class ExposeSectionFeaturesBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind obtains it by casting the view it is
   * given.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to each view it references, so toggling it
   * shows or hides several views at once.
   */
  @NonNull
  public final Group exposeCostsGroup;

  @NonNull
  public final Group exposeEnergyGroup;

  @NonNull
  public final View exposeEnergySeparator;

  @NonNull
  public final View exposeEquipmentSeparator;

  @NonNull
  public final TextView exposeEquipmentTitle;

  @NonNull
  public final Group exposeFeaturesGroup;

  @NonNull
  public final View exposeFeaturesSeparator;

  @NonNull
  public final ExposeExpandableTextView fittingText;

  @NonNull
  public final View maxWidth;

  @NonNull
  public final TableLayout tableCosts;

  @NonNull
  public final TableLayout tableEnergy;

  @NonNull
  public final TableLayout tableEquipment;

  @NonNull
  public final TableLayout tableFeatures;

  public ExposeSectionFeaturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group exposeCostsGroup, @NonNull Group exposeEnergyGroup,
      @NonNull View exposeEnergySeparator, @NonNull View exposeEquipmentSeparator,
      @NonNull TextView exposeEquipmentTitle, @NonNull Group exposeFeaturesGroup,
      @NonNull View exposeFeaturesSeparator, @NonNull ExposeExpandableTextView fittingText,
      @NonNull View maxWidth, @NonNull TableLayout tableCosts, @NonNull TableLayout tableEnergy,
      @NonNull TableLayout tableEquipment, @NonNull TableLayout tableFeatures) {
    this.rootView = rootView;
    this.exposeCostsGroup = exposeCostsGroup;
    this.exposeEnergyGroup = exposeEnergyGroup;
    this.exposeEnergySeparator = exposeEnergySeparator;
    this.exposeEquipmentSeparator = exposeEquipmentSeparator;
    this.exposeEquipmentTitle = exposeEquipmentTitle;
    this.exposeFeaturesGroup = exposeFeaturesGroup;
    this.exposeFeaturesSeparator = exposeFeaturesSeparator;
    this.fittingText = fittingText;
    this.maxWidth = maxWidth;
    this.tableCosts = tableCosts;
    this.tableEnergy = tableEnergy;
    this.tableEquipment = tableEquipment;
    this.tableFeatures = tableFeatures;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExposeSectionFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExposeSectionFeaturesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while forcing attach to false lets the inflater build layout params from
    // the parent's type yet return the inflated root itself; with attach true the call would
    // return the parent instead of the new root.
    View root = inflater.inflate(R.layout.expose_section_features, parent, false);
    // Attaching is done here instead, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExposeSectionFeaturesBinding bind(@NonNull View rootView) {
    // Each child is found by id within the root's hierarchy; the cast throws ClassCastException if
    // the root is not a ConstraintLayout.
    return new ExposeSectionFeaturesBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.expose_costs_group),
        rootView.findViewById(R.id.expose_energy_group),
        rootView.findViewById(R.id.expose_energy_separator),
        rootView.findViewById(R.id.expose_equipment_separator),
        rootView.findViewById(R.id.expose_equipment_title),
        rootView.findViewById(R.id.expose_features_group),
        rootView.findViewById(R.id.expose_features_separator),
        rootView.findViewById(R.id.fitting_text),
        rootView.findViewById(R.id.max_width),
        rootView.findViewById(R.id.table_costs),
        rootView.findViewById(R.id.table_energy),
        rootView.findViewById(R.id.table_equipment),
        rootView.findViewById(R.id.table_features));
  }
}
