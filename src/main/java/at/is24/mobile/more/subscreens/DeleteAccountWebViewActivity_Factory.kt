/*
 * Supplies a DeleteAccountWebViewActivity by returning whatever instance the wrapped provider
 * yields, without constructing one itself.
 */
package at.is24.mobile.more.subscreens

import dagger.internal.Factory
import javax.inject.Provider

public class DeleteAccountWebViewActivity_Factory(
  private val activityProvider: Provider<DeleteAccountWebViewActivity>,
) : Factory<DeleteAccountWebViewActivity> {
  public override fun `get`(): DeleteAccountWebViewActivity = activityProvider.`get`()
}
