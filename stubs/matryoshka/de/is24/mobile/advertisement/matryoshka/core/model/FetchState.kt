// Stand-in for the in-house ad library "matryoshka" (not served; ads are a service not rebuilt).
package de.is24.mobile.advertisement.matryoshka.core.model

import de.is24.mobile.advertisement.matryoshka.core.content.Result

sealed class FetchState {
    object NotLoaded : FetchState()
    data class Success(val result: Result) : FetchState()
    data class Failed(val result: Result) : FetchState()
}
