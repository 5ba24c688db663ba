package at.is24.mobile.auth.navigation

// Reports a successful login to the wrapped callback.
public class SimpleLoginNavigatorNavigateToLoginCallback(private val loginSuccessCallback: (Boolean) -> Unit) : () -> Unit {
  /**
   * Only ever passes true; a failed or cancelled login is not signalled through this class.
   */
  override fun invoke() {
    loginSuccessCallback(true)
  }
}
