/*
 * Dagger Factory that builds a new TimeOfDayGreeter on each get, fetching Resources from its
 * provider at that moment.
 */
package at.is24.mobile.util

import android.content.res.Resources

import dagger.internal.Factory

import javax.inject.Provider

class TimeOfDayGreeter_Factory(
  private val resourcesProvider: Provider<Resources>
) : Factory<TimeOfDayGreeter> {
  /**
   * Builds a greeter from the provided Resources.
   */
  override fun get(): TimeOfDayGreeter = TimeOfDayGreeter(resourcesProvider.get())
}
