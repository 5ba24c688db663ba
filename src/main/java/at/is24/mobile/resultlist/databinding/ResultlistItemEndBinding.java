/*
 * Binds the resultlist_item_end layout, a LinearLayout root with a single button. inflate creates
 * and optionally attaches the view, and bind wraps it together with its button.
 */
package at.is24.mobile.resultlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import at.is24.mobile.ui.view.ButtonWithPressAnimation;

import at.is24.android.R;

public final class ResultlistItemEndBinding implements ViewBinding {
    public final ButtonWithPressAnimation button;
    public final LinearLayout rootView;

    public ResultlistItemEndBinding(LinearLayout rootView, ButtonWithPressAnimation button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ResultlistItemEndBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.resultlist_item_end, parent, false);
        // Attaching needs a non-null parent. With attachToParent false, parent may be null; if it
        // is given, it still supplies the layout parameters for the inflated root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ResultlistItemEndBinding bind(View rootView) {
        // findViewById yields null if the layout has no view with id button, and the cast fails if
        // the root is not a LinearLayout.
        return new ResultlistItemEndBinding((LinearLayout) rootView, rootView.findViewById(R.id.button));
    }
}
