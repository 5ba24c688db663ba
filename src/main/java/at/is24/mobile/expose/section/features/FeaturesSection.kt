/*
 * A section of type FEATURES that carries an expose, which may be null.
 */
package at.is24.mobile.expose.section.features

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.Section

data class FeaturesSection(val expose: BaseExpose?) : Section {
    override val type = Section.Type.FEATURES
}
