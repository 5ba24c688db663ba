/*
 * Binding for the tour viewer screen: a web view, a progress bar, a no-connection text, a toolbar
 * and the contact-button area wrapped in a nested binding. inflate builds the layout without a
 * parent and resolves each view by ID.
 */
package at.is24.mobile.expose.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

public final class ExposeTourViewerActivityBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ExposeOverviewGalleryItemOverlayBinding exposeContactButtons;
    @NonNull
    public final TextView noConnectionView;
    @NonNull
    public final ProgressBar progressView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;

    public ExposeTourViewerActivityBinding(@NonNull final LinearLayout rootView,
            @NonNull final ExposeOverviewGalleryItemOverlayBinding exposeContactButtons,
            @NonNull final TextView noConnectionView, @NonNull final ProgressBar progressView,
            @NonNull final Toolbar toolbar, @NonNull final WebView webView) {
        this.rootView = rootView;
        this.exposeContactButtons = exposeContactButtons;
        this.noConnectionView = noConnectionView;
        this.progressView = progressView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExposeTourViewerActivityBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.expose_tour_viewer_activity, null, false);
        // Null if the layout lacks this ID, in which case the nested lookup below throws
        // NullPointerException.
        View contactButtons = root.findViewById(R.id.exposeContactButtons);
        // classId 0 makes the nested binding treat its root as a FrameLayout; each other view is
        // cast to its constructor parameter type, so a mismatch throws ClassCastException.
        return new ExposeTourViewerActivityBinding((LinearLayout) root,
                new ExposeOverviewGalleryItemOverlayBinding(contactButtons,
                        contactButtons.findViewById(R.id.galleryOverlayButton), 0),
                root.findViewById(R.id.noConnectionView), root.findViewById(R.id.progressView),
                root.findViewById(R.id.toolbar), root.findViewById(R.id.webView));
    }
}
