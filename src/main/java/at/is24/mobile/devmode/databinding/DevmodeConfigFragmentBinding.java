package at.is24.mobile.devmode.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

/**
 * Holds the views of the dev-mode config screen: a filter text field, a list and a chip group.
 */
public final class DevmodeConfigFragmentBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final EditText chameleonFilter;

  public final RecyclerView chameleonList;

  public final ChipGroup chameleonTypesChips;

  public DevmodeConfigFragmentBinding(LinearLayout rootView, EditText chameleonFilter,
      RecyclerView chameleonList, ChipGroup chameleonTypesChips) {
    this.rootView = rootView;
    this.chameleonFilter = chameleonFilter;
    this.chameleonList = chameleonList;
    this.chameleonTypesChips = chameleonTypesChips;
  }

  /**
   * Returns the LinearLayout root given to the constructor.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
