/*
 * Declares fetching one ad Model, with its FetchState delivered to a callback, and preloading a
 * list of models.
 */
package at.is24.android.advertisements

import de.is24.mobile.advertisement.matryoshka.core.model.FetchState
import de.is24.mobile.advertisement.matryoshka.core.model.Model

interface CachedAdvertisementManager {
  fun fetch(
    advertisementModelKey: Model,
    callbackFunction: (FetchState) -> Unit,
  )

  fun preload(adModel: List<Model>)
}
