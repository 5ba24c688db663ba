/*
 * Creates a new WhatSelectionViewModel on every get call and passes it the current background
 * dispatcher from its provider. No instance is kept between calls.
 */
package at.is24.mobile.search

import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.searchform.dialogs.what.WhatSelectionViewModel

import dagger.internal.Factory

import javax.inject.Provider

class `SearchFormModule_ProvideViewModel_ProvideWhatSelectionViewModel$feature_search_form_releaseFactory`(
    val module: SearchFormModule.ProvideViewModel,
    val backgroundDispatcherProvider: Provider<BackgroundDispatcherProvider>,
) : Factory<WhatSelectionViewModel> {

    override fun get(): WhatSelectionViewModel = WhatSelectionViewModel(backgroundDispatcherProvider.get())
}
