/*
 * Shows an advertisement section inside the expose list. bind casts the section to AdSection and
 * calls create with it. It then asks the cached ad manager to fetch the model and sets the ad
 * container's visibility from the resulting fetch state. Pressing back hides the container, while
 * state saving, release and reset do nothing here.
 */
package at.is24.mobile.expose.section.ad

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import at.is24.android.advertisements.CachedAdvertisementManager
import at.is24.mobile.expose.BindingSectionViewHolder
import at.is24.mobile.expose.Section
import at.is24.mobile.expose.databinding.ExposeSectionAdBinding
import at.is24.mobile.log.Logger

import de.is24.mobile.advertisement.matryoshka.core.model.FetchState

class AdSectionViewHolder(parent: ViewGroup, private val ads: CachedAdvertisementManager) :
    BindingSectionViewHolder<AdSection, ExposeSectionAdBinding>(
        parent,
        ExposeSectionAdBinding::inflate,
        shouldSaveState = true
    ) {

    override fun bind(section: Section) {
        // The cast throws ClassCastException for any section that is not an AdSection.
        create(section as AdSection)
        ads.fetch(section.adModel) {
            // Only Success shows the container. NotLoaded still hands the model to the ad view but
            // keeps it hidden, and any other state hides it without setting the model.
            when (it) {
                FetchState.Success -> {
                    binding.exposeAd.setModel(section.adModel)
                    Logger.d("Ad Success: ${section.adModel}")
                    binding.adContainer.visibility = View.VISIBLE
                }
                FetchState.NotLoaded -> {
                    binding.exposeAd.setModel(section.adModel)
                    Logger.w("Ad NotLoaded: ${section.adModel}")
                    binding.adContainer.visibility = View.GONE
                }
                else -> {
                    Logger.w("Ad Error: ${section.adModel}")
                    binding.adContainer.visibility = View.GONE
                }
            }
        }
    }

    override fun onBackPressed() {
        binding.adContainer.visibility = View.GONE
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        // no-op
    }

    override fun release() {}

    override fun reset() {}

    override fun shouldSaveState() {}
}
