/*
 * Supplies the INFOnline `IOLSession` for the OEWA session type, asking the library for it on each
 * `get()` call.
 */
package at.is24.mobile.reporting.wrappers

import at.is24.mobile.resultlist.R.dimen

import dagger.internal.Factory

import de.infonline.lib.IOLSession
import de.infonline.lib.IOLSessionType

class `ReportingWrapperModule_OewaIOLSession$base_reporting_releaseFactory`(
  private val `module`: dimen,
) : Factory<IOLSession> {
  override fun get(): IOLSession = IOLSession.getSessionForType(IOLSessionType.OEWA)

}
