/*
 * Exposes ViewModelBindingModule.provideViewModelFactory as a Factory: get() resolves the provider
 * map through providersProvider at call time and passes it to the module, while the static
 * companion function does the same with a map already in hand.
 */
package at.is24.mobile.inject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import dagger.internal.Factory
import javax.inject.Provider

class ViewModelBindingModule_ProvideViewModelFactoryFactory(
  private val module: ViewModelBindingModule,
  private val providersProvider: Provider<MutableMap<Class<out ViewModel>, Provider<ViewModel>>>
) : Factory<ViewModelProvider.Factory> {
  override fun get(): ViewModelProvider.Factory {
    // Every get() builds a new AppViewModelFactory.
    return module.provideViewModelFactory(providersProvider.get())
  }

  companion object {
    @JvmStatic
    fun provideViewModelFactory(
      module: ViewModelBindingModule,
      providers: MutableMap<Class<out ViewModel>, Provider<ViewModel>>
    ): ViewModelProvider.Factory {
      return module.provideViewModelFactory(providers)
    }
  }
}
