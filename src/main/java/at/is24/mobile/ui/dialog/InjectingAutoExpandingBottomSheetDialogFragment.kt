/*
 * Bottom sheet dialog fragment that gets its dependencies from Dagger Android when it attaches and
 * acts as the injector for its own children.
 */
package at.is24.mobile.ui.dialog

import android.content.Context
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

open class InjectingAutoExpandingBottomSheetDialogFragment : AutoExpandingBottomSheetDialogFragment, HasAndroidInjector {

  @Inject
  lateinit var androidInjector: AndroidInjector<Any>

  override fun androidInjector() = androidInjector

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach, so the injected fields are set before any superclass
    // attach logic uses them.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  /**
   * Fragments need a no-argument constructor to be recreated. This one delegates with a fixed
   * initial state of 3.
   */
  constructor() : super(3)
  constructor(initialState: Int) : super(initialState)
}
