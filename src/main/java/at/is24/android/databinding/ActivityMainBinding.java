/*
 * View binding for the activity_main layout: a LinearLayout root holding a BottomNavigationView.
 * inflate builds the views without a parent and hands them to bind, which finds the navigation
 * view and checks that it exists.
 */
package at.is24.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.is24.android.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView navView;

  public ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.navView = navView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    BottomNavigationView navView = ViewBindings.findChildViewById(rootView, R.id.navView);
    // A missing navView fails fast, naming the id's full resource name, which ends in id/navView,
    // instead of handing back a binding with a null view.
    if (navView == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.navView));
    }
    // The cast requires the layout root to be a LinearLayout.
    return new ActivityMainBinding((LinearLayout) rootView, navView);
  }
}
