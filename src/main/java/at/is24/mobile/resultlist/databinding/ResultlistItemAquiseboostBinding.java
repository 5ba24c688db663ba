/*
 * Binds the resultlist_item_aquiseboost layout. inflate creates the view tree, optionally attaches
 * it to a parent, and hands it to bind. bind looks up the badge, button, description, logo,
 * profile image and title by id and keeps them with the CardView root in final fields, so callers
 * reach the child views without further lookups.
 */
package at.is24.mobile.resultlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.ui.view.ButtonWithPressAnimation;

import at.is24.android.R;

public final class ResultlistItemAquiseboostBinding implements ViewBinding {
    public final TextView badge;
    public final ButtonWithPressAnimation button;
    public final TextView description;
    public final ImageView logo;
    public final ImageView profileImage;
    public final CardView rootView;
    public final TextView title;

    public ResultlistItemAquiseboostBinding(CardView rootView, TextView badge, ButtonWithPressAnimation button, TextView description, ImageView logo, ImageView profileImage, TextView title) {
        this.rootView = rootView;
        this.badge = badge;
        this.button = button;
        this.description = description;
        this.logo = logo;
        this.profileImage = profileImage;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static ResultlistItemAquiseboostBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the inflated root itself rather than the
        // parent, and bind needs that root to cast it to CardView. A non-null parent still
        // supplies the layout parameters.
        View root = inflater.inflate(R.layout.resultlist_item_aquiseboost, parent, false);
        if (attachToParent) {
            // Attaching requires a non-null parent; with a null parent, addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ResultlistItemAquiseboostBinding bind(View rootView) {
        // The root must be a CardView or the cast throws ClassCastException. findViewById returns
        // null for any id the layout lacks, and bind stores such nulls without checking.
        return new ResultlistItemAquiseboostBinding((CardView) rootView, rootView.findViewById(R.id.badge), rootView.findViewById(R.id.button), rootView.findViewById(R.id.description), rootView.findViewById(R.id.logo), rootView.findViewById(R.id.profileImage), rootView.findViewById(R.id.title));
    }
}
