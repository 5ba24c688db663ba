/*
 * Binds the dev mode config fragment view, a LinearLayout root, to a filter text field, a list and
 * a chip group of types. bind checks every required ID in turn and throws a NullPointerException
 * naming the first one that is missing. It then casts each view to its field type.
 */
package at.is24.mobile.devmode.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.is24.android.R;

import com.google.android.material.chip.ChipGroup;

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

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DevmodeConfigFragmentBinding bind(View rootView) {
    // The array order maps to the indices read at construction: 0 is the filter, 1 the list and 2
    // the chips. Reordering one without the other mismatches the casts.
    int[] ids = {R.id.chameleon_filter, R.id.chameleon_list, R.id.chameleon_types_chips};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // A wrong view type under any of these IDs throws a ClassCastException here instead of a
    // NullPointerException.
    return new DevmodeConfigFragmentBinding((LinearLayout) rootView, (EditText) views[0],
        (RecyclerView) views[1], (ChipGroup) views[2]);
  }
}
