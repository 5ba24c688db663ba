/*
 * Returns the object from activityProvider, cast to one of two concrete types chosen by classId.
 */
package at.is24.mobile.lastseen.inject

import at.is24.mobile.lastseen.LastSeenActivity
import at.is24.mobile.search.dispatching.SearchFormDispatcherImpl
import dagger.internal.Factory
import javax.inject.Provider

class LastSeenModule_CanHostLoginWallFactory(
   val activityProvider: Provider<*>,
   val classId: Int
): Factory<Any> {
   override fun get(): Any {
      var instance: Any? = null
      // A classId of 0 expects a LastSeenActivity, and any other value expects a
      // SearchFormDispatcherImpl; a mismatched object makes the cast throw.
      when(classId) {
         0 -> {
            instance = activityProvider.get() as LastSeenActivity
         }
         else ->{
             instance = activityProvider.get() as SearchFormDispatcherImpl
         }
      }
      return instance!!;
   }

}
