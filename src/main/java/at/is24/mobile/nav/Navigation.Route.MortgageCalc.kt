package at.is24.mobile.nav

/**
 * Has one deeplink path, different from its route path "mortgagecalc".
 */
public data object MortgageCalc : Navigation.Route(
    path = "mortgagecalc",
    deeplinkPaths = listOf("immobilienfinanzierung/finanzierungsrechner")
)
