/*
 * Inflates one of twenty-two activity layouts, or the web view layout for any other number, and
 * wraps the layout's root and named child views in the matching ViewBinding. The class is itself a
 * function: each invoke call reads the stored activity's LayoutInflater and branches on the stored
 * bindingType. It then inflates a fresh view tree with no parent, looks up each required child by
 * ID, and passes the cast root and the found children to that binding's constructor. Nothing is
 * cached, so two calls return two separate trees. An absent ID stops the build with a
 * NullPointerException naming the resource, and a root of an unexpected class fails its cast.
 */
package at.is24.mobile.home

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import at.is24.android.R
import at.is24.android.databinding.ActivityKillscreenBinding
import at.is24.android.databinding.SingleLocationSearchActivityBinding
import at.is24.mobile.contacted.databinding.ContactedActivityBinding
import at.is24.mobile.controls.Separator
import at.is24.mobile.controls.TabLayoutWithSelectedTextAppearance
import at.is24.mobile.controls.databinding.ControlsPlaygroundActivityBinding
import at.is24.mobile.expose.databinding.ExposeActivityBinding
import at.is24.mobile.expose.databinding.ExposeGalleryActivityBinding
import at.is24.mobile.expose.databinding.ExposeMapActivityBinding
import at.is24.mobile.expose.databinding.ExposeOverviewGalleryActivityBinding
import at.is24.mobile.expose.databinding.ExposeSectionGalleryBinding
import at.is24.mobile.expose.databinding.ExposeTourViewerActivityBinding
import at.is24.mobile.expose.section.gallery.ExposeRecyclingGalleryView
import at.is24.mobile.finance.databinding.FinanceEmptyActivityBinding
import at.is24.mobile.home.databinding.HomeActivityBinding
import at.is24.mobile.lastseen.databinding.LastseenActivityBinding
import at.is24.mobile.locationsearch.databinding.LocationSearchActivityBinding
import at.is24.mobile.more.databinding.MoreFeedbackActivityBinding
import at.is24.mobile.more.databinding.MoreLicenseTextActivityBinding
import at.is24.mobile.more.databinding.MoreNotificationSettingsActivityBinding
import at.is24.mobile.more.databinding.MoreScoutmanagerActivityBinding
import at.is24.mobile.more.databinding.MoreTrackingInfoActivityBinding
import at.is24.mobile.offer.databinding.OfferActivityOfferBinding
import at.is24.mobile.offer.databinding.OfferListingImagesBinding
import at.is24.mobile.onboarding.databinding.OnboardingIntroductionActivityBinding
import at.is24.mobile.saved.databinding.SavedTabsActivityBinding
import at.is24.mobile.savedtabs.ui.TabLayoutSaved
import at.is24.mobile.search.databinding.SearchFormActivityBinding
import at.is24.mobile.ui.view.ButtonWithPressAnimation
import at.is24.mobile.webview.DefaultWebView
import at.is24.mobile.webview.databinding.ActivityWebviewBinding

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText

import io.supercharge.shimmerlayout.ShimmerLayout

/**
 * Inflates the view binding selected by [bindingType] (0..21); any other value yields the web view binding.
 */
class ActivityBindingFactory(
  private val activity: AppCompatActivity,
  private val bindingType: Int,
) : () -> ViewBinding {

  /**
   * Builds a new binding on every call, so a caller that wants one tree per activity must call
   * once and keep the result. bindingType is fixed at construction and cannot change, but the
   * inflater is read from the activity at call time, not when the factory is created.
   */
  override fun invoke(): ViewBinding {
    // Taken from the activity, so the inflated views are created with the activity's context and
    // theme.
    val inflater: LayoutInflater = activity.layoutInflater
    // Each branch ends in a binding expression, and that expression becomes the return value.
    // Values 0 through 21 pick a specific layout, and every other Int, negatives included, falls
    // through to else.
    return when (bindingType) {
      // Home screen: a CoordinatorLayout root, with five IDs checked and four values handed to
      // HomeActivityBinding.
      0 -> {
        // A null parent with attachToRoot false returns the layout's own root view unattached.
        // Because there is no parent to build LayoutParams from, the root's layout_ attributes are
        // not applied at this point.
        val root: View = inflater.inflate(R.layout.home_activity, null, false)
        // The ID is held in a local so the same value drives both the lookup and the error
        // message. The message, and its getResourceName call, are built only when the lookup
        // fails.
        val idProperty = R.id.collapsingToolbarCenterGuide
        // findChildViewById searches the root's children and their descendants, not the root
        // itself, and returns null when nothing matches. The elvis turns that null into a
        // NullPointerException whose text names the resource in the form
        // package:id/collapsingToolbarCenterGuide. Typed as plain View, so a view of any class
        // with this ID is accepted.
        val collapsingToolbarCenterGuide = ViewBindings.findChildViewById<View>(root, idProperty) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty)}")
        val idProperty_1 = R.id.composeRoot
        // Typed as ComposeView, so a view of another class carrying this ID is not reported as
        // missing; it fails with a ClassCastException instead.
        val composeRoot = ViewBindings.findChildViewById<ComposeView>(root, idProperty_1) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_1)}")
        // These two lookups make homeList and homeSearchButton required as well. A layout without
        // either ID fails here, before the binding is built.
        val idProperty_2 = R.id.homeList
        val homeList = ViewBindings.findChildViewById<NestedScrollView>(root, idProperty_2) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_2)}")
        val idProperty_3 = R.id.home_search
        val homeSearch = ViewBindings.findChildViewById<CardView>(root, idProperty_3) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_3)}")
        val idProperty_4 = R.id.home_search_button
        val homeSearchButton = ViewBindings.findChildViewById<TextView>(root, idProperty_4) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_4)}")
        // The root cast runs only after every lookup has passed. A layout that lacks an ID and
        // also has the wrong root class therefore reports the missing ID. A root that is not a
        // CoordinatorLayout throws ClassCastException.
        HomeActivityBinding(
          root as CoordinatorLayout,
          collapsingToolbarCenterGuide,
          composeRoot,
          homeSearch
        )
      }
      // Kill screen: a ConstraintLayout root; five IDs are checked, and the binding is built from
      // the root and the button.
      1 -> {
        // Same inflation pattern as every branch: no parent and no attachment, so the caller
        // decides where the returned root goes.
        val root: View = inflater.inflate(R.layout.activity_killscreen, null, false)
        val idProperty = R.id.button
        // button must be a Button. Case 16 uses the same ID but asks for a
        // ButtonWithPressAnimation, so each layout has to match its own branch.
        val button = ViewBindings.findChildViewById<Button>(root, idProperty) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty)}")
        val idProperty_1 = R.id.guideline
        // The two guidelines, the image and the text are required by these lookups. A missing
        // guideline2, for example, throws with its resource name even though the button was
        // already found.
        val guideline = ViewBindings.findChildViewById<Guideline>(root, idProperty_1) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_1)}")
        val idProperty_2 = R.id.guideline2
        val guideline2 = ViewBindings.findChildViewById<Guideline>(root, idProperty_2) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_2)}")
        val idProperty_3 = R.id.imageView
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(root, idProperty_3) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_3)}")
        val idProperty_4 = R.id.textView
        val textView = ViewBindings.findChildViewById<TextView>(root, idProperty_4) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_4)}")
        // Constructed from the ConstraintLayout-cast root and the button only.
        ActivityKillscreenBinding(
          root as ConstraintLayout,
          button
        )
      }
      // Contacted listings: a FrameLayout root holding a content container, a navigation view and
      // a toolbar.
      2 -> {
        val root: View = inflater.inflate(R.layout.contacted_activity, null, false)
        val idProperty = R.id.content_container
        val contentContainer = ViewBindings.findChildViewById<FrameLayout>(root, idProperty) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty)}")
        val idProperty_1 = R.id.navigation
        // navigation is looked up as plain View and must be present for the build to succeed.
        val navigation = ViewBindings.findChildViewById<View>(root, idProperty_1) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_1)}")
        val idProperty_2 = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, idProperty_2) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_2)}")
        // The same root object fills the first two parameters: the first cast to FrameLayout, the
        // second passed as a View. Both fields then point at one view.
        ContactedActivityBinding(
          root as FrameLayout,
          root,
          contentContainer,
          toolbar
        )
      }
      // Controls playground: a LinearLayout root with a pager, a tab strip and a toolbar, passed
      // in lookup order.
      3 -> {
        val root: View = inflater.inflate(R.layout.controls_playground_activity, null, false)
        val idProperty = R.id.controls_playground_pager
        // Must be a ViewPager2; the older support ViewPager is a different class and would fail
        // the cast.
        val controlsPlaygroundPager = ViewBindings.findChildViewById<ViewPager2>(root, idProperty) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty)}")
        val idProperty_1 = R.id.controls_playground_tabs
        val controlsPlaygroundTabs = ViewBindings.findChildViewById<TabLayout>(root, idProperty_1) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_1)}")
        val idProperty_2 = R.id.controls_playground_toolbar
        val controlsPlaygroundToolbar = ViewBindings.findChildViewById<Toolbar>(root, idProperty_2) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_2)}")
        // A root that is not a LinearLayout throws ClassCastException here, after all three
        // lookups have succeeded.
        ControlsPlaygroundActivityBinding(
          root as LinearLayout,
          controlsPlaygroundPager,
          controlsPlaygroundTabs,
          controlsPlaygroundToolbar
        )
      }
      // Exposé detail screen: nine lookups, three of which wrap the found view in a nested binding
      // before it is stored.
      4 -> {
        val root: View = inflater.inflate(R.layout.expose_activity, null, false)
        val idProperty = R.id.expose_collapsing_toolbar
        val exposeCollapsingToolbar = ViewBindings.findChildViewById<CollapsingToolbarLayout>(root, idProperty) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty)}")
        val idProperty_1 = R.id.expose_contact_buttons
        // ?.let calls `bind$1` on the found view only when the lookup succeeded. A missing
        // expose_contact_buttons skips the call and reaches the elvis, which throws with the
        // resource name. The stored value is whatever `bind$1` returns, not the raw view.
        val exposeContactButtons_old = ViewBindings.findChildViewById<View>(root, idProperty_1)?.let { OfferListingImagesBinding.`bind$1`(it) } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_1)}")
        val idProperty_2 = R.id.expose_detail_app_bar_layout
        val exposeDetailAppBarLayout = ViewBindings.findChildViewById<AppBarLayout>(root, idProperty_2) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_2)}")
        val idProperty_3 = R.id.expose_image_preview
        val exposeImagePreview = ViewBindings.findChildViewById<ImageView>(root, idProperty_3) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_3)}")
        val idProperty_4 = R.id.exposeLoadingContentPlaceholder
        // The found view is cast to ShimmerLayout and wrapped in ExposeSectionGalleryBinding with
        // the argument 1. A view of any other class under this ID throws ClassCastException inside
        // the let block.
        val exposeLoadingContentPlaceholder_old = ViewBindings.findChildViewById<View>(root, idProperty_4)?.let { ExposeSectionGalleryBinding(it as ShimmerLayout, 1) } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_4)}")
        val idProperty_5 = R.id.exposeSectionGallery
        // Same binding class as the placeholder above, built here from an
        // ExposeRecyclingGalleryView with the argument 0. The two calls differ only in the root
        // class they cast to and in that number.
        val exposeSectionGallery_old = ViewBindings.findChildViewById<View>(root, idProperty_5)?.let { ExposeSectionGalleryBinding(it as ExposeRecyclingGalleryView, 0) } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_5)}")
        val idProperty_6 = R.id.expose_sections_container
        // The sections container must be a ComposeView.
        val exposeSectionsContainer = ViewBindings.findChildViewById<ComposeView>(root, idProperty_6) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_6)}")
        val idProperty_7 = R.id.expose_toolbar_gradient
        // expose_toolbar_gradient is typed as plain View, so any view class with this ID satisfies
        // it.
        val exposeToolbarGradient = ViewBindings.findChildViewById<View>(root, idProperty_7) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_7)}")
        val idProperty_8 = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, idProperty_8) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_8)}")
        // Eleven arguments: first the CoordinatorLayout-cast root, then the results in lookup
        // order, with the uncast root inserted between the gradient and the toolbar. The gradient
        // and root slots are both View, so swapping them would still compile but bind the wrong
        // view.
        ExposeActivityBinding(
          root as CoordinatorLayout,
          exposeCollapsingToolbar,
          exposeContactButtons_old,
          exposeDetailAppBarLayout,
          exposeImagePreview,
          exposeLoadingContentPlaceholder_old,
          exposeSectionGallery_old,
          exposeSectionsContainer,
          exposeToolbarGradient,
          root,
          toolbar
        )
      }
      // Exposé gallery: a FrameLayout root with a ComposeView and a toolbar.
      5 -> {
        val root: View = inflater.inflate(R.layout.expose_gallery_activity, null, false)
        val idProperty = R.id.composeView
        val composeView = ViewBindings.findChildViewById<ComposeView>(root, idProperty) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty)}")
        val idProperty_1 = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, idProperty_1) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_1)}")
        // Any other root class throws ClassCastException, and only after both lookups have passed.
        ExposeGalleryActivityBinding(
          root as FrameLayout,
          composeView,
          toolbar
        )
      }
      // Exposé map: a FrameLayout root. The contact buttons go through the same `bind$1` wrapping
      // as in case 4, under the same snake_case ID expose_contact_buttons.
      6 -> {
        val root: View = inflater.inflate(R.layout.expose_map_activity, null, false)
        val idProperty = R.id.composeContainer
        val composeContainer = ViewBindings.findChildViewById<ComposeView>(root, idProperty) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty)}")
        val idProperty_1 = R.id.expose_contact_buttons
        // If expose_contact_buttons is missing, the elvis throws before `bind$1` is ever called.
        val exposeContactButtons = ViewBindings.findChildViewById<View>(root, idProperty_1)?.let { OfferListingImagesBinding.`bind$1`(it) } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_1)}")
        val idProperty_2 = R.id.exposeMapAskForExactAddress
        val exposeMapAskForExactAddress = ViewBindings.findChildViewById<TextView>(root, idProperty_2) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_2)}")
        val idProperty_3 = R.id.map_loading
        // map_loading must be a ContentLoadingProgressBar; a plain ProgressBar with this ID fails
        // the cast.
        val mapLoading = ViewBindings.findChildViewById<ContentLoadingProgressBar>(root, idProperty_3) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_3)}")
        val idProperty_4 = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, idProperty_4) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_4)}")
        // Arguments follow the lookup order after the FrameLayout-cast root.
        ExposeMapActivityBinding(
          root as FrameLayout,
          composeContainer,
          exposeContactButtons,
          exposeMapAskForExactAddress,
          mapLoading,
          toolbar
        )
      }
      // Overview gallery: the contact buttons here use the camelCase ID exposeContactButtons. That
      // is a separate resource from expose_contact_buttons in cases 4 and 6, so a layout must
      // carry the spelling its own branch asks for.
      7 -> {
        val root: View = inflater.inflate(R.layout.expose_overview_gallery_activity, null, false)
        val idProperty = R.id.coordinator
        // coordinator is a CoordinatorLayout nested below the FrameLayout root. findChildViewById
        // would not match the root itself even if the root carried this ID.
        val coordinator = ViewBindings.findChildViewById<CoordinatorLayout>(root, idProperty) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty)}")
        val idProperty_1 = R.id.exposeContactButtons
        // Wrapped by `bind$1` only when found; otherwise the elvis throws, naming
        // exposeContactButtons.
        val exposeContactButtons = ViewBindings.findChildViewById<View>(root, idProperty_1)?.let { OfferListingImagesBinding.`bind$1`(it) } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_1)}")
        val idProperty_2 = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, idProperty_2) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_2)}")
        val idProperty_3 = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, idProperty_3) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_3)}")
        // Five arguments: the cast root, then the four lookups in order.
        ExposeOverviewGalleryActivityBinding(
          root as FrameLayout,
          coordinator,
          exposeContactButtons,
          recyclerView,
          toolbar
        )
      }
      // Tour viewer: a LinearLayout root holding contact buttons, an offline text, a progress bar,
      // a toolbar and a platform WebView.
      8 -> {
        val root: View = inflater.inflate(R.layout.expose_tour_viewer_activity, null, false)
        val idProperty = R.id.exposeContactButtons
        // Uses the camelCase exposeContactButtons ID, as in case 7.
        val exposeContactButtons = ViewBindings.findChildViewById<View>(root, idProperty)?.let { OfferListingImagesBinding.`bind$1`(it) } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty)}")
        val idProperty_1 = R.id.noConnectionView
        // Here noConnectionView must be a TextView. The else branch asks for a LinearLayout under
        // the same ID.
        val noConnectionView = ViewBindings.findChildViewById<TextView>(root, idProperty_1) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_1)}")
        val idProperty_2 = R.id.progressView
        val progressView = ViewBindings.findChildViewById<ProgressBar>(root, idProperty_2) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_2)}")
        val idProperty_3 = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, idProperty_3) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_3)}")
        val idProperty_4 = R.id.webView
        // Typed as android.webkit.WebView, while the else branch requires DefaultWebView for its
        // webView ID.
        val webView = ViewBindings.findChildViewById<WebView>(root, idProperty_4) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_4)}")
        // Six arguments, in lookup order after the root.
        ExposeTourViewerActivityBinding(
          root as LinearLayout,
          exposeContactButtons,
          noConnectionView,
          progressView,
          toolbar,
          webView
        )
      }
      // Finance placeholder: there are no child lookups, so the only way this branch can fail is a
      // root that is not a FrameLayout.
      9 -> {
        val root: View = inflater.inflate(R.layout.finance_empty_activity, null, false)
        // The root fills both parameters, once cast and once as a View.
        FinanceEmptyActivityBinding(
          root as FrameLayout,
          root
        )
      }
      // Last-seen list: a compose host and a toolbar, with the root also passed as the third
      // argument.
      10 -> {
        val root: View = inflater.inflate(R.layout.lastseen_activity, null, false)
        val idProperty = R.id.compose_listings
        // Must be a ComposeView; the same rule as the other compose hosts.
        val composeListings = ViewBindings.findChildViewById<ComposeView>(root, idProperty) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty)}")
        val idProperty_1 = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, idProperty_1) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_1)}")
        // Argument order: the cast root, the compose host, the root again, then the toolbar.
        LastseenActivityBinding(
          root as FrameLayout,
          composeListings,
          root,
          toolbar
        )
      }
      // Location search host: like case 9, only the root cast can fail.
      11 -> {
        val root: View = inflater.inflate(R.layout.location_search_activity, null, false)
        // The root fills both parameters.
        LocationSearchActivityBinding(
          root as FrameLayout,
          root
        )
      }
      // Feedback screen: a LinearLayout root. The three action views are typed as TextView, so any
      // TextView subclass, Button included, passes the check.
      12 -> {
        val root: View = inflater.inflate(R.layout.more_feedback_activity, null, false)
        val idProperty = R.id.feedbackCallButton
        val feedbackCallButton = ViewBindings.findChildViewById<TextView>(root, idProperty) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty)}")
        val idProperty_1 = R.id.feedbackCallButtonSeparator
        // The separator is a plain View lookup, so any view class passes.
        val feedbackCallButtonSeparator = ViewBindings.findChildViewById<View>(root, idProperty_1) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_1)}")
        val idProperty_2 = R.id.feedbackEmailButton
        val feedbackEmailButton = ViewBindings.findChildViewById<TextView>(root, idProperty_2) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_2)}")
        val idProperty_3 = R.id.feedbackRateAppButton
        val feedbackRateAppButton = ViewBindings.findChildViewById<TextView>(root, idProperty_3) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_3)}")
        val idProperty_4 = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, idProperty_4) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_4)}")
        // Six arguments in lookup order. The three TextView slots share one type, so reordering
        // them would compile but swap the buttons.
        MoreFeedbackActivityBinding(
          root as LinearLayout,
          feedbackCallButton,
          feedbackCallButtonSeparator,
          feedbackEmailButton,
          feedbackRateAppButton,
          toolbar
        )
      }
      // License text screen: a ConstraintLayout root with a RecyclerView list and a toolbar.
      13 -> {
        val root: View = inflater.inflate(R.layout.more_license_text_activity, null, false)
        val idProperty = R.id.list
        val list = ViewBindings.findChildViewById<RecyclerView>(root, idProperty) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty)}")
        val idProperty_1 = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, idProperty_1) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_1)}")
        // A root of another class throws ClassCastException after both lookups.
        MoreLicenseTextActivityBinding(
          root as ConstraintLayout,
          list,
          toolbar
        )
      }
      // Notification settings: the separator must be the app's Separator class, and the switch
      // must be a SwitchMaterial, so a platform Switch with that ID fails the cast.
      14 -> {
        val root: View = inflater.inflate(R.layout.more_notification_settings_activity, null, false)
        val idProperty = R.id.separator
        val separator = ViewBindings.findChildViewById<Separator>(root, idProperty) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty)}")
        val idProperty_1 = R.id.settingsNotificationChannelRv
        val settingsNotificationChannelRv = ViewBindings.findChildViewById<RecyclerView>(root, idProperty_1) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_1)}")
        val idProperty_2 = R.id.settingsSoundSwitch
        val settingsSoundSwitch = ViewBindings.findChildViewById<SwitchMaterial>(root, idProperty_2) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_2)}")
        val idProperty_3 = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, idProperty_3) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_3)}")
        // Arguments in lookup order after the LinearLayout-cast root.
        MoreNotificationSettingsActivityBinding(
          root as LinearLayout,
          separator,
          settingsNotificationChannelRv,
          settingsSoundSwitch,
          toolbar
        )
      }
      // Account and settings menu: thirty lookups, checked in the order written and all passed on.
      // The first absent ID in this sequence is the one named in the exception. For example, a
      // layout missing both scoutManagerUsername and toolbar reports scoutManagerUsername.
      15 -> {
        val root: View = inflater.inflate(R.layout.more_scoutmanager_activity, null, false)
        val idProperty = R.id.developer_settings_group
        // developer_settings_group and settings_plusmembership are LinearLayouts; the other menu
        // rows are TextViews.
        val developerSettingsGroup = ViewBindings.findChildViewById<LinearLayout>(root, idProperty) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty)}")
        val idProperty_1 = R.id.scoutManagerContacted
        val scoutManagerContacted = ViewBindings.findChildViewById<TextView>(root, idProperty_1) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_1)}")
        val idProperty_2 = R.id.scoutManagerLastseen
        val scoutManagerLastseen = ViewBindings.findChildViewById<TextView>(root, idProperty_2) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_2)}")
        val idProperty_3 = R.id.scoutManagerLoginButton
        // Login and logout must both be ButtonWithPressAnimation instances.
        val scoutManagerLoginButton = ViewBindings.findChildViewById<ButtonWithPressAnimation>(root, idProperty_3) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_3)}")
        val idProperty_4 = R.id.scoutManagerLogoutButton
        val scoutManagerLogoutButton = ViewBindings.findChildViewById<ButtonWithPressAnimation>(root, idProperty_4) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_4)}")
        val idProperty_5 = R.id.scoutManagerServicesAdPlacement
        val scoutManagerServicesAdPlacement = ViewBindings.findChildViewById<TextView>(root, idProperty_5) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_5)}")
        val idProperty_6 = R.id.scoutManagerServicesMortgage
        val scoutManagerServicesMortgage = ViewBindings.findChildViewById<TextView>(root, idProperty_6) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_6)}")
        val idProperty_7 = R.id.scoutManagerServicesMoving
        val scoutManagerServicesMoving = ViewBindings.findChildViewById<TextView>(root, idProperty_7) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_7)}")
        val idProperty_8 = R.id.scoutManagerServicesRealtorSearch
        val scoutManagerServicesRealtorSearch = ViewBindings.findChildViewById<TextView>(root, idProperty_8) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_8)}")
        val idProperty_9 = R.id.scoutManagerUsername
        val scoutManagerUsername = ViewBindings.findChildViewById<TextView>(root, idProperty_9) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_9)}")
        val idProperty_10 = R.id.scrollView
        // Must be a platform ScrollView. A NestedScrollView does not extend ScrollView, so one
        // placed under this ID would fail the cast.
        val scrollView = ViewBindings.findChildViewById<ScrollView>(root, idProperty_10) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_10)}")
        val idProperty_11 = R.id.settings_account
        val settingsAccount = ViewBindings.findChildViewById<TextView>(root, idProperty_11) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_11)}")
        val idProperty_12 = R.id.settings_account_settings
        val settingsAccountSettings = ViewBindings.findChildViewById<TextView>(root, idProperty_12) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_12)}")
        val idProperty_13 = R.id.settings_config_screen
        val settingsConfigScreen = ViewBindings.findChildViewById<TextView>(root, idProperty_13) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_13)}")
        val idProperty_14 = R.id.settings_contact
        val settingsContact = ViewBindings.findChildViewById<TextView>(root, idProperty_14) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_14)}")
        val idProperty_15 = R.id.settings_data_privacy
        val settingsDataPrivacy = ViewBindings.findChildViewById<TextView>(root, idProperty_15) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_15)}")
        val idProperty_16 = R.id.settings_feedback
        val settingsFeedback = ViewBindings.findChildViewById<TextView>(root, idProperty_16) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_16)}")
        val idProperty_17 = R.id.settings_footer
        val settingsFooter = ViewBindings.findChildViewById<TextView>(root, idProperty_17) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_17)}")
        val idProperty_18 = R.id.settings_imprint
        val settingsImprint = ViewBindings.findChildViewById<TextView>(root, idProperty_18) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_18)}")
        val idProperty_19 = R.id.settings_language
        val settingsLanguage = ViewBindings.findChildViewById<TextView>(root, idProperty_19) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_19)}")
        val idProperty_20 = R.id.settings_launch_onboarding
        val settingsLaunchOnboarding = ViewBindings.findChildViewById<TextView>(root, idProperty_20) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_20)}")
        val idProperty_21 = R.id.settings_launch_rebranding_playground
        val settingsLaunchRebrandingPlayground = ViewBindings.findChildViewById<TextView>(root, idProperty_21) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_21)}")
        val idProperty_22 = R.id.settings_notifications
        val settingsNotifications = ViewBindings.findChildViewById<TextView>(root, idProperty_22) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_22)}")
        val idProperty_23 = R.id.settings_plusmembership
        val settingsPlusmembership = ViewBindings.findChildViewById<LinearLayout>(root, idProperty_23) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_23)}")
        val idProperty_24 = R.id.settings_share_logcat
        val settingsShareLogcat = ViewBindings.findChildViewById<TextView>(root, idProperty_24) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_24)}")
        val idProperty_25 = R.id.settings_terms_and_conditions
        val settingsTermsAndConditions = ViewBindings.findChildViewById<TextView>(root, idProperty_25) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_25)}")
        val idProperty_26 = R.id.settings_tracking_infos
        val settingsTrackingInfos = ViewBindings.findChildViewById<TextView>(root, idProperty_26) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_26)}")
        val idProperty_27 = R.id.settings_used_libraries
        val settingsUsedLibraries = ViewBindings.findChildViewById<TextView>(root, idProperty_27) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_27)}")
        val idProperty_28 = R.id.share_app
        val shareApp = ViewBindings.findChildViewById<TextView>(root, idProperty_28) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_28)}")
        val idProperty_29 = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, idProperty_29) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_29)}")
        // Thirty-two arguments: the root twice, once cast to FrameLayout and once as a View, then
        // the thirty lookups in the same order. Most neighbouring slots are TextViews, so
        // reordering lines here compiles but binds the wrong rows.
        MoreScoutmanagerActivityBinding(
          root as FrameLayout,
          root,
          developerSettingsGroup,
          scoutManagerContacted,
          scoutManagerLastseen,
          scoutManagerLoginButton,
          scoutManagerLogoutButton,
          scoutManagerServicesAdPlacement,
          scoutManagerServicesMortgage,
          scoutManagerServicesMoving,
          scoutManagerServicesRealtorSearch,
          scoutManagerUsername,
          scrollView,
          settingsAccount,
          settingsAccountSettings,
          settingsConfigScreen,
          settingsContact,
          settingsDataPrivacy,
          settingsFeedback,
          settingsFooter,
          settingsImprint,
          settingsLanguage,
          settingsLaunchOnboarding,
          settingsLaunchRebrandingPlayground,
          settingsNotifications,
          settingsPlusmembership,
          settingsShareLogcat,
          settingsTermsAndConditions,
          settingsTrackingInfos,
          settingsUsedLibraries,
          shareApp,
          toolbar
        )
      }
      // Tracking info: a LinearLayout root with a button, a toolbar and the tracking text.
      16 -> {
        val root: View = inflater.inflate(R.layout.more_tracking_info_activity, null, false)
        val idProperty = R.id.button
        // The ID button is shared with case 1, but here it must be a ButtonWithPressAnimation.
        val button = ViewBindings.findChildViewById<ButtonWithPressAnimation>(root, idProperty) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty)}")
        val idProperty_1 = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, idProperty_1) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_1)}")
        val idProperty_2 = R.id.trackingText
        val trackingText = ViewBindings.findChildViewById<TextView>(root, idProperty_2) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_2)}")
        // Arguments in lookup order after the cast root.
        MoreTrackingInfoActivityBinding(
          root as LinearLayout,
          button,
          toolbar,
          trackingText
        )
      }
      // Offer screen: a FrameLayout root. app_bar is required as an AppBarLayout, while the
      // binding's arguments are the root, the tabs, the toolbar and the pager.
      17 -> {
        val root: View = inflater.inflate(R.layout.offer_activity_offer, null, false)
        val idProperty = R.id.app_bar
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(root, idProperty) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty)}")
        val idProperty_1 = R.id.tab_layout
        // tab_layout must be a TabLayoutWithSelectedTextAppearance. Case 18 uses the same ID with
        // TabLayout and case 19 with TabLayoutSaved, so each layout must match its branch.
        val tabLayout = ViewBindings.findChildViewById<TabLayoutWithSelectedTextAppearance>(root, idProperty_1) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_1)}")
        val idProperty_2 = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, idProperty_2) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_2)}")
        val idProperty_3 = R.id.view_pager
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(root, idProperty_3) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_3)}")
        // Four arguments: the cast root, then tabs, toolbar and pager.
        OfferActivityOfferBinding(
          root as FrameLayout,
          tabLayout,
          toolbar,
          viewPager
        )
      }
      // Onboarding introduction: a ConstraintLayout root with a divider, two step buttons, tabs
      // and a pager.
      18 -> {
        val root: View = inflater.inflate(R.layout.onboarding_introduction_activity, null, false)
        val idProperty = R.id.divider
        val divider = ViewBindings.findChildViewById<View>(root, idProperty) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty)}")
        val idProperty_1 = R.id.next_step_button
        val nextStepButton = ViewBindings.findChildViewById<TextView>(root, idProperty_1) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_1)}")
        val idProperty_2 = R.id.previous_step_button
        // previous_step_button is also required in case 21, both times as a TextView.
        val previousStepButton = ViewBindings.findChildViewById<TextView>(root, idProperty_2) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_2)}")
        val idProperty_3 = R.id.tab_layout
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(root, idProperty_3) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_3)}")
        val idProperty_4 = R.id.viewPager
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(root, idProperty_4) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_4)}")
        // Six arguments, in lookup order after the cast root.
        OnboardingIntroductionActivityBinding(
          root as ConstraintLayout,
          divider,
          nextStepButton,
          previousStepButton,
          tabLayout,
          viewPager
        )
      }
      // Saved listings tabs: the same four IDs as case 17, but the tab layout must be a
      // TabLayoutSaved, and the root is passed again as the second argument.
      19 -> {
        val root: View = inflater.inflate(R.layout.saved_tabs_activity, null, false)
        val idProperty = R.id.app_bar
        val appBar = ViewBindings.findChildViewById<AppBarLayout>(root, idProperty) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty)}")
        val idProperty_1 = R.id.tab_layout
        val tabLayout = ViewBindings.findChildViewById<TabLayoutSaved>(root, idProperty_1) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_1)}")
        val idProperty_2 = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, idProperty_2) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_2)}")
        val idProperty_3 = R.id.view_pager
        val viewPager = ViewBindings.findChildViewById<ViewPager2>(root, idProperty_3) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_3)}")
        // Five arguments: the cast root, the root again, then the tabs, toolbar and pager.
        SavedTabsActivityBinding(
          root as FrameLayout,
          root,
          tabLayout,
          toolbar,
          viewPager
        )
      }
      // Search form: the single lookup uses R.id.content and stores it as container.
      20 -> {
        val root: View = inflater.inflate(R.layout.search_form_activity, null, false)
        val idProperty = R.id.content
        // R here is the app's imported R class, so this is the app's own content ID, not
        // android.R.id.content. The search also covers only this unattached tree.
        val container = ViewBindings.findChildViewById<FrameLayout>(root, idProperty) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty)}")
        // Argument order differs from lookup order: the container comes second, then the uncast
        // root third.
        SearchFormActivityBinding(
          root as LinearLayout,
          container,
          root
        )
      }
      // Single location search: a LinearLayout root; eight views must exist, and the binding takes
      // five of them.
      21 -> {
        val root: View = inflater.inflate(R.layout.single_location_search_activity, null, false)
        val idProperty = R.id.location_input_header
        val locationInputHeader = ViewBindings.findChildViewById<LinearLayout>(root, idProperty) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty)}")
        val idProperty_1 = R.id.location_search_error_view
        val locationSearchErrorView = ViewBindings.findChildViewById<TextView>(root, idProperty_1) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_1)}")
        val idProperty_2 = R.id.location_search_input_et
        // The input must be a TextInputEditText; a plain EditText fails the cast.
        val locationSearchInputEt = ViewBindings.findChildViewById<TextInputEditText>(root, idProperty_2) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_2)}")
        val idProperty_3 = R.id.location_search_progress
        val locationSearchProgress = ViewBindings.findChildViewById<ProgressBar>(root, idProperty_3) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_3)}")
        val idProperty_4 = R.id.location_search_result_container
        val locationSearchResultContainer = ViewBindings.findChildViewById<FrameLayout>(root, idProperty_4) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_4)}")
        val idProperty_5 = R.id.location_search_result_rv
        // The error view, the result list and the welcome text are required by these lookups even
        // though they are not constructor arguments.
        val locationSearchResultRv = ViewBindings.findChildViewById<RecyclerView>(root, idProperty_5) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_5)}")
        val idProperty_6 = R.id.previous_step_button
        val previousStepButton = ViewBindings.findChildViewById<TextView>(root, idProperty_6) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_6)}")
        val idProperty_7 = R.id.text_welcome
        val textWelcome = ViewBindings.findChildViewById<TextView>(root, idProperty_7) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_7)}")
        // Six arguments: the cast root, the header, the input, the progress bar, the result
        // container and the back button.
        SingleLocationSearchActivityBinding(
          root as LinearLayout,
          locationInputHeader,
          locationSearchInputEt,
          locationSearchProgress,
          locationSearchResultContainer,
          previousStepButton
        )
      }
      else -> {
        // Fallback for every bindingType outside 0 to 21, such as 22 or -1, so an unknown value
        // silently produces the web view screen rather than an error.
        val root: View = inflater.inflate(R.layout.activity_webview, null, false)
        val idProperty = R.id.noConnectionButton
        // noConnectionButton must be a ButtonWithPressAnimation.
        val noConnectionButton = ViewBindings.findChildViewById<ButtonWithPressAnimation>(root, idProperty) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty)}")
        val idProperty_1 = R.id.noConnectionView
        // Here noConnectionView must be a LinearLayout, while case 8 asks for a TextView under the
        // same ID.
        val noConnectionView = ViewBindings.findChildViewById<LinearLayout>(root, idProperty_1) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_1)}")
        val idProperty_2 = R.id.progressView
        val progressView = ViewBindings.findChildViewById<ProgressBar>(root, idProperty_2) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_2)}")
        val idProperty_3 = R.id.toolbar
        val toolbar = ViewBindings.findChildViewById<Toolbar>(root, idProperty_3) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_3)}")
        val idProperty_4 = R.id.webView
        // webView must be DefaultWebView in this branch, unlike case 8's plain WebView lookup.
        val webView = ViewBindings.findChildViewById<DefaultWebView>(root, idProperty_4) ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(idProperty_4)}")
        // The LinearLayout-cast root and the five views, in lookup order, form the returned
        // binding.
        ActivityWebviewBinding(
          root as LinearLayout,
          noConnectionButton,
          noConnectionView,
          progressView,
          toolbar,
          webView
        )
      }
    }
  }
}
