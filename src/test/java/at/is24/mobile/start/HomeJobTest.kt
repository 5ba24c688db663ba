package at.is24.mobile.start

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import at.is24.mobile.expose.activity.ExposeActivity
import at.is24.mobile.offer.mylistings.signedin.MyListingWebViewActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubserver.ListingServer

/** Home's entries from the launcher: properties near the device, placing a listing, a top property. */
@RunWith(AndroidJUnit4::class)
class HomeJobTest {

  @Test
  fun locationAccessShowsPropertiesNearTheDevice() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
    val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
    locationManager.setLocationEnabled(true)
    locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
    // In Innsbruck, where no featured listing stands, so only the nearby section can show its listings.
    locationManager.simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 47.2692; longitude = 11.4041 })
    // With location access granted, home loads the listings near the device as it starts.
    val activity = StartApp.launch(null)!!
    assertTrue(awaitShown(activity, "Address on request, 6020 Innsbruck") != null)
    assertTrue(StartApp.shows(activity.window.decorView, "Properties near you"))
  }

  @Test
  fun shareLocationAsksForTheLocationAndShowsPropertiesNearTheDevice() {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val locationManager = shadowOf(app.getSystemService(LocationManager::class.java))
    locationManager.setLocationEnabled(true)
    locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
    locationManager.simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 47.2692; longitude = 11.4041 })
    // Without location access, home offers to share the location; the tap asks for the permission.
    val activity = StartApp.launch(null)!!
    assertTrue(awaitShown(activity, "Share location") != null)
    assertTrue(StartApp.tap(activity.window.decorView, "Share location"))
    val request = shadowOf(activity).lastRequestedPermission
    assertTrue(Manifest.permission.ACCESS_COARSE_LOCATION in request.requestedPermissions)
    // The user allows it: home loads the listings near the device.
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
    assertTrue(awaitShown(activity, "Address on request, 6020 Innsbruck") != null)
  }

  @Test
  fun placeAListingOpensTheListingWebPage() {
    val activity = StartApp.launch(null)!!
    assertTrue(StartApp.tap(activity.window.decorView, "Place a listing"))
    assertTrue(MyListingWebViewActivity::class.java.name in started(activity))
  }

  @Test
  fun topPropertyOpensTheListing() {
    val activity = StartApp.launch(null)!!
    assertTrue(awaitShown(activity, "Top properties") != null)
    // The stand-in serves them in random order; a card shows its street where the listing has one.
    val shown = awaitShown(activity, *ListingServer.load().map { l ->
      (l.details["street"]?.takeIf { it.isNotEmpty() }?.let { "$it ${l.details["houseNumber"]}" } ?: "Address on request") + ", ${l.zip} ${l.city}"
    }.toTypedArray())!!
    assertTrue(StartApp.tap(activity.window.decorView, shown))
    assertTrue(ExposeActivity::class.java.name in started(activity))
  }

  /** The first of the texts that shows within some settling rounds (the stand-in's answers arrive once the app has booted). */
  private fun awaitShown(activity: Activity, vararg texts: String) =
    (1..20).firstNotNullOfOrNull { texts.firstOrNull { StartApp.shows(activity.window.decorView, it) } ?: null.also { StartApp.settle() } }

  /** The activities started from the activity (the first start also opens the introduction). */
  private fun started(activity: Activity) =
    generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()

  companion object {
    /** Before the Application is created, so that its start already reaches the stand-in. */
    @BeforeClass @JvmStatic fun startServer() = StartApp.startListingServer()

    @AfterClass @JvmStatic fun stopServer() = StartApp.stopListingServer()
  }
}
