package at.is24.mobile.nav

/**
 * Fixed route "componentsViewer" without placeholders, so it takes no arguments.
 */
data object ComponentsViewer : Navigation.Route("componentsViewer")
