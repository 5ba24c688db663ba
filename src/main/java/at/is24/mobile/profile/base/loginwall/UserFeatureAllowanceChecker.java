/*
 * Declares contact-request access decisions for an expose. Allowance can be looked up from an
 * expose or from its required features, either once or as a Flow. Two boolean checks decide
 * whether guarding applies, and the wall is shown or a request guarded through a CanHostLoginWall
 * host.
 */
package at.is24.mobile.profile.base.loginwall;

import at.is24.mobile.domain.expose.BaseExpose;
import at.is24.mobile.domain.expose.Expose;
import at.is24.mobile.nav.login.LoginWallSource;
import at.is24.mobile.domain.expose.type.RequiredFeatures;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.Flow;

/**
 * Decides whether a contact request needs the login or plus wall first.
 */
public interface UserFeatureAllowanceChecker {
    ContactFeatureAllowance getContactFeatureAllowanceForExpose(Expose expose);

    ContactFeatureAllowance getContactFeatureAllowanceForRequiredFeatures(RequiredFeatures requiredFeatures);

    Flow<ContactFeatureAllowance> getContactFeatureAllowanceForExposeFlow(BaseExpose expose);

    void showWall(CanHostLoginWall canHostLoginWall, BaseExpose expose, LoginWallSource source);

    void guardContactRequest(CanHostLoginWall canHostLoginWall, BaseExpose expose, LoginWallSource source, Function0<Unit> onAllowed);

    boolean shouldGuardContactRequest(BaseExpose expose);

    boolean shouldGuardWithPlusFeatures(RequiredFeatures requiredFeatures);

    /**
     * The Flow's element type is unspecified, so callers can react to its emissions but cannot
     * read a typed status from them.
     */
    Flow<?> userStatusChangedFlow();
}
