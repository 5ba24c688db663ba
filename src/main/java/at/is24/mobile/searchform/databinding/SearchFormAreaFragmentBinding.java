/*
 * Inflates and binds the search form area screen, a LinearLayout root with a header binding and a
 * range binding. inflate loads the layout without attaching it and looks up each required child by
 * id in order. It wraps each child it finds and fails with a named error if any is absent. The
 * labeled block carries the id being looked for out to the error path.
 */
package at.is24.mobile.searchform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.is24.android.R;


public final class SearchFormAreaFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SearchFormBottomFragmentHeaderBinding header;

  @NonNull
  public final SearchFormRangeLayoutBinding range;

  public SearchFormAreaFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SearchFormBottomFragmentHeaderBinding header,
      @NonNull SearchFormRangeLayoutBinding range) {
    this.rootView = rootView;
    this.header = header;
    this.range = range;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFormAreaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout parameters and the caller must add the
    // returned root itself.
    View root = inflater.inflate(R.layout.search_form_area_fragment, parent, false);
    int id;
    View view;
    // Any break leaves id set to the lookup that failed. For example, if header is found but range
    // is not, id is R.id.range and the message names that resource.
    missingId: {
      id = R.id.header;
      view = ViewBindings.findChildViewById(root, id);
      if (view == null) {
        break missingId;
      }
      // The header view is cast to Toolbar, so a layout with another view type under that id fails
      // with ClassCastException.
      SearchFormBottomFragmentHeaderBinding binding_header = new SearchFormBottomFragmentHeaderBinding((Toolbar) view);

      id = R.id.range;
      view = ViewBindings.findChildViewById(root, id);
      if (view == null) {
        break missingId;
      }
      SearchFormRangeLayoutBinding binding_range = SearchFormRangeLayoutBinding.bind(view);

      // Reached only when both children exist. The cast assumes the layout's top view is a
      // LinearLayout.
      return new SearchFormAreaFragmentBinding((LinearLayout) root, binding_header, binding_range);
    }
    String resourceName = root.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its resource name so the exception says which view
    // is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
