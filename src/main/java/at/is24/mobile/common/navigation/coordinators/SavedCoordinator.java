/*
 * Navigation coordinator for saved items that adds nothing of its own to ResultListCoordinator. It
 * hands all seven collaborators to the superclass constructor and then rejects a null for any of
 * them.
 */
package at.is24.mobile.common.navigation.coordinators;

import at.is24.mobile.auth.LoginUseCase;
import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.expose.activity.ExposeDetailsTransitionCache;
import at.is24.mobile.nav.Navigator;
import at.is24.mobile.nav.bottomnavigation.BottomNavigation;
import at.is24.mobile.profile.base.loginwall.UserFeatureAllowanceChecker;

import com.valmelix.chameleon.Chameleon;

import kotlin.LazyKt__LazyKt;

public final class SavedCoordinator extends ResultListCoordinator {
    /**
     * The parameter order must match the superclass constructor exactly, since every argument is
     * passed through unchanged.
     */
    public SavedCoordinator(Navigator navigator, BottomNavigation bottomNavigation, Reporting reporting, ExposeDetailsTransitionCache transitionCache, Chameleon chameleon, LoginUseCase loginUseCase, UserFeatureAllowanceChecker userFeatureAllowanceChecker) {
        super(navigator, bottomNavigation, reporting, transitionCache, chameleon, loginUseCase, userFeatureAllowanceChecker);
        // These null checks run only after super has already received the arguments, so a null
        // reaches the superclass constructor first; each check throws naming the offending
        // parameter.
        LazyKt__LazyKt.checkNotNullParameter(navigator, "navigator");
        LazyKt__LazyKt.checkNotNullParameter(bottomNavigation, "bottomNavigation");
        LazyKt__LazyKt.checkNotNullParameter(reporting, "reporting");
        LazyKt__LazyKt.checkNotNullParameter(transitionCache, "transitionCache");
        LazyKt__LazyKt.checkNotNullParameter(chameleon, "chameleon");
        LazyKt__LazyKt.checkNotNullParameter(loginUseCase, "loginUseCase");
        LazyKt__LazyKt.checkNotNullParameter(userFeatureAllowanceChecker, "userFeatureAllowanceChecker");
    }
}
