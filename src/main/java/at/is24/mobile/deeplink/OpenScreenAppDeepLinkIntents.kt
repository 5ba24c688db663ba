/*
 * Declares method deep-link entries for app-scheme and web URIs. Each entry reads its path
 * parameter from the bundle and strips every "://" from it. It then asks the
 * OpenScreenIntentDispatcherImpl from ExposeModule's component for a TaskStackBuilder, passing a
 * named target and its parameters. Because these methods return a TaskStackBuilder,
 * DeepLinkActivity starts the whole built stack rather than a single intent.
 */
package at.is24.mobile.deeplink

import android.content.Context
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import at.is24.mobile.expose.ExposeModule
import at.is24.mobile.push.deeplink.OpenScreenIntentDispatcherImpl

class OpenScreenAppDeepLinkIntents {

    companion object {
        /**
         * JvmStatic exposes the method as a static member of the class, which is how method
         * entries are invoked.
         */
        @JvmStatic
        @AppDeepLink("/screen/expose/{exposeID}")
        @WebDeepLink("/app/screen/expose/{exposeID}")
        fun startExposeFromDeepLink(context: Context, bundle: Bundle): TaskStackBuilder {
            // TODO investigate why exposeID contains ://
            val exposeID: String = bundle.getString("exposeID")!!.replace("://", "")
            return (ExposeModule.from(context).component.openScreenIntentDispatcherImplProvider.get() as OpenScreenIntentDispatcherImpl)
                .getTaskStackBuilderForTarget(
                    context, "expose", mapOf("expose_id" to exposeID)
                )
        }

        @JvmStatic
        @AppDeepLink("/screen/{screen}")
        @WebDeepLink("/app/screen/{screen}")
        fun startFromDeepLink(context: Context, bundle: Bundle): TaskStackBuilder {
            // TODO investigate why screen may contain ://
            val screen: String = bundle.getString("screen")!!.replace("://", "")
            // The path segment itself names the target, with no parameters.
            return (ExposeModule.from(context).component.openScreenIntentDispatcherImplProvider.get() as OpenScreenIntentDispatcherImpl)
                .getTaskStackBuilderForTarget(
                    context, screen, emptyMap()
                )
        }

        @JvmStatic
        @AppDeepLink("/screen/login/{nextscreen}")
        @WebDeepLink("/app/screen/login/{nextscreen}")
        fun startLoginFromDeepLink(context: Context, bundle: Bundle): TaskStackBuilder {
            // TODO investigate why screen may contain ://
            val nextScreen: String = bundle.getString("nextscreen")!!.replace("://", "")
            // Always targets "login" and passes the follow-up screen under the key
            // "nextscreen_id".
            return (ExposeModule.from(context).component.openScreenIntentDispatcherImplProvider.get() as OpenScreenIntentDispatcherImpl)
                .getTaskStackBuilderForTarget(
                    context, "login", mapOf("nextscreen_id" to nextScreen)
                )
        }

        @JvmStatic
        @WebDeepLink("/")
        fun startHomeFromDeepLink(context: Context, bundle: Bundle): TaskStackBuilder {
            // Only the web root path maps here, with no app-scheme entry, and the bundle is not
            // read.
            return (ExposeModule.from(context).component.openScreenIntentDispatcherImplProvider.get() as OpenScreenIntentDispatcherImpl)
                .getTaskStackBuilderForTarget(
                    context, "home", emptyMap()
                )
        }
    }
}
