package at.is24.mobile.nav

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelable so More can store an action in a route's Bundle.
 */
public sealed class MoreAction : Parcelable {

    @Parcelize
    public data object ChangeLanguage : MoreAction()

    @Parcelize
    public data class Login(val nextScreenAfterLogin: String?) : MoreAction()

    @Parcelize
    public data object OpenStore : MoreAction()
}
