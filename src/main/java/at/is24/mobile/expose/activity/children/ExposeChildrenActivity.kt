/*
 * Screen for a project expose and its child listings. onCreate sets the content, the toolbar and
 * the ads. It then takes the project straight from the intent extras or, when only an "exposeId"
 * string is given, loads it in the lifecycle scope. showProject binds the presenter, starts the
 * contact button logic and renders the header. The presenter answers through ExposeChildrenView,
 * hiding the spinner and handing over the child items, and it is released in onDestroy.
 */
package at.is24.mobile.expose.activity.children

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import at.is24.mobile.android.ui.setSupportActionBarAsUp
import at.is24.android.advertisements.CachedAdsManager
import at.is24.mobile.common.image.GlideImageLoader
import at.is24.mobile.coroutines.lifecycle.LifecycleManagedCoroutineScope
import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.expose.activity.BaseExposeActivity
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.databinding.ExposeChildrenActivityBinding
import at.is24.mobile.expose.footer.ContactButtonContent
import at.is24.mobile.expose.section.children.ChildSectionAdapterItem
import at.is24.mobile.expose.logic.ContactButtonLogic
import at.is24.mobile.nav.Navigation
import at.is24.mobile.contact.ContactTrigger
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Shows a [BaseExpose] which is a project, i.e. containing ChildExposes. */
class ExposeChildrenActivity : BaseExposeActivity(), ExposeChildrenView {

    /**
     * Created on first access, on the main thread; setContentView in onCreate is that first
     * access, and the handler and header rely on it.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ExposeChildrenActivityBinding.inflate(layoutInflater) }

    @Inject
    lateinit var imageLoader: GlideImageLoader

    @Inject
    lateinit var adsManager: CachedAdsManager

    @Inject
    lateinit var exposeChildrenPresenter: ExposeChildrenPresenter

    @Inject
    lateinit var contactButtonLogic: ContactButtonLogic

    @Inject
    lateinit var exposeService: ExposeService

    /**
     * Set only by showProject, so it stays null when no project could be shown.
     */
    var viewListener: ExposeChildrenPresenter.ViewListener? = null

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBarAsUp(this, binding.toolbar)
        adsManager.configureWithActivity(this)

        // Without extras the screen stays empty. The graph's link carries only the project's id: the
        // project is then loaded by that id; when that load fails the spinner ends on an empty screen.
        intent.extras?.let { args ->
            val parentExpose = with(Navigation.Route.ExposeChildren) { args.parentExpose }
            if (parentExpose != null) {
                showProject(parentExpose)
            } else {
                args.getString("exposeId")?.let { exposeId ->
                    lifecycleScope.launch { exposeService.getExpose(ExposeId(exposeId))?.let(::showProject) ?: hideProgressLoading() }
                }
            }
        }
    }

    private fun showProject(parentExpose: BaseExpose) {
        viewListener = exposeChildrenPresenter.bind(parentExpose, this)
        // Falls back to the children referrer when the extras carry none.
        val referrer = intent.extras?.let { with(Navigation.Route.ExposeChildren) { it.referrer } }
            ?: ExposeReferrer.Children.INSTANCE
        contactButtonLogic.init(
            parentExpose,
            ContactTrigger.BOTTOMBAR,
            referrer,
            LifecycleManagedCoroutineScope(lifecycleScope, lifecycle)
        )
        // The cast throws a ClassCastException if the layout puts any other view type in this
        // slot.
        val galleryOverlayButton = binding.exposeContactButtons.galleryOverlayButton as ComposeView
        // The composition is disposed only when the view tree's lifecycle is destroyed, not when
        // the view is detached.
        galleryOverlayButton.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        galleryOverlayButton.setContent { ContactButtonContent(contactButtonLogic) }

        // A fresh header is added on each call, so a second showProject would stack a second
        // header.
        val headerView = ExposeChildrenHeaderView(this)
        binding.headerContainer.addView(headerView)
        headerView.renderExpose(parentExpose, imageLoader)
    }

    override fun hideProgressLoading() {
        binding.childrenLoading.visibility = View.GONE
    }

    override fun showChildProperties(items: List<ChildSectionAdapterItem>) {
        // Each delivery replaces the layout manager before the handler installs the new adapter.
        binding.childPropertiesRecycler.layoutManager = LinearLayoutManager(this)
        ChildPropertiesHandler(this).invoke(items)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including when no project was ever bound.
        exposeChildrenPresenter.release(this)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation goes through the back dispatcher, so it behaves exactly like back.
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
