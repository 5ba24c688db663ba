package at.is24.mobile.util

import android.app.Application
import android.content.res.Resources

import androidx.core.app.NotificationManagerCompat

import dagger.internal.Factory

import javax.inject.Provider

class TimeOfDayGreeter_Factory(
  private val resourcesProvider: Provider<*>,
  private val classId: Int
) : Factory<Any> {
  /**
   * 0 builds from Resources and any other id from Application; a provider of the wrong type throws
   * ClassCastException.
   */
  override fun get(): Any = when (classId) {
    0 -> TimeOfDayGreeter(resourcesProvider.get() as Resources)
    else -> NotificationManagerCompat(resourcesProvider.get() as Application)
  }
}
