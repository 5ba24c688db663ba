package at.is24.mobile.common.extensions

import android.content.Intent
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.navigation.NavController

/**
 * The deeplink that opened this destination, as the navigation component put it into the arguments.
 */
fun Fragment.getDeeplinkUri(): String? = arguments?.let {
  BundleCompat.getParcelable(it, NavController.KEY_DEEP_LINK_INTENT, Intent::class.java)
}?.data?.toString()

/**
 * Keeps the view's own horizontal padding and adds the navigation bar and display cutout insets.
 */
fun View.applySafeNavigationBarsPaddingsHorizontal() {
  val left = paddingLeft
  val right = paddingRight
  ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
    val bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout())
    view.updatePadding(left = left + bars.left, right = right + bars.right)
    insets
  }
}
