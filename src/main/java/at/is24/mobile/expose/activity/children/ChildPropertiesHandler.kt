package at.is24.mobile.expose.activity.children

import androidx.recyclerview.widget.DividerItemDecoration
import at.is24.mobile.expose.activity.ExposeActivity
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.section.children.ChildExpose
import at.is24.mobile.expose.section.children.ChildSectionAdapter
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.Navigation
import at.is24.mobile.nav.commands.RouteNavigationCommand
import com.adcolony.sdk.ExposeChildrenPresenter

/**
 * Acts as a callback: invoking it with the child list fills the activity's recycler.
 */
class ChildPropertiesHandler(private val activity: ExposeChildrenActivity) : (List<ChildExpose>) -> Unit {

    // Opens the expose of a clicked child property
    private val onItemClickHandler: (ChildExpose) -> Unit = { expose ->
        Logger.facade.d("clicked on $expose")
        activity.viewListener?.let { listener ->
            val view = (listener.presenter as ExposeChildrenPresenter).view as ExposeChildrenActivity
            // The Children referrer marks the opened expose as reached from this list.
            val route = Navigation.Route.Expose.createRoute(expose.id, ExposeReferrer.Children)
            RouteNavigationCommand(ExposeActivity::class.java, route).invoke(view)
        }
    }

    override fun invoke(propertyList: List<ChildExpose>) {
        activity.apply {
            binding.childPropertiesRecycler.apply {
                // The recycler's size is not tied to its contents, so item changes do not trigger
                // a new layout pass.
                setHasFixedSize(true)
                addItemDecoration(DividerItemDecoration(activity))
                adapter = ChildSectionAdapter(propertyList, onItemClickHandler)
            }
        }
    }
}
