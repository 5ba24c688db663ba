package at.is24.mobile.shortlist.ui.compose

import at.is24.mobile.common.navigation.login.LoginSource
import at.is24.mobile.shortlist.ShortlistComposeFragmentInteractions

/**
 * Click action on the shortlist content: [classId] 0 opens the search form, any other value opens the login.
 */
class ShortlistContentClickAction(
    private val receiver: ShortlistComposeFragmentInteractions,
    private val classId: Int,
) : () -> Unit {

    override operator fun invoke() {
        // Any classId other than 0, negatives included, falls through to login.
        when (classId) {
            0 -> {
                receiver.fragment.viewModel.navigator.navigateToSearchForm()
            }
            else -> {
                // The empty callback means this action adds no follow-up after login.
                receiver.fragment.viewModel.navigator
                    .navigateToLogin(LoginSource("shortlist")) { }
            }
        }
    }
}
