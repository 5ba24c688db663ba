/*
 * Binds the license text screen's layout to typed fields: a ConstraintLayout root, its
 * RecyclerView list and its toolbar. These are reached through inflate or bind.
 */
package at.is24.mobile.more.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

public final class MoreLicenseTextActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView list;
    public final Toolbar toolbar;

    public MoreLicenseTextActivityBinding(ConstraintLayout rootView, RecyclerView list, Toolbar toolbar) {
        this.rootView = rootView;
        this.list = list;
        this.toolbar = toolbar;
    }

    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The root is inflated without a parent and not attached, so the caller places it.
     */
    public static MoreLicenseTextActivityBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.more_license_text_activity, null, false));
    }

    /**
     * The cast requires a ConstraintLayout root. An id missing under it yields a null field.
     */
    public static MoreLicenseTextActivityBinding bind(View rootView) {
        return new MoreLicenseTextActivityBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.list), rootView.findViewById(R.id.toolbar));
    }
}
