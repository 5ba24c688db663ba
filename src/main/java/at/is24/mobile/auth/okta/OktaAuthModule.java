package at.is24.mobile.auth.okta;

/**
 * Login relating module for dependency injection.
 */
public final class OktaAuthModule
{
}
