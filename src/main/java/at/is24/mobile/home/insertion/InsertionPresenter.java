/*
 * Holds a user data repository and a reporting sink for a presenter, storing both as given and
 * adding no behaviour.
 */
package at.is24.mobile.home.insertion;

import at.is24.mobile.common.reporting.Reporting;
import at.is24.mobile.user.UserDataRepository;

public final class InsertionPresenter {
    public final UserDataRepository userDataRepository;
    public final Reporting reporting;

    public InsertionPresenter(UserDataRepository userDataRepository, Reporting reporting) {
        this.userDataRepository = userDataRepository;
        this.reporting = reporting;
    }
}
