/*
 * Holds the arguments of one EditorialPropertyInfoWidget call and replays that call each time it
 * is invoked with a Composer.
 */
package at.is24.mobile.expose.section.keyfacts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import at.is24.mobile.expose.ui.PropertyProviderHeader

import kotlin.jvm.internal.Lambda

class EditorialPropertyInfoWidgetLambda2(
  private val propertyProviderHeader: PropertyProviderHeader,
  private val updatedTimestamp: Double,
  private val modifier: Modifier,
  private val changedFlags: Int,
  private val defaultMask: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, changed: Int) {
    // The stored changedFlags get their lowest bit set before going through updateChangedFlags,
    // and defaultMask is passed on unchanged.
    EditorialPropertyInfoWidget(propertyProviderHeader, updatedTimestamp, modifier, composer, updateChangedFlags(changedFlags or 1), defaultMask)
  }
}
