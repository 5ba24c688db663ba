/*
 * Hosts the expose screen by passing the intent extras into ExposeViewModel together with
 * ExposeSectionsViewModel, then drawing ExposeContent in Compose with the ads manager supplied
 * through LocalAds. Results from the contact form and the overview gallery come back through
 * onActivityResult, which pushes snackbar messages and a gallery index into the view model's
 * flows. The Compose tree tracks whether the content is collapsed, restyles the system bars to
 * match, and reads system gesture insets to tell ExposeContent which navigation mode is in use.
 * onCreate reads the lateinit injected fields, so they must be set by then or access throws.
 */
package at.is24.mobile.expose.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.WindowInsets

import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.toArgb
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.ViewModelProvider

import at.is24.android.R
import at.is24.android.advertisements.CachedAdsManager
import at.is24.mobile.android.libcompose.theme.CosmaColors
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.config.ScoutConfig
import at.is24.mobile.contact.ContactFormFragment
import at.is24.mobile.dialogs.RateMeDialogFragment
import at.is24.mobile.dialogs.RateMeDialogPresenter
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.expose.activity.overviewgallery.OverviewGalleryActivity
import at.is24.mobile.expose.composables.localprovider.LocalAds
import at.is24.mobile.expose.logic.ExposeSectionsViewModel
import at.is24.mobile.expose.logic.ExposeViewModel
import at.is24.mobile.expose.section.contactform.ContactFormVisibilityObserver
import at.is24.mobile.expose.ui.BackPressedDispatcher
import at.is24.mobile.expose.ui.components.ExposeContent
import at.is24.mobile.lifecycle.UserNotification.SnackBarTextOnly
import at.is24.mobile.nav.Navigation.Route.Expose
import at.is24.mobile.reporting.firebase.FirebaseScreenViewReporter

import com.valmelix.chameleon.Chameleon

import javax.inject.Inject

open class ExposeActivity : BaseExposeActivity() {

    @Inject lateinit var rateMeDialogPresenter: RateMeDialogPresenter
    @Inject lateinit var adsManager: CachedAdsManager
    @Inject lateinit var firebaseScreenViewReporter: FirebaseScreenViewReporter

    @Inject lateinit var contactFormVisibilityObserver: ContactFormVisibilityObserver
    @Inject lateinit var chameleon: Chameleon

    /**
     * Shared by both view model delegates; they read it lazily on first access, so that access
     * must happen after injection.
     */
    @Inject lateinit var factory: ViewModelProvider.Factory

    /**
     * Activity-scoped, so it outlives configuration changes; it is handed to viewModel.onCreate
     * and to ExposeContent.
     */
    private val sectionsViewModel: ExposeSectionsViewModel by viewModels(
        extrasProducer = { defaultViewModelCreationExtras },
        factoryProducer = { factory },
    )

    private val viewModel: ExposeViewModel by viewModels(
        extrasProducer = { defaultViewModelCreationExtras },
        factoryProducer = { factory },
    )

    /**
     * Only results with RESULT_OK are used; request code 12545 is read as a contact form result
     * and 3594 as an overview gallery result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 12545 && resultCode == RESULT_OK) {
            // The snackbar text depends on whether the contact request also added the expose to
            // the shortlist.
            if (ContactFormFragment.requestWasAddedToShortlist(data)) {
                viewModel._snackbarNotifications.tryEmit(SnackBarTextOnly(R.string.expose_contact_favorite_saved))
            } else {
                viewModel._snackbarNotifications.tryEmit(SnackBarTextOnly(R.string.expose_contact_send_msg))
            }
        }

        if (requestCode == 3594 && resultCode == RESULT_OK) {
            // A null result from getResult emits nothing, so the gallery keeps its current
            // position.
            OverviewGalleryActivity.getResult(data)?.let { result ->
                viewModel._galleryPosition.tryEmit(result.galleryIndex)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is already edge to edge; the LaunchedEffect
        // below calls it again with styles that depend on the collapsed state.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        adsManager.configureWithActivity(this)

        firebaseScreenViewReporter.trackScreenViewEvent("Expose", "Expose")

        // Throws if the activity is started without extras.
        val extras = intent.extras!!
        // The extras accessors such as exposeId and referrer are resolved within Expose's scope.
        with(Expose) {
            viewModel.onCreate(
                sectionsViewModel,
                ExposeId(extras.exposeId),
                extras.expose,
                extras.referrer,
                extras.openContact,
                extras.makeFavorite,
            )
        }

        if (chameleon.get(ScoutConfig.SHOW_RATING_DIALOG_EXPOSE)) {
            // After enough visits the dialog is shown once and the counter is parked far below the threshold
            if (rateMeDialogPresenter.visitCounter >= 3) {
                rateMeDialogPresenter.visitCounter = Int.MIN_VALUE
                // Stores the parked value under "rate_me_dialog_counter" so the dialog stays
                // suppressed after a restart.
                rateMeDialogPresenter.sharedPreferences.edit()
                    .putInt("rate_me_dialog_counter", rateMeDialogPresenter.visitCounter).apply()
                RateMeDialogFragment().show(supportFragmentManager, "rateMeDialog")
            }
        }

        // Wraps the platform dispatcher so ExposeContent can handle back presses.
        val backPressedDispatcher = BackPressedDispatcher(onBackPressedDispatcher)
        setContent {
            CosmaTheme {
                // Starts expanded and is flipped by ExposeContent through onCollapsedStateChanged.
                var isCollapsed by remember { mutableStateOf(false) }
                // Uses the index from the intent extras until galleryPosition emits, for example
                // after a gallery result arrives in onActivityResult.
                val galleryPositionIndex by viewModel.galleryPosition.collectAsStateWithLifecycle(
                    with(Expose) { intent.extras!!.galleryPositionIndex },
                )
                // Reruns on each change of isCollapsed: collapsed gives a light status bar style
                // and expanded a dark one, both transparent, while the navigation bar style stays
                // the same.
                LaunchedEffect(isCollapsed) {
                    if (isCollapsed) {
                        enableEdgeToEdge(
                            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
                            navigationBarStyle = SystemBarStyle.light(
                                Color.WHITE,
                                CosmaColors.Charcoal.toArgb(),
                            ),
                        )
                    } else {
                        enableEdgeToEdge(
                            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
                            navigationBarStyle = SystemBarStyle.light(
                                Color.WHITE,
                                CosmaColors.Charcoal.toArgb(),
                            ),
                        )
                    }
                }

                CompositionLocalProvider(LocalAds provides adsManager) {
                    // Side system gesture insets mean gesture navigation instead of the default navigation bar
                    var hasSideGestureInsets = false
                    // Below Q the flag stays false, so ExposeContent is told three-button
                    // navigation is in use.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // From R on the gesture insets come from getInsets with systemGestures();
                        // on Q they come from systemGestureInsets.
                        val insets = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            window.decorView.rootWindowInsets.getInsets(WindowInsets.Type.systemGestures())
                        } else {
                            window.decorView.rootWindowInsets.systemGestureInsets
                        }
                        // A non-zero inset on either side is enough; for example, left 0 and right
                        // 40 sets the flag, which gives hasThreeButtonNavigation = false.
                        if (insets!!.left > 0 || insets.right > 0) {
                            hasSideGestureInsets = true
                        }
                    }
                    // The inset check above is repeated on every recomposition of this block, so
                    // the navigation mode passed here is read again each time.
                    ExposeContent(
                        exposeViewModel = viewModel,
                        sectionsViewModel = sectionsViewModel,
                        initialGalleryPositionIndex = galleryPositionIndex,
                        dispatcher = backPressedDispatcher,
                        contactFormVisibilityObserver = contactFormVisibilityObserver,
                        onCollapsedStateChanged = { isCollapsed = it },
                        hasThreeButtonNavigation = !hasSideGestureInsets,
                    )
                }
            }
        }
    }
}
