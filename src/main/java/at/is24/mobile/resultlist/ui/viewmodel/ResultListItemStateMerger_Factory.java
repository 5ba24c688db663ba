/*
 * Creates a ResultListItemStateMerger for dependency injection, passing in the Chameleon that the
 * stored provider returns.
 */
package at.is24.mobile.resultlist.ui.viewmodel;

import com.valmelix.chameleon.Chameleon;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultListItemStateMerger_Factory implements Factory {
  public final Provider<Chameleon> chameleonProvider;

  public ResultListItemStateMerger_Factory(Provider<Chameleon> chameleonProvider) {
    this.chameleonProvider = chameleonProvider;
  }

  @Override
  public final Object get() {
    // Nothing is cached here, so every call constructs a new merger.
    return new ResultListItemStateMerger(chameleonProvider.get());
  }
}
