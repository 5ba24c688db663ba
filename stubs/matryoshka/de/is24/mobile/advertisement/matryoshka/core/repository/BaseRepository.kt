// Stand-in for the in-house ad library "matryoshka" (not served; ads are a service not rebuilt).
package de.is24.mobile.advertisement.matryoshka.core.repository

import androidx.lifecycle.LifecycleOwner
import de.is24.mobile.advertisement.matryoshka.core.request.RequestFactory
import de.is24.mobile.advertisement.matryoshka.core.request.RequestLoader

/** Holds the request factory and loader; the stand-in Manager sends no request through them. */
class BaseRepository(val factory: RequestFactory, val loader: RequestLoader, val owner: LifecycleOwner) {
    fun clear() {}
}
