/*
 * Shows a tour for one expose. It reads a SetupData and a referrer from its launch Intent, then
 * sets the layout and toolbar. It prepares ContactButtonLogic with the expose and the gallery
 * trigger, composes the contact overlay button from that logic, and passes the tour URL to
 * TourViewerPresenter. The presenter is bound at the end of onCreate and unbound in onDestroy, so
 * its lifetime matches the activity. Callers launch it through start, which writes both extras
 * under the keys that the companion's Intent properties read back.
 */
package at.is24.mobile.expose.activity.tour

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import at.is24.mobile.common.extensions.intentExtra
import at.is24.mobile.common.extensions.setSupportActionBarAsUp
import at.is24.mobile.coroutines.lifecycle.LifecycleManagedCoroutineScope
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.activity.BaseExposeActivity
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.expose.databinding.ExposeTourViewerActivityBinding
import at.is24.mobile.expose.footer.ContactButtonContent
import at.is24.mobile.expose.logic.ContactButtonLogic
import at.is24.mobile.contact.ContactTrigger

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

import kotlinx.parcelize.Parcelize

class TourViewerActivity : BaseExposeActivity() {

    /**
     * The binding is inflated on first access, which is the setContentView call in onCreate; NONE
     * skips locking because only the main thread touches it.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ExposeTourViewerActivityBinding.inflate(layoutInflater) }

    @Inject lateinit var contactButtonLogic: ContactButtonLogic
    @Inject lateinit var presenter: TourViewerPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBarAsUp(binding.toolbar)

        val setupData = intent.setupData
        // Initialised before the overlay content is set, because the composed
        // ContactButtonContent reads this logic.
        contactButtonLogic.init(
            setupData.expose,
            ContactTrigger.GALLERY,
            intent.exposeReferrer,
            LifecycleManagedCoroutineScope(lifecycleScope, lifecycle)
        )
        // The cast throws ClassCastException unless the layout's overlay button is a ComposeView.
        val galleryOverlayButton = binding.exposeContactButtons.galleryOverlayButton as ComposeView
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the view is merely detached.
        galleryOverlayButton.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        galleryOverlayButton.setContent {
            ContactButtonContent(contactButtonLogic)
        }
        presenter.bind(this, setupData.url)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbind()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Up in the toolbar just finishes this activity, and returning true marks the item
                // as handled.
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    @Parcelize
    data class SetupData(
        val url: String,
        val expose: BaseExpose,
        val titleId: Int,
    ) : Parcelable

    companion object {
        /**
         * These extension properties wrap the Intent extras, so the key strings must stay the same
         * for writing in start and reading in onCreate.
         */
        var Intent.setupData by intentExtra<SetupData>("TourViewerActivity.extra.setupData")
        var Intent.exposeReferrer by intentExtra<ExposeReferrer>("TourViewerActivity.extra.expose.referrer")

        fun start(context: FragmentActivity, data: SetupData, exposeReferrer: ExposeReferrer) {
            val intent = Intent(context, TourViewerActivity::class.java)
            intent.setupData = data
            intent.exposeReferrer = exposeReferrer
            context.startActivity(intent)
        }
    }
}
