package at.is24.mobile.controls.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the playground activity: a pager, its tabs and a toolbar, under a
 * LinearLayout root.
 */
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

  /**
   * Returns the outermost view passed in as rootView.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
