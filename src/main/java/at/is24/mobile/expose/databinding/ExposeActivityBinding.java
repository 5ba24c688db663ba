/*
 * Holds typed references to the views of the expose screen: the collapsing toolbar and app bar, an
 * image preview, the gallery, a loading placeholder, the ComposeView that hosts the sections, a
 * gradient view and the toolbar. The constructor only stores what it is given and does no lookups.
 * Callers must therefore pass each view in its declared parameter position.
 */
package at.is24.mobile.expose.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import at.is24.mobile.offer.databinding.OfferListingImagesBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ExposeActivityBinding implements ViewBinding {
    public final CollapsingToolbarLayout exposeCollapsingToolbar;
    /**
     * Holds a nested binding of type OfferListingImagesBinding and not a single view.
     */
    public final OfferListingImagesBinding exposeContactButtons;
    public final AppBarLayout exposeDetailAppBarLayout;
    public final ImageView exposeImagePreview;
    /**
     * The placeholder and the gallery share the ExposeSectionGalleryBinding class, whose getRoot
     * casts its root according to the $r8$classId that each instance carries.
     */
    public final ExposeSectionGalleryBinding exposeLoadingContentPlaceholder;
    public final ExposeSectionGalleryBinding exposeSectionGallery;
    public final ComposeView exposeSectionsContainer;
    public final View exposeToolbarGradient;
    public final CoordinatorLayout root;
    /**
     * getRoot returns this field, which comes from the first constructor argument. The separate
     * root field comes from the tenth argument.
     */
    public final CoordinatorLayout rootView;
    public final Toolbar toolbar;

    public ExposeActivityBinding(CoordinatorLayout coordinatorLayout, CollapsingToolbarLayout collapsingToolbarLayout, OfferListingImagesBinding offerListingImagesBinding, AppBarLayout appBarLayout, ImageView imageView, ExposeSectionGalleryBinding loadingContentPlaceholderBinding, ExposeSectionGalleryBinding sectionGalleryBinding, ComposeView composeView, View view, CoordinatorLayout rootLayout, Toolbar toolbar) {
        this.rootView = coordinatorLayout;
        this.exposeCollapsingToolbar = collapsingToolbarLayout;
        this.exposeContactButtons = offerListingImagesBinding;
        this.exposeDetailAppBarLayout = appBarLayout;
        this.exposeImagePreview = imageView;
        this.exposeLoadingContentPlaceholder = loadingContentPlaceholderBinding;
        this.exposeSectionGallery = sectionGalleryBinding;
        this.exposeSectionsContainer = composeView;
        this.exposeToolbarGradient = view;
        this.root = rootLayout;
        this.toolbar = toolbar;
    }

    public final View getRoot() {
        return this.rootView;
    }
}
