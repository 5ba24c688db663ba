/*
 * Constants for login analytics: one screen view for the login page, plus events for logout,
 * successful login and failed login. The last two differ only in their final argument.
 */
package at.is24.mobile.auth.reporting;

import at.is24.mobile.common.reporting.ReportingEvent;
import at.is24.mobile.common.reporting.ReportingViewEvent;

public abstract class LoginReportingEvent {
    public static final ReportingViewEvent LOGIN = new ReportingViewEvent("sso/login");
    public static final ReportingEvent LOGOUT = new ReportingEvent("logout", "sso", "logout");
    public static final ReportingEvent LOGIN_SUCCESS = new ReportingEvent("sso/login", "sso", "login", "okta");
    public static final ReportingEvent LOGIN_FAILED = new ReportingEvent("sso/login", "sso", "login", "failed");
}
