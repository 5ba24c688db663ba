// Stand-in for the in-house ad library "matryoshka" (not served; ads are a service not rebuilt).
package de.is24.mobile.advertisement.matryoshka.core.content

import de.is24.mobile.advertisement.matryoshka.core.model.Model

/** A slot without an ad; the stand-in answers every request with one. */
open class Failed(override val model: Model) : Result
