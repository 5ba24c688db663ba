/*
 * Turns clicks on the translate buttons for the location note and the other note into navigation
 * to a translation. Each ViewListener is tied to a single expose; the note text is stripped of
 * HTML before it is handed on.
 */
package at.is24.mobile.expose.section.furthernotes

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.expose.section.TranslateNavigation
import at.is24.mobile.util.StringUtils

internal class FurtherNotesSectionPresenter(private val translateNavigation: TranslateNavigation) {

  inner class ViewListener(private val expose: BaseExpose) :
    FurtherNotesSectionView.Listener {
    override fun onTranslateLocationNoteClick() {
      // The has() check ensures require() runs only when the note exists; without a note, the
      // click does nothing.
      if (expose.has(ExposeCriteria.LOCATION_NOTE)) {
        translateNavigation.navigateToTranslation(StringUtils.stripHtml(expose.require(ExposeCriteria.LOCATION_NOTE)))
      }
    }

    override fun onTranslateOtherNoteClick() {
      if (expose.has(ExposeCriteria.OTHER_NOTE)) {
        translateNavigation.navigateToTranslation(StringUtils.stripHtml(expose.require(ExposeCriteria.OTHER_NOTE)))
      }
    }
  }
}
