/*
 * Renders a badges section as a row of chips: create asks the presenter for badge pairs and
 * inflates one chip per pair, while release drops the listener back to the no-op default.
 */
package at.is24.mobile.expose.section.badges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import at.is24.android.R
import at.is24.mobile.expose.BindingSectionViewHolder
import at.is24.mobile.expose.Section
import at.is24.mobile.expose.databinding.ExposeSectionBadgesBinding

import com.google.android.material.chip.Chip

class BadgesSectionViewHolder(
    parent: ViewGroup,
    private val presenter: BadgesSectionPresenter,
) : BindingSectionViewHolder<BadgesSection, ExposeSectionBadgesBinding>(
    parent,
    ExposeSectionBadgesBinding::inflate,
    true
) {
    /**
     * Never null, because setListener substitutes NO_OP for null.
     */
    var viewListener: BadgesSectionView.Listener = BadgesSectionView.Listener.NO_OP

    override fun reset() {
        // empty
    }

    override fun create(section: Section) {
        super.create(section)

        presenter.apply {
            // A section without an expose returns early, leaving the chip group untouched.
            val expose = (section as BadgesSection).expose ?: return
            val listener = ViewListener(expose)
            // Resolves to this holder's setListener; the presenter receiver only supplies
            // ViewListener and getBadges.
            setListener(listener)
            val badges = getBadges(expose = expose)
            if (badges.isNotEmpty()) {
                displayBadges(badges)
            }
        }
    }

    /**
     * Each chip is inflated without attaching so it gets the group's layout params, then added
     * explicitly; chips for a pair with false keep the layout's own background.
     */
    fun displayBadges(badges: List<Pair<String, Boolean>>) {
        LayoutInflater.from(context).apply {
            for (badge in badges) {
                (inflate(R.layout.controls_chip_badge, binding.exposeBadges, false) as Chip).apply {
                    text = badge.first
                    if (badge.second) {
                        setChipBackgroundColorResource(R.color.brand_teal_50)
                    }
                    binding.exposeBadges.addView(this)
                }
            }
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        // empty
    }

    override fun release() {
        presenter.apply {
            setListener(null)
        }
    }

    fun setListener(listener: BadgesSectionView.Listener?) {
        viewListener = listener ?: BadgesSectionView.Listener.NO_OP
    }

    override fun shouldSaveState() {
        // empty
    }
}
