/*
 * Fills the activity's child-property list. Invoked with the adapter items, it sets up the
 * recycler and installs an adapter whose item clicks open the clicked child's expose through an
 * expose route carrying the children referrer. It reads the activity's binding, so it must run
 * only after the activity has set its content.
 */
package at.is24.mobile.expose.activity.children

import androidx.recyclerview.widget.DividerItemDecoration
import at.is24.mobile.expose.activity.ExposeActivity
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.section.children.ChildExpose
import at.is24.mobile.expose.section.children.ChildSectionAdapter
import at.is24.mobile.expose.section.children.ChildSectionAdapterItem
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.Navigation
import at.is24.mobile.nav.commands.RouteNavigationCommand

class ChildPropertiesHandler(private val activity: ExposeChildrenActivity) : (List<ChildSectionAdapterItem>) -> Unit {

    // Opens the expose of a clicked child property
    private val onItemClickHandler: (ChildExpose) -> Unit = { expose ->
        Logger.facade.d("clicked on $expose")
        val route = Navigation.Route.Expose.createRoute(expose.id, ExposeReferrer.Children.INSTANCE)
        RouteNavigationCommand(ExposeActivity::class.java, route).invoke(activity)
    }

    override fun invoke(propertyList: List<ChildSectionAdapterItem>) {
        activity.apply {
            binding.childPropertiesRecycler.apply {
                setHasFixedSize(true)
                // Decorations add up: every invoke on the same recycler stacks one more divider.
                addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
                adapter = ChildSectionAdapter(propertyList, onItemClickHandler)
            }
        }
    }
}
