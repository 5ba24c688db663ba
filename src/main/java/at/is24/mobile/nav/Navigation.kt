/*
 * Defines the app's navigation destinations as Route objects and builds concrete routes with
 * arguments from them. A destination that takes arguments declares Bundle extension properties
 * that name its keys. Its createRoute passes a setter block to Navigation.createRoute, which fills
 * the path placeholders given as arguments, creates a fresh Bundle and runs the setter on it.
 * Whether a route is top-level follows from its icon id and is copied onto the built route. Extra
 * routes to navigate alongside are carried as RouteWithNavOptions, which writes its NavOptions to
 * a Parcel field by field in one fixed order and reads them back in the same order.
 */
package at.is24.mobile.nav

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.navigation.NavOptions
import at.is24.android.R
import at.is24.mobile.common.extensions.bundleExtra
import at.is24.mobile.common.extensions.bundleExtraOrDefault
import at.is24.mobile.common.extensions.bundleExtraOrNull
import at.is24.mobile.common.properties.BundleProperty
import at.is24.mobile.contact.ContactTrigger
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.domain.search.SearchQuery
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.resultlist.navigation.ResultListReferrer
import kotlinx.parcelize.Parcelize
import kotlin.properties.ReadWriteProperty

object Navigation {
  /**
   * Builds a new route from the template's path, with a fresh Bundle and the given extra routes,
   * so the template object itself is never changed.
   */
  internal fun createRoute(
    route: Route,
    arguments: Map<String, String>? = null,
    options: List<RouteWithNavOptions>? = null,
    bundleSetter: Bundle.() -> Unit,
  ): Route {
    var path = route.route
    // Plain text substitution: for Expose with exposeId "42" the path becomes
    // "expose_inapp/42?exposeReferrer={exposeReferrer}". Keys that are missing from the path
    // change nothing, and placeholders without an argument stay literal.
    arguments?.forEach { arg ->
      path = path.replace("{${arg.key}}", arg.value)
    }
    // The top-level flag comes from the template route, and the setter runs on the built route's
    // bundle only after construction.
    return RouteWithBundleImpl(route = path, bundle = Bundle(), additionalNavigationRoutes = options, topLevelRoute = route.isTopLevelRoute).also { it.bundle.bundleSetter() }
  }

  /**
   * A helper class for navigation detail.
   *
   * @property navigationLabelId if this route is a top-level route then this defines the navigation label of the navigation button. If the navigationLabelId and navigationIconResId are null then the route is no top-level route.
   * @property navigationIconResId if this route is a top-level route then this defines the navigation icon of the navigation button. If the navigationLabelId and navigationIconResId are null then the route is no top-level route.
   * @property additionalNavigationRoutes additional routes that are considered a top-level route.
   */
  abstract class Route(
      open val route: String,
      val navigationLabelId: Int? = null,
      val navigationIconResId: Int? = null,
      /**
       * If this route is supposed to be defined as a deep link, this field can be used to set additional routes for the same deep link.
       */
      val additionalDeeplinkRoutes: List<String>? = null,
      open val bundle: Bundle = Bundle(),
      open val additionalNavigationRoutes: List<RouteWithNavOptions>? = null,
      val reportingName: String? = null,
  ) {
      /**
       * Only the icon id is checked, so a route with an icon counts as top-level whatever its
       * label. Here that makes Home, More, Offer, Resultlist and Saved top-level.
       */
      open val isTopLevelRoute: Boolean get() = navigationIconResId != null

      /**
       * Does nothing by default; DeepLinkRequestRoute overrides it to invoke its reporting
       * callback.
       */
      open fun executeBeforeNavigation() {
      }

      public data object Home : Navigation.Route(
          route = "home",
          navigationLabelId = R.string.navigation_home,
          navigationIconResId = R.drawable.brand_ic_home,
          reportingName = "home"
      )

      public data object Feedback : Navigation.Route("feedback")

      public data object KillScreen : Navigation.Route("killscreen")

      public data object LastSeen : Navigation.Route(route = "lastseen")

      public data object More : Navigation.Route(
          route = "more",
          navigationLabelId = R.string.navigation_scoutmanager,
          navigationIconResId = R.drawable.brand_ic_more,
          reportingName = "more"
      ) {
          // Optional action stored in the route's arguments under "action"
          public var Bundle.moreAction: MoreAction? by bundleExtraOrNull("action")

          /**
           * The path stays "more" and only the bundle carries the action. Storing it there works
           * because MoreAction is Parcelable.
           */
          public fun createRoute(action: MoreAction): Navigation.Route =
              Navigation.createRoute(this) { moreAction = action }

          /**
           * Sealed, so every action is one of the three Parcelize types below, each written to and
           * read from the bundle by the generated Parcelable code.
           */
          public sealed class MoreAction : Parcelable {

              @Parcelize
              public data object ChangeLanguage : MoreAction()

              @Parcelize
              public data class Login(val nextScreenAfterLogin: String?) : MoreAction()

              @Parcelize
              public data object OpenStore : MoreAction()
          }
      }

      /**
       * Reachable as a deep link both by its own path and by the extra financing path listed
       * below.
       */
      public data object MortgageCalc : Navigation.Route(
          route = "mortgagecalc",
          additionalDeeplinkRoutes = listOf("immobilienfinanzierung/finanzierungsrechner")
      )

      public data object MyProfile : Navigation.Route("profile")

      /**
       * The path keeps the literal "{startPage}" placeholder because createRoute passes no
       * arguments, so the chosen page travels only in the bundle. The extra deep link paths lead
       * to this same destination.
       */
      public data object Offer : Navigation.Route(
          route = "offer?startPage={startPage}",
          navigationLabelId = R.string.navigation_offer,
          navigationIconResId = R.drawable.brand_ic_nav_offer,
          additionalDeeplinkRoutes = listOf("offer_expert", "myprofile/drafts"),
          reportingName = "offer"
      ) {
          // Index of the tab to open first; falls back to the private listings tab
          public var Bundle.startPageIndex: Int by bundleExtraOrDefault("startPage", OfferPage.PRIVATE.ordinal)

          /**
           * Stores the enum ordinal, so PRIVATE gives 0 and EXPERT gives 1. Reordering OfferPage
           * changes which tab a stored index opens.
           */
          public fun createRoute(page: OfferPage): Navigation.Route =
              Navigation.createRoute(this) { startPageIndex = page.ordinal }

          /**
           * Tabs of the offer screen in index order, each with its title string resource.
           */
          public enum class OfferPage(@StringRes public val titleResId: Int) {
              PRIVATE(R.string.offer_tab_mylistings),
              EXPERT(R.string.offer_tab_expert)
          }
      }

      public data object OfferWebView : Navigation.Route("offerWebView")

      public data object Onboarding : Navigation.Route("onboarding")

      public data object OpenUrl : Navigation.Route("openUrl") {
          public var Bundle.url: String by bundleExtra("url")

          // Builds this route with the given url stored in its arguments
          public fun createRoute(url: String): Navigation.Route =
              Navigation.createRoute(this, null, null) { this.url = url }
      }

      public data object PlusMembership : Navigation.Route("plus")

      public data object PushNotificationSettings : Navigation.Route("pushNotificationSettings")

      /**
       * The base path and the six extra patterns accept zero to six segments after "regional",
       * bound in order to param1 through param6.
       */
      public data object RegionalUrlLoading : Navigation.Route(
          route = "regional",
          additionalDeeplinkRoutes = listOf(
              "regional/{param1}",
              "regional/{param1}/{param2}",
              "regional/{param1}/{param2}/{param3}",
              "regional/{param1}/{param2}/{param3}/{param4}",
              "regional/{param1}/{param2}/{param3}/{param4}/{param5}",
              "regional/{param1}/{param2}/{param3}/{param4}/{param5}/{param6}"
          )
      )

      data object AccountSettings : Navigation.Route("account")

      data object ChameleonConfig : Navigation.Route("chameleonConfig")

      data object ComponentsViewer : Navigation.Route("componentsViewer")

      data object ContactSettings : Navigation.Route("contactSettings")

      data object Contacted : Navigation.Route("contacted")

      /**
       * Extras use the contact activity's extra names: the graph opens ContactActivity, which hosts the form.
       */
      data object ContactForm : Navigation.Route("contactForm") {
          /**
           * The keys are private, so within this code only createRoute writes them, and it always
           * sets all three together.
           */
          private var Bundle.expose by bundleExtra<BaseExpose>("ContactActivity.bundle.expose")
          private var Bundle.referrer by bundleExtra<ExposeReferrer>("ContactActivity.bundle.referrer")
          private var Bundle.trigger by bundleExtra<ContactTrigger>("ContactActivity.bundle.trigger")

          fun createRoute(expose: BaseExpose, referrer: ExposeReferrer, trigger: ContactTrigger): Route =
              Navigation.createRoute(route = this) {
                  this.expose = expose
                  this.referrer = referrer
                  this.trigger = trigger
              }
      }

      data object EditLoginData : Navigation.Route("editLoginData") {
        private var Bundle.target by bundleExtraOrNull<Target>("target")

        enum class Target(val param: String) {
          CHANGE_USERNAME("changeUsername"),
          CHANGE_PASSWORD("changePassword"),
        }
      }

      /**
       * Uses every ExposeRoute default: the in-app expose path, the "exposeMain" key prefix and no
       * extra deep links.
       */
      data object Expose : ExposeRoute()

      /**
       * Its keys carry no prefix, unlike ExposeRoute's, so "extra.referrer" here is a different
       * key from "exposeMain.extra.referrer" on Expose.
       */
      data object ExposeChildren : Navigation.Route("expose_inapp/children/{exposeId}") {
        var Bundle.parentExpose by bundleExtraOrNull<BaseExpose>("extra.expose")
        var Bundle.referrer by bundleExtraOrNull<ExposeReferrer>("extra.referrer")
      }

      /**
       * Same bundle properties as Expose, but under the "exposeViaDeeplink" prefix, with its own
       * path and an extra deep link pattern. Both routes share the unprefixed "exposeId" key.
       */
      data object ExposeViaDeeplink : ExposeRoute(
        route = "expose/{exposeId}?exposeReferrer={exposeReferrer}",
        prefix = "exposeViaDeeplink",
        additionalDeeplinks = listOf("screen/expose/{exposeId}"),
      )

      data object Resultlist : Route(
          route = "resultlist",
          navigationLabelId = R.string.navigation_search,
          navigationIconResId = R.drawable.brand_ic_search,
          reportingName = "search",
      ) {
          var Bundle.searchQuery: SearchQuery? by bundleExtraOrNull("searchquery")
          var Bundle.referrer: ResultListReferrer? by bundleExtraOrNull("referrer")

          /**
           * Passes both values to their setters on every call, so a null query is handed to the
           * setter rather than skipped. The path stays "resultlist".
           */
          fun createRoute(searchQuery: SearchQuery?, referrer: ResultListReferrer): Route {
              return Navigation.createRoute(
                  route = this,
                  bundleSetter = {
                      this.searchQuery = searchQuery
                      this.referrer = referrer
                  },
              )
          }
      }

      data object Saved : Route(
          route = "savedtabs?startPage={startPage}",
          navigationLabelId = R.string.navigation_saved,
          navigationIconResId = R.drawable.brand_heart,
          additionalDeeplinkRoutes =
              listOf(
                  "shortlist",
                  "savedsearch",
                  "myprofile/shortlist",
                  "myprofile/fulfillments",
              ),
          reportingName = "saved",
      ) {
          /**
           * Reads as -1 when no start page was stored. The graph's string argument brings the page as
           * text from a link or [createRoute], and as the bare "{startPage}" placeholder when the route
           * names none.
           */
          @Suppress("UNCHECKED_CAST")
          var Bundle.startPageIndex: Int by BundleProperty("startPage", 0) { it?.toString()?.toIntOrNull() ?: -1 }
              as ReadWriteProperty<Bundle, Int>

          /**
           * Writes the index as text with putString instead of through startPageIndex, which gives
           * the string form the reader parses. For example, Shortlist stores "1", which reads back
           * as 1. A null startPage writes nothing, and the path keeps its placeholder because no
           * arguments are passed.
           */
          fun createRoute(startPage: SavedStartPage?): Route {
              return Navigation.createRoute(
                  route = this,
                  bundleSetter = {
                      startPage?.let { putString("startPage", it.index.toString()) }
                  },
              )
          }

          /** The page the saved tabs open with; [index] is stored as the start page index. */
          sealed class SavedStartPage(val index: Int) {
              data object SavedSearches : SavedStartPage(0)

              data object Shortlist : SavedStartPage(1)
          }
      }

      data object SearchForm : Route(
          route = "search",
      ) {
          var Bundle.searchQuery: SearchQuery? by bundleExtraOrNull("searchquery")

          /**
           * The path stays "search"; the query, even when null, is handed to the bundle setter.
           */
          fun createRoute(searchQuery: SearchQuery?): Route =
              Navigation.createRoute(this) { this.searchQuery = searchQuery }
      }

      data object Store : Route(
          route = "store",
      )

      data object ThirdPartyLicenses : Route(
          route = "thirdPartyLicenses",
      )

      data object TrackingInfo : Route(
          route = "trackingInfo",
      )

      data object WebView : Route(route = "webview") {
          var Bundle.url: String by bundleExtra<String>(name = "url")
          var Bundle.requiresLogin: Boolean by bundleExtraOrDefault<Boolean>(
              name = "requiresLogin",
              default = false,
          )

          /** should always be a string resId */
          var Bundle.titleId: Int? by bundleExtraOrNull<Int>(name = "titleId")

          /**
           * Sets all three keys on every call; titleId is declared nullable, but this builder
           * always supplies one.
           */
          fun createRoute(
              url: String,
              @StringRes titleId: Int,
              requiresLogin: Boolean,
          ): Route {
              return Navigation.createRoute(
                  route = this,
                  bundleSetter = {
                      this.url = url
                      this.titleId = titleId
                      this.requiresLogin = requiresLogin
                  },
              )
          }
      }
  }

  /**
   * Parcelable by hand, so only the route and the NavOptions values listed in writeToParcel
   * survive a trip through a Parcel. Equality compares route and navOptions, as for any data
   * class.
   */
  data class RouteWithNavOptions(val route: String, val navOptions: NavOptions?) : Parcelable {
      /**
       * The order is the route, a 1/0 presence flag and then, only when present, single-top,
       * restore-state, pop-up-to id, pop-up-to route, inclusive, save-state and the four animation
       * ids. Booleans are written as 1 or 0, and readNavOptions must read in exactly this order or
       * every later value shifts.
       */
      override fun writeToParcel(out: Parcel, flags: Int) {
          out.writeString(route)
          out.writeInt(if (navOptions != null) 1 else 0)
          if (navOptions != null) {
              out.writeInt(if (navOptions.shouldLaunchSingleTop()) 1 else 0)
              out.writeInt(if (navOptions.shouldRestoreState()) 1 else 0)
              out.writeInt(navOptions.popUpToId)
              out.writeString(navOptions.popUpToRoute)
              out.writeInt(if (navOptions.isPopUpToInclusive()) 1 else 0)
              out.writeInt(if (navOptions.shouldPopUpToSaveState()) 1 else 0)
              out.writeInt(navOptions.enterAnim)
              out.writeInt(navOptions.exitAnim)
              out.writeInt(navOptions.popEnterAnim)
              out.writeInt(navOptions.popExitAnim)
          }
      }

      /**
       * Nothing written here is a file descriptor, so no content flags are reported.
       */
      override fun describeContents(): Int = 0

      companion object {
          @JvmField
          val CREATOR = object : Parcelable.Creator<RouteWithNavOptions> {
              // The route was written from a non-null String, so the !! holds for parcels this
              // class wrote.
              override fun createFromParcel(source: Parcel) =
                  RouteWithNavOptions(source.readString()!!, readNavOptions(source))

              override fun newArray(size: Int) = arrayOfNulls<RouteWithNavOptions>(size)
          }

          private fun readNavOptions(source: Parcel): NavOptions? {
              // A 0 flag means navOptions was null and nothing more was written for it.
              if (source.readInt() == 0) return null
              // These builder calls consume the next two ints in write order: single-top, then
              // restore-state.
              val builder = NavOptions.Builder()
                  .setLaunchSingleTop(source.readInt() != 0)
                  .setRestoreState(source.readInt() != 0)
              // All four pop-up-to values are read before choosing an overload, so the parcel
              // position stays in step even though one of id or route goes unused.
              val popUpToId = source.readInt()
              val popUpToRoute = source.readString()
              val inclusive = source.readInt() != 0
              val saveState = source.readInt() != 0
              // A written route takes precedence: the route overload is used whenever popUpToRoute
              // was non-null, otherwise the id, with the same inclusive and save-state flags
              // either way.
              if (popUpToRoute != null) {
                  builder.setPopUpTo(popUpToRoute, inclusive, saveState)
              } else {
                  builder.setPopUpTo(popUpToId, inclusive, saveState)
              }
              // Each chained setter reads its argument only when it is called, so the animations
              // come out in the written order: enter, exit, pop-enter, pop-exit.
              return builder
                  .setEnterAnim(source.readInt())
                  .setExitAnim(source.readInt())
                  .setPopEnterAnim(source.readInt())
                  .setPopExitAnim(source.readInt())
                  .build()
          }
      }
  }
}
