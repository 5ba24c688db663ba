/*
 * Supplies values taken from one activity or fragment held by an InstanceFactory, and an integer
 * classId fixed at construction decides which value is returned. The companion create functions
 * each build an instance with its own classId. On every call, get() reads the held object again,
 * casts it to the type that classId expects, and returns either that object or something derived
 * from it.
 */
package at.is24.mobile.similar.inject

import androidx.lifecycle.lifecycleScope

import at.is24.mobile.contact.ContactActivity
import at.is24.mobile.coroutines.lifecycle.LifecycleManagedCoroutineScope
import at.is24.mobile.expose.activity.ExposeActivity
import at.is24.mobile.nav.Navigation.Route.Expose
import at.is24.mobile.resultlist.ui.ResultListFragment
import at.is24.mobile.similar.ui.SimilarPropertiesActivity

import dagger.internal.Factory
import dagger.internal.InstanceFactory

public class SimilarModule_CanHostLoginWallFactory(
  private val activityProvider: InstanceFactory<*>,
  private val classId: Int
) : Factory<Any> {

  /**
   * The module argument is dropped; only activityProvider and classId are kept.
   */
  public constructor(
    module: Any?,
    activityProvider: InstanceFactory<*>,
    classId: Int
  ) : this(activityProvider, classId)

  // Each classId provides a different binding from the bound activity or fragment.
  public override fun get(): Any = when (classId) {
      // Every branch casts the held object, so a mismatched object type throws ClassCastException.
      0 -> activityProvider.get() as SimilarPropertiesActivity
      1 -> {
        val activity = activityProvider.get() as ContactActivity
        // The referrer is read through an Intent extension that ContactActivity's companion brings
        // into scope.
        with(ContactActivity) { activity.intent.referrer }
      }
      2 -> (activityProvider.get() as ContactActivity).supportFragmentManager
      3 -> activityProvider.get() as ExposeActivity
      4 -> {
        val activity = activityProvider.get() as ExposeActivity
        // The !! throws NullPointerException when the intent carries no extras bundle.
        with(Expose) { activity.intent.extras!!.referrer }
      }
      5 -> (activityProvider.get() as ExposeActivity).supportFragmentManager
      6 -> {
        val activity = activityProvider.get() as ExposeActivity
        // A new scope wrapper is built on each get() call from the activity's lifecycleScope and
        // lifecycle.
        LifecycleManagedCoroutineScope(activity.lifecycleScope, activity.lifecycle)
      }
      // Both 3 and 7 return the ExposeActivity itself; any classId outside 0 to 7, including
      // negatives, falls to the else branch, which reads the search form view model from a
      // ResultListFragment.
      7 -> activityProvider.get() as ExposeActivity
      else -> (activityProvider.get() as
          ResultListFragment).viewModel.searchFormViewModel
    }

  /**
   * create maps to classId 3, create1 to 4, create2 to 5, create3 to 6 and create4 to 7.
   */
  public companion object {
    @JvmStatic
    public fun create(module: Any?, activityProvider: InstanceFactory<*>): SimilarModule_CanHostLoginWallFactory =
        SimilarModule_CanHostLoginWallFactory(module, activityProvider, 3)

    @JvmStatic
    public fun create1(module: Any?, activityProvider: InstanceFactory<*>): SimilarModule_CanHostLoginWallFactory =
        SimilarModule_CanHostLoginWallFactory(module, activityProvider, 4)

    @JvmStatic
    public fun create2(module: Any?, activityProvider: InstanceFactory<*>): SimilarModule_CanHostLoginWallFactory =
        SimilarModule_CanHostLoginWallFactory(module, activityProvider, 5)

    @JvmStatic
    public fun create3(module: Any?, activityProvider: InstanceFactory<*>): SimilarModule_CanHostLoginWallFactory =
        SimilarModule_CanHostLoginWallFactory(module, activityProvider, 6)

    @JvmStatic
    public fun create4(module: Any?, activityProvider: InstanceFactory<*>): SimilarModule_CanHostLoginWallFactory =
        SimilarModule_CanHostLoginWallFactory(module, activityProvider, 7)
  }
}
