package at.is24.mobile.nav

/**
 * Route path is "profile"; Offer lists "myprofile/drafts" as a deeplink.
 */
public data object MyProfile : Navigation.Route("profile")
