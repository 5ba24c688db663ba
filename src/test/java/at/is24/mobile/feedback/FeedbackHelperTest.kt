/*
 * Checks that firstAvailableStoreIntent returns the first store link the package manager can
 * resolve, or null when none resolves.
 */
package at.is24.mobile.feedback

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class FeedbackHelperTest {

  private val context = ApplicationProvider.getApplicationContext<Context>()

  /**
   * Registers an activity with Robolectric's package manager for the VIEW intent of the given
   * link, so that exact URI becomes resolvable.
   */
  private fun installStoreFor(urlRes: Int, pkg: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(urlRes)))
    shadowOf(context.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
      activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Store" }
    })
  }

  @Test
  fun storeIntentIsFirstResolvableCandidateOrNull() {
    assertNull(firstAvailableStoreIntent(context))

    installStoreFor(R.string.url_app_gallery, "gallery")
    assertEquals(context.getString(R.string.url_app_gallery), firstAvailableStoreIntent(context)!!.data.toString())

    // Once the direct link also resolves, it is returned instead of the gallery link, so it comes
    // earlier among the candidates.
    installStoreFor(R.string.url_market_is24_direct, "browser")
    assertEquals(context.getString(R.string.url_market_is24_direct), firstAvailableStoreIntent(context)!!.data.toString())
  }
}
