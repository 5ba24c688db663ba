package at.is24.mobile.expose.deeplink

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.app.TaskStackBuilder

import at.is24.mobile.deeplink.AppDeepLink
import at.is24.mobile.deeplink.WebDeepLink
import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.expose.activity.ExposeActivity
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.android.MainActivityImpl
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.Navigation

object ExposeDeepLinkIntents {

    // Back stack: home, scout manager, last seen, then the expose itself
    @JvmStatic
    fun TaskStackBuilder.addExposeDeeplinkIntents(
        context: Context,
        exposeId: String,
    ) {
        // Home, the more tab and last seen are routes of the one main activity (its intent takes a route with a bundle).
        val homeIntent = MainActivityImpl.createLaunchIntent(context, null)
        val scoutManagerResultIntent = MainActivityImpl.createLaunchIntent(context, Navigation.createRoute(Navigation.Route.More) {})
        val lastSeenIntent = MainActivityImpl.createLaunchIntent(context, Navigation.createRoute(Navigation.Route.LastSeen) {})
        val exposeIntent: Intent = ExposeActivity.newIntent(context, ExposeReferrer.Deeplink.INSTANCE, ExposeId(exposeId)).apply {
            // The extra that GlobalIntents.setSkipIntro writes.
            putExtra("skipIntro", true)
        }

        // Order matters: the last intent added is shown first, and back walks the earlier ones.
        addNextIntent(homeIntent)
        addNextIntent(scoutManagerResultIntent)
        addNextIntent(lastSeenIntent)
        addNextIntent(exposeIntent)
    }

    @AppDeepLink("/expose/{exposeId}", "/expose?exposeId={exposeId}")
    @WebDeepLink("/expose/{exposeId}", "/app/android/expose/{exposeId}")
    @JvmStatic
    fun startFromDeepLink(context: Context, bundle: Bundle): TaskStackBuilder {
        // Throws if the bundle lacks "exposeId". Every "://" is removed from the value.
        val exposeId = bundle.getString("exposeId")!!.replace("://", "")

        return TaskStackBuilder.create(context).apply {
            addExposeDeeplinkIntents(context, exposeId)
        }
    }

    @WebDeepLink(
        "/immobilien/{titledExposeId}",
    )
    @JvmStatic
    fun startFromNewDeepLink(context: Context, bundle: Bundle): TaskStackBuilder {
        // Throws if the bundle lacks "titledExposeId". Every "://" is removed before splitting.
        val titledExposeId = bundle.getString("titledExposeId")!!.replace("://", "")
        // Keeps only the text after the last "-", e.g. "wohnung-wien-12345" gives "12345". Text
        // without a "-" is kept whole. Null only for a blank id.
        val titledExposeIdSplit = titledExposeId.takeIf(String::isNotBlank)?.substringAfterLast(delimiter = "-")

        // A blank id is still passed on, with only a warning logged.
        return if (titledExposeIdSplit == null) {
            Logger.w("titledExposeId seems broken: $titledExposeId")
            TaskStackBuilder.create(context).apply {
                addExposeDeeplinkIntents(context, titledExposeId)
            }
        } else {
            Logger.d("extracted exposeId '$titledExposeIdSplit' from titledExposeId: '$titledExposeId'")
            TaskStackBuilder.create(context).apply {
                addExposeDeeplinkIntents(context, titledExposeIdSplit)
            }
        }
    }
}
