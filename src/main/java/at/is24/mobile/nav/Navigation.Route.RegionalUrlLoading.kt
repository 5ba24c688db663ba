package at.is24.mobile.nav

/**
 * Deeplinks cover one to six segments after "regional"; for example, regional/a/b matches the
 * second.
 */
public data object RegionalUrlLoading : Navigation.Route(
    path = "regional",
    deeplinkPaths = listOf(
        "regional/{param1}",
        "regional/{param1}/{param2}",
        "regional/{param1}/{param2}/{param3}",
        "regional/{param1}/{param2}/{param3}/{param4}",
        "regional/{param1}/{param2}/{param3}/{param4}/{param5}",
        "regional/{param1}/{param2}/{param3}/{param4}/{param5}/{param6}"
    )
)
