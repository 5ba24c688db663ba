// Stand-in for the in-house ad library "matryoshka" (not served; ads are a service not rebuilt).
package de.is24.mobile.advertisement.matryoshka.core.request

import de.is24.mobile.advertisement.matryoshka.core.model.Model

interface RequestFactory {
    fun create(model: Model): Request
}
