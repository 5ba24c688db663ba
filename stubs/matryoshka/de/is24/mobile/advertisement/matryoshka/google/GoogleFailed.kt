// Stand-in for the in-house ad library "matryoshka" (not served; ads are a service not rebuilt).
package de.is24.mobile.advertisement.matryoshka.google

import de.is24.mobile.advertisement.matryoshka.core.content.Failed

/** exception is the ads SDK's load error (LoadAdError). */
class GoogleFailed(model: GoogleModel, val exception: Any) : Failed(model)
