/*
 * Shows listings similar to a given expose as a Compose screen and can show a login wall over it.
 * start() stores the expose id in the intent, and onCreate reads it back and asks the view model
 * to load listings. The screen then collects the view model's state and redraws on each change.
 * The activity also acts as a CanHostLoginWall host, and the injected factory and image loader
 * must be set before onCreate first reads them.
 */
package at.is24.mobile.similar.ui

import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.common.extensions.intentExtra
import at.is24.mobile.expose.composables.localprovider.LocalImageLoader
import at.is24.mobile.expose.ui.ListingsViewState
import at.is24.mobile.inject.ViewModelFactory
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.nav.login.LoginWallSource
import at.is24.mobile.profile.base.loginwall.CanHostLoginWall
import at.is24.mobile.profile.loginwall.LoginWallFragment

import com.skydoves.landscapist.glide.LocalGlideRequestManager

import javax.inject.Inject

class SimilarPropertiesActivity : NavigatingActivity(), CanHostLoginWall {

    /**
     * The view model is created lazily on first access, which happens in onCreate, so factory must
     * already be injected by then.
     */
    private val viewModel: SimilarPropertiesViewModel by viewModels { factory }
    /**
     * Captured once when the activity object is constructed and kept for the login wall to use.
     */
    override val loginWallFragmentManager: FragmentManager = supportFragmentManager

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var imageLoader: GlideImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The id comes from the intentExtra delegate under the key that start() writes.
        viewModel.loadSimilarListings(exposeId = intent.exposeId)

        setContent {
            CompositionLocalProvider(
                LocalImageLoader provides imageLoader,
                LocalGlideRequestManager provides imageLoader.glide,
            ) {
                // Providing imageLoader and its glide request manager as composition locals lets
                // the composables below load images without passing them as parameters.
                val listingState by viewModel.viewState.collectAsState()
                val lazyListState = rememberLazyListState()
                // derivedStateOf recomputes only when the result flips, so scrolling from index 3
                // to 7 causes no recomposition, while moving from 0 to 1 changes topReached to
                // false once.
                val topReached by remember { derivedStateOf { lazyListState.firstVisibleItemIndex == 0 } }

                CosmaTheme {
                    // Empty draws nothing; every other state draws Content with the same
                    // remembered list state, so the scroll position carries across state changes.
                    Crossfade(targetState = listingState, modifier = Modifier.fillMaxSize(), label = "") { state ->
                        when (state) {
                            is ListingsViewState.Empty -> {}
                            else -> Content(
                                viewState = state,
                                listState = lazyListState,
                                topReached = topReached,
                                onBackClick = { finish() },
                                viewModel = viewModel,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Both wall methods open LoginWallFragment and differ only in requirePlusMembership, which is
     * false here and true below.
     */
    override fun showLoginWall(expose: BaseExpose, source: LoginWallSource) {
        LoginWallFragment.show(this, expose, source, requirePlusMembership = false)
    }

    override fun showPlusMemberWall(expose: BaseExpose, source: LoginWallSource) {
        LoginWallFragment.show(this, expose, source, requirePlusMembership = true)
    }

    companion object {

        /**
         * The setter is private, so only code in this class, such as start(), can write the extra.
         */
        var Intent.exposeId: String by intentExtra("at.is24.mobile.similar.ui.SimilarActivity.originExposeId")
            private set

        /**
         * Builds an explicit intent for this activity, stores the expose id in it and launches it
         * from the given activity.
         */
        fun start(context: FragmentActivity, exposeId: String) {
            val intent = Intent(context, SimilarPropertiesActivity::class.java)
            intent.exposeId = exposeId
            context.startActivity(intent)
        }
    }
}
