/*
 * Holds references to a root LinearLayout and three views (a filter EditText, a RecyclerView list
 * and a ChipGroup), so callers can use them without looking them up again. getRoot() exposes the
 * root as the ViewBinding interface requires.
 */
package com.valmelix.chameleon.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

public final class DevmodeConfigFragmentBinding implements ViewBinding
{
  public final EditText chameleonFilter;
  public final RecyclerView chameleonList;
  public final ChipGroup chameleonTypesChips;
  public final LinearLayout rootView;

  /**
   * Stores the four views as given without checking them; getRoot() later returns exactly the
   * rootView passed here.
   */
  public DevmodeConfigFragmentBinding(final LinearLayout rootView,
                                      final EditText chameleonFilter,
                                      final RecyclerView chameleonList,
                                      final ChipGroup chameleonTypesChips)
  {
    this.rootView = rootView;
    this.chameleonFilter = chameleonFilter;
    this.chameleonList = chameleonList;
    this.chameleonTypesChips = chameleonTypesChips;
  }

  @Override
  public final View getRoot()
  {
    return this.rootView;
  }
}
