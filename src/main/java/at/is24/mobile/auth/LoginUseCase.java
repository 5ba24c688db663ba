package at.is24.mobile.auth;

/**
 * Auth mechanism specific implementation
 */
public interface LoginUseCase
{
}
