/*
 * Turns a parent's child exposes into adapter items for the children section and reacts to taps in
 * that section. transformGroup caps the list and maps each child through the criteria mapper.
 * ViewListener is built with this logic and the parent expose. It opens screens through the
 * logic's navigator and passes along the logic's referrer.
 */
package at.is24.mobile.expose.section.children

import androidx.fragment.app.FragmentActivity
import at.is24.mobile.common.resources.StringResourceLoader
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.expose.activity.ExposeActivity
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.activity.children.ExposeChildrenActivity
import at.is24.mobile.expose.ui.ExposeCriteriaMapper
import at.is24.mobile.nav.Navigation
import at.is24.mobile.nav.NoNavControllerNavigator
import at.is24.mobile.nav.commands.RouteNavigationCommand

class ChildrenSectionLogic(
    private val navigator: NoNavControllerNavigator,
    private val criteriaMapper: ExposeCriteriaMapper,
    private val exposeReferrer: ExposeReferrer,
    val resources: StringResourceLoader,
) {

    /**
     * Keeps list order and drops everything past MAXIMUM_SHOWN_CHILDREN, so fifteen children give
     * ten items and three give three.
     */
    fun transformGroup(childExposes: ArrayList<Expose>): ArrayList<ChildSectionAdapterItem> {
        val items = childExposes
            .take(MAXIMUM_SHOWN_CHILDREN)
            .map { ChildSectionAdapterItem(criteriaMapper.mapToChildExpose(it)) }

        return ArrayList(items)
    }

    /** A tapped unit opens its listing; "more" opens the project's screen with all its units. */
    class ViewListener(private val logic: ChildrenSectionLogic, private val expose: BaseExpose) : ChildrenSectionView.Listener {
        override fun onChildPropertyClicked(childExpose: ChildExpose) {
            // Child pages are opened with the fixed Children referrer, not this section's own
            // referrer.
            val route = Navigation.Route.Expose.createRoute(childExpose.id, ExposeReferrer.Children.INSTANCE)
            // The navigator must be a FragmentActivity at runtime, or this cast throws.
            RouteNavigationCommand(ExposeActivity::class.java, route).invoke(logic.navigator as FragmentActivity)
        }

        override fun onMoreButtonClicked() {
            // The id goes in as the exposeId route argument, while the builder block sets the
            // parent expose and the section's referrer on the ExposeChildren route object.
            val route = Navigation.createRoute(Navigation.Route.ExposeChildren, mapOf("exposeId" to expose.id)) {
                with(Navigation.Route.ExposeChildren) {
                    parentExpose = expose
                    referrer = logic.exposeReferrer
                }
            }
            RouteNavigationCommand(ExposeChildrenActivity::class.java, route).invoke(logic.navigator as FragmentActivity)
        }
    }

    private companion object {
        const val MAXIMUM_SHOWN_CHILDREN = 10
    }
}
