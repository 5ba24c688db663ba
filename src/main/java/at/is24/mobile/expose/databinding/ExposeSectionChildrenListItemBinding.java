/*
 * Binds two different layouts into one type: a unit row of a project's children list, with classId
 * 0, and a native ad row, with classId 1. The three-argument inflate looks up the row's views
 * without checks, while the two-argument inflate checks every required ad view and throws if one
 * is absent. The ad views are stored in the same five fields as the row's views, so what each
 * field holds depends on classId, which getRoot also uses to pick the root's type.
 */
package at.is24.mobile.expose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.is24.android.R;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class ExposeSectionChildrenListItemBinding implements ViewBinding {
    // Selects which layout type the root view belongs to.
    public final int classId;
    @NonNull
    public final ViewGroup rootView;
    @NonNull
    public final TextView area;
    @NonNull
    public final TextView attributes;
    @NonNull
    public final TextView price;
    @NonNull
    public final View rooms;
    @NonNull
    public final View title;

    public ExposeSectionChildrenListItemBinding(@NonNull final ViewGroup rootView, @NonNull final TextView area,
            @NonNull final TextView attributes, @NonNull final TextView price, @NonNull final View rooms,
            @NonNull final View title, final int classId) {
        this.classId = classId;
        this.rootView = rootView;
        this.area = area;
        this.attributes = attributes;
        this.price = price;
        this.rooms = rooms;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // classId 0 casts the root to ConstraintLayout; every other value treats it as a
        // NativeAdView, so a mismatched root throws ClassCastException.
        switch (classId) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (NativeAdView) rootView;
        }
    }

    /**
     * Inflates one unit row of a project's children list (classId 0).
     */
    @NonNull
    public static ExposeSectionChildrenListItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated unattached so the new root is returned; a null parent with attachToParent true
        // is skipped here instead of failing in addView.
        final View root = inflater.inflate(R.layout.expose_section_children_list_item, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // Plain findViewById, so an absent ID leaves a null field instead of throwing.
        return new ExposeSectionChildrenListItemBinding((ViewGroup) root, root.findViewById(R.id.area),
                root.findViewById(R.id.attributes), root.findViewById(R.id.price), root.findViewById(R.id.rooms),
                root.findViewById(R.id.title), 0);
    }

    @NonNull
    public static ExposeSectionChildrenListItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent) {
        final View root = inflater.inflate(R.layout.advertisements_google_native_unified_ad, parent, false);
        // id always holds the ID looked up last, so when a check fails and control falls out of
        // the nested ifs, it names the view that was missing.
        int id;
        id = R.id.container;
        // The container, the header and both barriers are only checked for presence; their views
        // are not kept.
        if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) != null) {
            id = R.id.googleNativeAdAction;
            final TextView action = (TextView) ViewBindings.findChildViewById(root, id);
            if (action != null) {
                id = R.id.googleNativeAdBody;
                final TextView body = (TextView) ViewBindings.findChildViewById(root, id);
                if (body != null) {
                    id = R.id.googleNativeAdHeadLine;
                    final TextView headLine = (TextView) ViewBindings.findChildViewById(root, id);
                    if (headLine != null) {
                        id = R.id.googleNativeAdHeader;
                        if ((TextView) ViewBindings.findChildViewById(root, id) != null) {
                            id = R.id.googleNativeAdHorizontalBarrier;
                            if ((Barrier) ViewBindings.findChildViewById(root, id) != null) {
                                id = R.id.googleNativeAdImage;
                                final MediaView image = (MediaView) ViewBindings.findChildViewById(root, id);
                                if (image != null) {
                                    id = R.id.googleNativeAdLogo;
                                    final ImageView logo = (ImageView) ViewBindings.findChildViewById(root, id);
                                    if (logo != null) {
                                        id = R.id.googleNativeAdVerticalBarrier;
                                        if ((Barrier) ViewBindings.findChildViewById(root, id) != null) {
                                            // The ad views fill the row fields in order: action
                                            // into area, body into attributes, headline into
                                            // price, image into rooms and logo into title.
                                            return new ExposeSectionChildrenListItemBinding((NativeAdView) root, action,
                                                    body, headLine, image, logo, 1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if googleNativeAdBody is absent, id was set to it just before the failed
        // lookup, so the exception message ends with that view's full resource name.
        final String missingResourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @NonNull
    public NativeAdView getNativeAdRoot() {
        return (NativeAdView) rootView;
    }
}
