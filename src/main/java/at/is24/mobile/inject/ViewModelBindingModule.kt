/*
 * Supplies the app's ViewModelProvider.Factory: provideViewModelFactory wraps an injected map from
 * ViewModel class to Provider, and each create call looks up the requested class there and returns
 * that provider's get() result.
 */
package at.is24.mobile.inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
class ViewModelBindingModule {
  class AppViewModelFactory(val providers: Map<Class<out ViewModel>, Provider<ViewModel>>) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      val viewModelProvider = try {
        providers[modelClass] as Provider<T>
      } catch (ex: ClassCastException) {
        throw IllegalStateException("Wrong provider type registered for ViewModel type $modelClass")
      }
      // A null from get() becomes an IllegalArgumentException that names the class.
      return requireNotNull(viewModelProvider.get()) { "Provider for $modelClass returned null" }
    }

    /**
     * Extras are ignored, so both overloads resolve through the same map.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = create(modelClass)
  }

  @Provides
  fun provideViewModelFactory(providers: MutableMap<Class<out ViewModel>, Provider<ViewModel>>): ViewModelProvider.Factory {
    return AppViewModelFactory(providers)
  }
}
