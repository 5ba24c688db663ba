package at.is24.android.advertisements.ui

import android.content.Context

/**
 * Creates a new `GoogleAdView` instance each time it is invoked.
 */
internal val googleAdViewFactory: (Context) -> GoogleAdView = { context: Context ->
    GoogleAdView(context, null)
}
