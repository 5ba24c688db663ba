/*
 * Serves as the base for factories that build a section's view holder from a parent view group,
 * where rendering is allowed for every section unless a subclass overrides the check.
 */
package at.is24.mobile.expose.section

import android.view.ViewGroup

import at.is24.mobile.expose.Section
import at.is24.mobile.expose.SectionViewHolder

abstract class SectionViewHolderFactory {

    open fun shouldRender(section: Section) = true

    abstract fun createViewHolder(parent: ViewGroup): SectionViewHolder<*>
}
