/*
 * Hosts the More screen as Compose content inside a fragment. onCreateView returns a ComposeView
 * that observes the view model's user notifications, shows each one as a toast and renders
 * MoreContentComposable inside CosmaTheme. onViewCreated passes an optional action from the
 * arguments to the view model, and onResume resets the system bar state. The view model is built
 * through the injected factory, so injection must finish before viewModel is first read.
 */
package at.is24.mobile.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import at.is24.mobile.android.StatusBarColorStatus
import at.is24.mobile.android.libcompose.theme.CosmaTheme
import at.is24.mobile.inject.ViewModelFactory
import at.is24.mobile.log.Logger
import at.is24.mobile.more.viewmodel.ScoutManagerViewModel
import at.is24.mobile.nav.Navigation.Route.More
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Fragment showing the More section.
 */
class MoreFragment : DaggerFragment() {
    @Inject internal lateinit var factory: ViewModelFactory

    /**
     * The view model is created lazily on first access and is scoped to this fragment.
     */
    private val viewModel by viewModels<ScoutManagerViewModel> { factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeContainer = ComposeView(context = requireContext())
        // The composition is disposed when the view tree's lifecycle is destroyed, so it ends with
        // the fragment's view, not with the fragment.
        composeContainer.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeContainer.setContent {
            // getAndSet returns the previous flag. The first composition that sees a message reads
            // false and toasts it; later recompositions with the same object read true and skip
            // it.
            val userMessage = viewModel.userNotifications.collectAsStateWithLifecycle().value
            if (userMessage != null) {
                // Each message is shown only once
                val message: String? =
                    if (!userMessage.hasBeenHandled.getAndSet(true)) userMessage.content else null
                if (message != null) {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                }
            }
            CosmaTheme {
                MoreContentComposable(moreViewModel = viewModel)
            }
        }
        return composeContainer
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only at creation, so the bar state is set again whenever
        // the screen comes back.
        StatusBarColorStatus.setSystemBarState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The action runs once per arrival: once started, it is dropped from the arguments, so a view
        // created again (returning from the next screen) starts nothing. Nothing happens when there
        // are no arguments or no action.
        arguments?.let { with(More) { it.moreAction } }?.let {
            Logger.d("Next action should be $it")
            viewModel.startAction(it)
            arguments?.remove("action")
        }
    }
}
