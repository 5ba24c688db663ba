/*
 * Binds the resultlist_item_emptylist layout, whose LinearLayout root holds a button, a progress
 * bar and a title. inflate builds the tree and optionally attaches it before delegating to bind,
 * which resolves the three child views by id.
 */
package at.is24.mobile.resultlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import at.is24.mobile.ui.view.ButtonWithPressAnimation;

import at.is24.android.R;

public final class ResultlistItemEmptylistBinding implements ViewBinding {
    public final ButtonWithPressAnimation button;
    public final ProgressBar progressBar;
    public final LinearLayout rootView;
    public final TextView title;

    public ResultlistItemEmptylistBinding(LinearLayout rootView, ButtonWithPressAnimation button, ProgressBar progressBar, TextView title) {
        this.rootView = rootView;
        this.button = button;
        this.progressBar = progressBar;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ResultlistItemEmptylistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value. Attaching is then done by
        // hand, so bind always receives the item's own root, never the parent.
        View root = inflater.inflate(R.layout.resultlist_item_emptylist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ResultlistItemEmptylistBinding bind(View rootView) {
        // The root is cast to LinearLayout, so binding a view of another type throws
        // ClassCastException. Children missing from the layout are stored as null.
        return new ResultlistItemEmptylistBinding((LinearLayout) rootView, rootView.findViewById(R.id.button), rootView.findViewById(R.id.progressBar), rootView.findViewById(R.id.title));
    }
}
