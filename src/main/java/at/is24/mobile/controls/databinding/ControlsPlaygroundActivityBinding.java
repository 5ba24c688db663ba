/*
 * Binds the controls playground activity layout, a LinearLayout root holding a pager, tabs and a
 * toolbar, to typed fields. inflate builds the view tree and hands it to bind. bind looks up each
 * required child by ID and fails fast on the first one that is missing.
 */
package at.is24.mobile.controls.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import at.is24.android.R;

import com.google.android.material.tabs.TabLayout;

public final class ControlsPlaygroundActivityBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ViewPager2 controlsPlaygroundPager;

  public final TabLayout controlsPlaygroundTabs;

  public final Toolbar controlsPlaygroundToolbar;

  public ControlsPlaygroundActivityBinding(LinearLayout rootView, ViewPager2 controlsPlaygroundPager,
      TabLayout controlsPlaygroundTabs, Toolbar controlsPlaygroundToolbar) {
    this.rootView = rootView;
    this.controlsPlaygroundPager = controlsPlaygroundPager;
    this.controlsPlaygroundTabs = controlsPlaygroundTabs;
    this.controlsPlaygroundToolbar = controlsPlaygroundToolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ControlsPlaygroundActivityBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflated root is returned on its own. The caller must attach it, for
    // example through setContentView with getRoot.
    return bind(inflater.inflate(R.layout.controls_playground_activity, null, false));
  }

  public static ControlsPlaygroundActivityBinding bind(View rootView) {
    // The order of this array fixes the indices that are cast at construction: 0 is the pager, 1
    // the tabs and 2 the toolbar.
    int[] ids = {R.id.controls_playground_pager, R.id.controls_playground_tabs, R.id.controls_playground_toolbar};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The error names the resource, for example its package, type and entry name, rather than
        // a bare integer ID.
        throw new NullPointerException("Missing required view with ID: "
            + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // A root or child with an unexpected view type fails here with a ClassCastException.
    return new ControlsPlaygroundActivityBinding((LinearLayout) rootView, (ViewPager2) views[0],
        (TabLayout) views[1], (Toolbar) views[2]);
  }
}
