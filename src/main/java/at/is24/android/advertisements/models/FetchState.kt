package at.is24.android.advertisements.models

/** The outcome of an ad fetch. */
sealed class FetchState {
    data class Success(val value: Any) : FetchState()

    data object NotLoaded : FetchState()

    data object Failed : FetchState()
}
