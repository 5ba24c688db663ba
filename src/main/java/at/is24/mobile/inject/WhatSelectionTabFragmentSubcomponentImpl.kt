package at.is24.mobile.inject

import androidx.lifecycle.ViewModelProvider

import at.is24.mobile.searchform.dialogs.what.WhatSelectionTabFragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector

import javax.inject.Provider

/**
 * The injector for a tab of the what-selection dialog: the parent's injector and the parent's view
 * model factory, which holds the dialog's WhatSelectionViewModel.
 */
class WhatSelectionTabFragmentSubcomponentImpl(
  @JvmField val dispatchingAndroidInjectorProvider: Provider<DispatchingAndroidInjector<Any>>,
  @JvmField val viewModelProviderFactoryProvider: Provider<ViewModelProvider.Factory>,
) : AndroidInjector<Any> {

  override fun inject(`input`: Any) {
    val fragment = input as WhatSelectionTabFragment
    DaggerFragment_MembersInjector.injectAndroidInjector(fragment, dispatchingAndroidInjectorProvider.get())
    fragment.factory = viewModelProviderFactoryProvider.get()
  }
}
