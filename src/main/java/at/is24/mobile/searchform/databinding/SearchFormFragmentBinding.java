/*
 * Holds the views of the inflated search form layout. inflate looks up each required child by id
 * in a fixed order and builds the nested result binding from the container and its submit button.
 * The first missing view ends the labelled block, and the method throws with that view's resource
 * name.
 */
package at.is24.mobile.searchform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.is24.android.R;
import at.is24.mobile.search.databinding.SearchFormResultBinding;

/**
 * The search form's views (search_form_fragment), bound by SearchFormFragment: the section list,
 * the result container with its submit button, and the toolbar.
 */
public final class SearchFormFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchFormResultBinding submitButtonContainer;

  @NonNull
  public final Toolbar toolbar;

  public SearchFormFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SearchFormResultBinding submitButtonContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.submitButtonContainer = submitButtonContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params and the caller adds the root
    // view.
    View root = inflater.inflate(R.layout.search_form_fragment, parent, false);
    int id;
    // Each break leaves the block with id set to the view that was not found, which the exception
    // after the block reports.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.submitButtonContainer;
      View container = ViewBindings.findChildViewById(root, id);
      if (container == null) {
        break missingId;
      }
      // The submit button is searched inside the container, not from the layout root.
      View submitButton = ViewBindings.findChildViewById(container, R.id.submitButton);
      if (submitButton == null) {
        id = R.id.submitButton;
        // Taken only on this failure path: the error message then reads its resources through the
        // container.
        root = container;
        break missingId;
      }
      // classId 0: the result layout's root is a FrameLayout.
      SearchFormResultBinding result = new SearchFormResultBinding((FrameLayout) container, submitButton, 0);
      id = R.id.toolbar;
      // The toolbar is looked up last, after the container is already bound.
      Toolbar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      // The cast needs the layout's root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new SearchFormFragmentBinding((CoordinatorLayout) root, recyclerView, result, toolbar);
    }
    String resourceName = root.getResources().getResourceName(id);
    // A missing view always ends in an exception; inflate never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
