package at.is24.mobile.nav

import android.os.Bundle

import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.activity.ExposeReferrer

data object ExposeChildren : Navigation.Route("expose_inapp/children/{exposeId}") {
  /**
   * These keys carry no prefix, unlike ExposeRoute's, e.g. plain "extra.expose".
   */
  private var Bundle.parentExpose by bundleExtra<BaseExpose>("extra.expose")
  private var Bundle.referrer by bundleExtra<ExposeReferrer>("extra.referrer")
}
