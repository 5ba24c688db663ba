/*
 * Shows the realtor contact header for an expose. Create builds a header view, adds it to the
 * layout and binds it through the presenter with the logo shown. Reset clears the header, and
 * release detaches its listener and cancels the presenter's allowance check job.
 */
package at.is24.mobile.expose.section.contact

import android.os.Bundle
import android.view.ViewGroup
import at.is24.mobile.contact.ContactHeaderRealtorView
import at.is24.mobile.contact.ContactRealtorPresenter
import at.is24.mobile.expose.BindingSectionViewHolder
import at.is24.mobile.expose.databinding.ExposeSectionContactBinding

internal class ContactSectionViewHolder(
        parent: ViewGroup, private val presenter: ContactRealtorPresenter
) : BindingSectionViewHolder<ContactSection, ExposeSectionContactBinding>(
        parent = parent,
        bindingFactory = ExposeSectionContactBinding::inflate,
        withBottomSpace = true
) {

    private var contactHeader: ContactHeaderRealtorView? = null

    override fun create(section: ContactSection) {
        super.create(section)

        // Every create call adds a fresh header, and the field keeps only the newest one for reset
        // and release.
        val header = ContactHeaderRealtorView(binding.rootView.context)
        contactHeader = header
        binding.rootView.addView(header)
        header.reset()
        presenter.bind(section.expose, header, useLogo = true)
    }

    override fun reset() {
        contactHeader?.reset()
    }

    override fun onSaveInstanceState(bundle: Bundle) = Unit

    override fun shouldSaveState() = Unit

    override fun release() {
        // Does nothing if create never ran, because the field is still null and the job is not
        // cancelled.
        contactHeader?.let { header ->
            header.listener = null
            presenter.contactFeatureAllowanceCheckerJob?.cancel()
        }
    }

}
