// Stand-in for the in-house ad library "matryoshka" (not served; ads are a service not rebuilt).
package de.is24.mobile.advertisement.matryoshka.google

import de.is24.mobile.advertisement.matryoshka.core.Size
import de.is24.mobile.advertisement.matryoshka.core.model.Model

interface GoogleModel : Model {
    val unitId: String
    val url: String
    val targeting: Map<String, String>
    val sizes: List<Size>
    fun requestOptions(): GoogleRequestOptions
}
