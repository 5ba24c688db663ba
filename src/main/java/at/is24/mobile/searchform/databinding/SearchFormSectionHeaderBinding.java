/*
 * Binds the section header layout, a LinearLayout holding a separator view and a title text.
 * inflate builds the tree and calls bind, which resolves the two children by ID into public final
 * fields.
 */
package at.is24.mobile.searchform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

public final class SearchFormSectionHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View separator;

    @NonNull
    public final TextView title;

    public SearchFormSectionHeaderBinding(@NonNull LinearLayout rootView, @NonNull View separator,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.separator = separator;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchFormSectionHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false as attachToRoot keeps the returned view as the layout root. Otherwise bind
        // would receive the parent, and the cast to LinearLayout would depend on the parent's
        // type.
        View root = inflater.inflate(R.layout.search_form_section_header, parent, false);
        // This branch dereferences parent, so attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFormSectionHeaderBinding bind(@NonNull View rootView) {
        // Both children are fetched without checks, so an absent separator or title ID leaves that
        // field null rather than throwing.
        return new SearchFormSectionHeaderBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.separator),
                rootView.findViewById(R.id.title));
    }
}
