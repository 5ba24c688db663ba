/*
 * Returns one of eleven Android-backed objects, chosen by classId, all derived from a single
 * provider. For most cases that provider must yield the Application. Cases 1 and 2 need a
 * MainActivityImpl and case 8 an IntroductionActivity, so one factory instance serves only the
 * cases its provider's value fits. The secondary constructor passes classId 10, which matches no
 * numbered case and so yields the Tealium adapter. System services and resources are looked up
 * anew on each get().
 */
package at.is24.mobile.android

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import androidx.core.app.NotificationManagerCompat
import at.is24.android.R
import at.is24.mobile.common.notification.NotificationSettings
import at.is24.mobile.home.nearby.LocationWrapper
import at.is24.mobile.onboarding.introduction.IntroductionActivity
import at.is24.mobile.reporting.LogoProvider
import at.is24.mobile.reporting.tealium.LibraryBasedTealiumAdapter
import at.is24.mobile.reporting.ReportingModule
import dagger.internal.Factory
import dagger.internal.InstanceFactory

// Merged factory: classId selects which binding is provided.
class RequesterModule_ProvideSearchPageSizeFactory(
    val applicationProvider: InstanceFactory<*>,
    private val classId: Int,
) : Factory<Any?> {

    /**
     * The ReportingModule argument plays no part in the result, and 10 falls through to the else
     * branch.
     */
    constructor(requesterModule: ReportingModule, application: InstanceFactory<*>) : this(application, 10)

    override fun get(): Any? {
        when (classId) {
            0 -> {
                // Reads the page size from an integer resource, so it can vary by resource
                // qualifier, and returns it boxed as Any.
                return (this.applicationProvider.get() as Application).getResources().getInteger(R.integer.search_page_size)
            }
            1 -> {
                // The activity is provided as the CanHostLoginWall it implements.
                return this.applicationProvider.get() as MainActivityImpl
            }
            2 -> {
                // Returns the same activity cast as case 1, exposed under another binding.
                return this.applicationProvider.get() as MainActivityImpl
            }
            3 -> {
                return provideApplicationContext(this.applicationProvider.get() as Application)
            }
            4 -> {
                val application = this.applicationProvider.get() as Application
                // A null service makes the non-null cast throw.
                return application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            }
            5 -> {
                return provideNotificationManager(this.applicationProvider.get() as Application)
            }
            6 -> {
                // Wraps the Application as passed, not the application context.
                return LocationWrapper(this.applicationProvider.get() as Application)
            }
            7 -> {
                // Builds a compat wrapper from the Application, new on each call.
                return NotificationManagerCompat.from(
                    this.applicationProvider.get() as Application
                )
            }
            8 -> {
                // Fails with ClassCastException if this factory's provider holds an Application.
                val activity = this.applicationProvider.get() as IntroductionActivity
                return NotificationSettings(activity)
            }
            9 -> {
                val application = this.applicationProvider.get() as Application
                val drawable = application.getDrawable(R.drawable.brand_logo_notifications)
                // The non-null assertion throws here when the drawable is null, so LogoProvider
                // never receives null.
                return LogoProvider(drawable!!)
            }
            else -> {
                // Reached by classId 10 from the secondary constructor and by any other unmatched
                // value.
                return LibraryBasedTealiumAdapter(this.applicationProvider.get() as Application)
            }
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers use these as plain static methods.
         */
        @JvmStatic
        fun provideApplicationContext(application: Application): Context {
            return application.getApplicationContext()
        }

        @JvmStatic
        fun provideNotificationManager(application: Application): NotificationManager {
            // The non-null cast throws if the service is missing.
            return application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
    }
}
