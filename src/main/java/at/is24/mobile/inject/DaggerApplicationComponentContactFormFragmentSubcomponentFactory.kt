/*
 * Builds a per-fragment injector for one of three fragment types chosen by classId, linking it to
 * the application component and to a parent activity subcomponent. create casts the input to the
 * expected fragment type, casts the stored parent to the type its branch needs, and passes both
 * into a new subcomponent. Id 0 expects a ContactFormFragment, id 1 a LoginWallFragment, and every
 * other id, negatives included, a RateMeDialogFragment.
 */
package at.is24.mobile.inject

import at.is24.mobile.contact.ContactFormFragment
import at.is24.mobile.dialogs.RateMeDialogFragment
import at.is24.mobile.profile.loginwall.LoginWallFragment

import dagger.android.AndroidInjector

import javax.inject.Provider

@Suppress("UNCHECKED_CAST")
class ContactFormFragmentSubcomponentFactory(
  val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  val contactActivitySubcomponentImpl: AndroidInjector<*>,
  val classId: Int
) : AndroidInjector.Factory<Any> {
  override fun create(`input`: Any): AndroidInjector<Any> {
    when (classId) {
      0 -> {
        // The cast makes a wrong input type throw ClassCastException before any subcomponent is
        // built.
        val `fragment`: ContactFormFragment = `input` as ContactFormFragment
        return ContactFormFragmentSubcomponentImpl(
          applicationComponentImpl,
          contactActivitySubcomponentImpl as ContactActivitySubcomponentImpl,
        )
      }
      1 -> {
        val `fragment`: LoginWallFragment = `input` as LoginWallFragment
        // Id 0 needs the contact activity's subcomponent as parent, the other ids the overview
        // gallery's, so a parent that is the wrong type fails here.
        val overviewGalleryActivitySubcomponentImpl =
          contactActivitySubcomponentImpl as OverviewGalleryActivitySubcomponentImpl
        return LoginWallFragmentSubcomponentImpl(
          applicationComponentImpl,
          Provider { overviewGalleryActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject() },
        )
      }
      else -> {
        val `fragment`: RateMeDialogFragment = `input` as RateMeDialogFragment
        val overviewGalleryActivitySubcomponentImpl =
          contactActivitySubcomponentImpl as OverviewGalleryActivitySubcomponentImpl
        return RateMeDialogFragmentSubcomponentImpl(
          applicationComponentImpl,
          Provider { overviewGalleryActivitySubcomponentImpl.dispatchingAndroidInjectorOfObject() },
        )
      }
    }
  }
}
