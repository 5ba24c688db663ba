/*
 * Builds a new object on every get(), choosing its type by classId.
 */
package at.is24.mobile.inject

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import at.is24.mobile.android.ui.fragment.dialog.RateMeDialogPresenter
import dagger.internal.Factory
import javax.inject.Provider

// Shared factory: classId 0 builds a ViewModelFactory, any other value a RateMeDialogPresenter
class ViewModelFactory_Factory(
  private val providerProvider: Provider<*>,
  private val classId: Int
) : Factory<Any> {
  @Suppress("UNCHECKED_CAST")
  override fun get(): Any {
    return when (classId) {
      // Here the provider is passed on without being resolved.
      0 -> ViewModelFactory(providerProvider as Provider<Any>)
      else -> {
        // Resolved immediately; anything other than SharedPreferences makes this cast throw
        // ClassCastException.
        val preferences = providerProvider.get() as SharedPreferences
        RateMeDialogPresenter(preferences)
      }
    }
  }
}
