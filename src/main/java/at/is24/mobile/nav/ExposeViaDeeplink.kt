package at.is24.mobile.nav

/**
 * Its own prefix keeps its extras apart from Expose; also matches screen/expose/{exposeId}.
 */
data object ExposeViaDeeplink : ExposeRoute(
  route = "expose/{exposeId}?exposeReferrer={exposeReferrer}",
  prefix = "exposeViaDeeplink",
  additionalDeeplinks = listOf("screen/expose/{exposeId}"),
)
