/*
 * Bundles a FrameLayout root with the tab layout, toolbar and ViewPager2 it was built with, so
 * screen code reaches each of these views through one object.
 */
package at.is24.mobile.offer.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import at.is24.mobile.controls.TabLayoutWithSelectedTextAppearance;

public final class OfferActivityOfferBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final TabLayoutWithSelectedTextAppearance tabLayout;

  public final Toolbar toolbar;

  public final ViewPager2 viewPager;

  public OfferActivityOfferBinding(final FrameLayout rootView,
      final TabLayoutWithSelectedTextAppearance tabLayout, final Toolbar toolbar,
      final ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  public View getRoot() {
    // Hands back the same FrameLayout given to the constructor as the ViewBinding root.
    return rootView;
  }
}
