/*
 * Fetches a parent expose off the main thread and fills a ParentInfoSectionView with its title,
 * picture and address, plus a badge for the child expose's world. Each bind call launches one
 * coroutine. The coroutine switches to the main dispatcher only for view updates, and any failure
 * is logged.
 */
package at.is24.mobile.expose.section.parentinfo

import at.is24.mobile.common.services.ExposeService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.expose.Expose
import at.is24.mobile.domain.expose.ExposeCriteria
import at.is24.mobile.lib.coroutine.SafeCoroutineScope
import at.is24.mobile.log.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ParentInfoSectionPresenter(
  val exposeService: ExposeService,
  backgroundDispatcherProvider: BackgroundDispatcherProvider,
) {

  val scope: CoroutineScope = SafeCoroutineScope(
    backgroundDispatcherProvider.backgroundDispatcher,
    exceptionHandler = { throwable -> Logger.e(throwable) }
  )

  fun bind(parentExposeId: String, view: ParentInfoSectionView, expose: BaseExpose) {
    scope.launch {
      try {
        // A null result skips every view update.
        val parentExpose: Expose? = exposeService.getExposeSynchronous(parentExposeId, true)
        if (parentExpose != null) {
          withContext(Dispatchers.Main) {
            view.showStaticBadgeForWorld(expose.realEstateType.world)
            view.showTitle(parentExpose.get(ExposeCriteria.TITLE) ?: "")

            // The has check guards require.
            if (parentExpose.has(ExposeCriteria.TITLE_PICTURE)) {
              view.showPictureUrl(parentExpose.require(ExposeCriteria.TITLE_PICTURE).url)
            }

            // For example, addressLine2 "A" and addressLine1 "B" give "A, B"; a null line is
            // dropped.
            view.showAddress(
              listOf(
                parentExpose.exposeAddress.addressLine2,
                parentExpose.exposeAddress.addressLine1
              ).filterNotNull().joinToString(", ")
            )
          }
        }
      } catch (e: Exception) {
        Logger.e(e, "could not fetch parent expose")
      }
    }
  }
}
