package at.is24.mobile.nav

import android.os.Bundle

data object EditLoginData : Navigation.Route("editLoginData") {
  /**
   * Private, so only code inside this object touches the "target" extra.
   */
  private var Bundle.target by bundleExtraOrNull<EditLoginDataTarget>("target")
}
