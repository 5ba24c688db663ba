/*
 * Checks how GoogleManagedAdView handles a failed fetch. A slot that never showed an ad is hidden.
 * A slot that already holds a banner stays visible and reuses the same AdManagerAdView on the next
 * success.
 */
package at.is24.android.advertisements.ui

import android.content.Context
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.android.advertisements.GoogleAdMobDriver
import at.is24.android.advertisements.mapSizes
import at.is24.android.advertisements.models.AdModels
import at.is24.android.advertisements.models.FetchState
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class GoogleManagedAdViewTest {

    private val model = AdModels.EXPOSE_BOTTOM
    /**
     * The sizes given to show combine the driver's default sizes with those of the model.
     */
    private val sizes = GoogleAdMobDriver.DEFAULT_SIZES + mapSizes(model.sizes)
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aFailedFetchHidesOnlyASlotThatNeverLoaded() {
        val empty = GoogleManagedAdView(context, null)
        // Made visible first, so the GONE check proves that show changed it.
        empty.binding.adContainer.visibility = View.VISIBLE
        empty.show(FetchState.Failed, sizes, model, AdManagerAdRequest())
        assertEquals(View.GONE, empty.binding.adContainer.visibility)

        val loaded = GoogleManagedAdView(context, null)
        loaded.show(FetchState.Success(Unit), sizes, model, AdManagerAdRequest())
        val banner = loaded.adManagerAdView
        assertEquals(model.unitId, banner.adUnitId)
        // A failure followed by another success must neither hide the container nor create a new
        // banner; the first banner stays as the container's first child.
        loaded.show(FetchState.Failed, sizes, model, AdManagerAdRequest())
        loaded.show(FetchState.Success(Unit), sizes, model, AdManagerAdRequest())
        assertEquals(View.VISIBLE, loaded.binding.adContainer.visibility)
        assertSame(banner, loaded.adManagerAdView)
        assertSame(banner, loaded.binding.adContainer.getChildAt(0))
    }
}
