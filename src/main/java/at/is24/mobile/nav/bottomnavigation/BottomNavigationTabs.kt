package at.is24.mobile.nav.bottomnavigation

import android.view.MenuItem
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import at.is24.mobile.nav.Navigation
import at.is24.mobile.nav.bottomnavigation.prompt.SectionPromptInteractor
import at.is24.mobile.nav.bottomnavigation.prompt.SectionPromptUseCase.PromptResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The bottom navigation of the single-activity app (MainActivityImpl): its tabs are the top-level
 * routes, a tap is reported and navigates, and each tab with a prompt use case shows its prompt as
 * a badge. BottomNavigation.kt beside it is the older per-activity section navigation.
 */
class BottomNavigation(
    private val sectionPromptInteractor: SectionPromptInteractor,
    private val bottomNavigationReporter: BottomNavigationReporter,
) {
    /** The tabs, in their order; the activity adds a menu item for each that has an icon and a label. */
    val bottomNavigationRoutes: List<Navigation.Route> = listOf(
        Navigation.Route.Home,
        Navigation.Route.Resultlist,
        Navigation.Route.Saved,
        Navigation.Route.Offer,
        Navigation.Route.More,
    )

    // menu item (graph node) ids of the tabs that have a prompt, by route
    private val promptItemIds = mutableMapOf<String, Int>()

    fun onNavigationItemSelected(item: MenuItem, navController: NavController): Boolean {
        val clicked = bottomNavigationRoutes.firstOrNull { navController.graph.findNode(it.route)?.id == item.itemId }
        if (clicked != null) {
            val current = bottomNavigationRoutes.firstOrNull { it.route == navController.currentDestination?.route }
            bottomNavigationReporter.trackTabClicked(
                current?.reportingName ?: navController.currentDestination?.route.orEmpty(),
                clicked.reportingName ?: clicked.route,
            )
        }
        // A link to a screen of its own (an activity) leaves the back stack empty: the tab opens as is.
        if (navController.currentDestination == null) return true.also { navController.navigate(item.itemId) }
        return NavigationUI.onNavDestinationSelected(item, navController)
    }

    /**
     * Shows the prompts of the tabs while [lifecycleOwner] is started; suspends until it is destroyed.
     */
    suspend fun setUpBottomNavigationItems(
        navController: NavController,
        lifecycleOwner: LifecycleOwner,
        navView: BottomNavigationView,
    ) {
        sectionPromptInteractor.sectionPromptUseCases.keys.forEach { route ->
            navController.graph.findNode(route)?.let { promptItemIds[route] = it.id }
        }
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            promptItemIds.forEach { (route, itemId) ->
                sectionPromptInteractor.sectionPromptUseCases.getValue(route).observeVisibility()
                    .flowOn(sectionPromptInteractor.backgroundDispatcherProvider.backgroundDispatcher)
                    .onEach { showPrompt(navView, itemId, it) }
                    .launchIn(this)
            }
        }
    }

    /**
     * The prompts belong to the user: after a login or logout they are read again.
     */
    suspend fun onUserStatusChanged(navView: BottomNavigationView) {
        promptItemIds.forEach { (route, itemId) ->
            showPrompt(navView, itemId, sectionPromptInteractor.sectionPromptUseCases.getValue(route).observeVisibility().first())
        }
    }

    private fun showPrompt(navView: BottomNavigationView, itemId: Int, result: PromptResult) {
        if (result is PromptResult.Numeric) {
            navView.getOrCreateBadge(itemId).number = result.number
        } else {
            navView.removeBadge(itemId)
        }
    }
}
