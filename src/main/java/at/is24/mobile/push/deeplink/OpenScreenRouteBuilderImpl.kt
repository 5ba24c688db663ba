/*
 * Maps an "openscreen" target string and its data map to a navigation route. Each known target
 * matches exactly one branch. Only the "expose" and "login" branches read the data map. An expose
 * target without a usable id, or any unknown target, logs an error and falls back to Home, so the
 * caller always gets a route.
 */
package at.is24.mobile.push.deeplink

import at.is24.mobile.domain.expose.ExposeId
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.Navigation
import at.is24.mobile.nav.OpenScreenRouteBuilder

public class OpenScreenRouteBuilderImpl : OpenScreenRouteBuilder {
    override fun getRouteForTarget(openScreen: String, data: Map<String, Any>): Navigation.Route {
        // Matching is exact and case-sensitive, so "Home" falls to the else branch. "savedtabs"
        // opens Saved with no start page, while "shortlist" and "savedsearch" each pick one.
        // "login" passes nextscreen_id only when it is a String and null otherwise.
        return when (openScreen) {
            "home" -> Navigation.Route.Home;
            "offer" -> Navigation.Route.Offer.createRoute(Navigation.Route.Offer.OfferPage.PRIVATE);
            "offer_expert" -> Navigation.Route.Offer.createRoute(Navigation.Route.Offer.OfferPage.EXPERT);
            "search" -> Navigation.Route.SearchForm;
            "resultlist" -> Navigation.Route.Resultlist;
            "expose" -> {
                // The safe cast means an expose_id of any other type, such as a number, counts as
                // absent and leads to Home.
                val expose = (data["expose_id"] as? String)?.let(::ExposeId);
                if (expose != null) {
                    Navigation.Route.Expose.createRoute(
                        expose,
                        ExposeReferrer.Deeplink.INSTANCE,
                    );
                } else {
                    Logger.e("no expose_id in data map: $data");
                    Navigation.Route.Home;
                }
            }

            "shortlist" -> Navigation.Route.Saved.createRoute(startPage = Navigation.Route.Saved.SavedStartPage.Shortlist);
            "contacted" -> Navigation.Route.Contacted;
            "lastseen" -> Navigation.Route.LastSeen;
            "savedsearch" -> Navigation.Route.Saved.createRoute(startPage = Navigation.Route.Saved.SavedStartPage.SavedSearches);
            "savedtabs" -> Navigation.Route.Saved;
            "more" -> Navigation.Route.More;
            "login" -> Navigation.Route.More.createRoute(
                Navigation.Route.More.MoreAction.Login(nextScreenAfterLogin = data["nextscreen_id"] as? String),
            );

            "store" -> Navigation.Route.More.createRoute(
                Navigation.Route.More.MoreAction.OpenStore,
            );

            "languagechange" -> Navigation.Route.More.createRoute(
                Navigation.Route.More.MoreAction.ChangeLanguage,
            );

            "onboarding" -> Navigation.Route.Onboarding;
            "mortgagecalc" -> Navigation.Route.MortgageCalc;
            else -> {
                // The exception is created only so that it is logged, not thrown, and the user
                // lands on Home.
                Logger.w(IllegalStateException("No explicit route defined for '$openScreen'"));
                Navigation.Route.Home;
            }
        }
        ;
    }
}
