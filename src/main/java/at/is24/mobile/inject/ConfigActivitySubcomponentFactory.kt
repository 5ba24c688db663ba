/*
 * Builds dagger.android injectors for many activity, fragment, dialog and receiver types from one
 * factory class, choosing the target by the integer classID fixed at construction.
 * StepFragmentSubcomponentFactoryProvider and SubcomponentFactoryProvider create instances with a
 * chosen classID, and dagger.android later calls create with the object to be injected. create
 * first casts that object to the type tied to the id, so a mismatched pairing fails with
 * ClassCastException before any subcomponent is built. It then returns a new subcomponent
 * implementation bound to the application component. Several ids share one implementation class
 * and are told apart by a second integer.
 */
package at.is24.mobile.inject

import at.is24.mobile.android.ui.activity.KillScreenActivity
import at.is24.mobile.contact.ContactActivity
import at.is24.mobile.deeplink.DeepLinkReceiver
import at.is24.mobile.contact.calling.CallPopupEmailDialogFragment
import at.is24.mobile.expose.ExposeGalleryModule
import at.is24.mobile.expose.ExposeOverviewGalleryModule
import at.is24.mobile.expose.activity.children.ExposeChildrenActivity
import at.is24.mobile.expose.activity.fullscreengallery.ExposeGalleryActivity
import at.is24.mobile.expose.activity.map.ExposeMapActivity
import at.is24.mobile.expose.activity.overviewgallery.OverviewGalleryActivity
import at.is24.mobile.expose.ui.FraudDialogFragment
import at.is24.mobile.finance.affordability.AffordabilityFragment
import at.is24.mobile.finance.calculator.MortgageCalculatorComposeActivity
import at.is24.mobile.finance.calculator.fragments.Step0LoadingFragment
import at.is24.mobile.finance.calculator.fragments.Step1AdditionalCostsFragment
import at.is24.mobile.finance.calculator.fragments.Step1MortgageCalculatorFragment
import at.is24.mobile.finance.calculator.fragments.Step2AskPropertyFragment
import at.is24.mobile.finance.promo.FinancePromoFragment
import at.is24.mobile.locationsearch.SingleLocationSearchActivity
import at.is24.mobile.more.ConfigActivity
import at.is24.mobile.more.FeedbackActivity
import at.is24.mobile.more.LicenseTextActivity
import at.is24.mobile.more.NotificationSettingsActivity
import at.is24.mobile.more.subscreens.DeleteAccountWebViewActivity
import at.is24.mobile.offer.mylistings.signedin.MyListingWebViewActivity
import at.is24.mobile.profile.ui.MyProfileActivity
import at.is24.mobile.push.search.fulfillment.SearchNotificationDismissedReceiver
import at.is24.mobile.resultlist.regionaldeeplink.RegionalUrlDeeplinkLoadingFragment
import at.is24.mobile.similar.ui.SimilarPropertiesActivity
import at.is24.mobile.webview.SimpleWebViewActivity

import dagger.android.AndroidInjector

// Creates the injector for the given instance; classID selects the target type.
public class ConfigActivitySubcomponentFactory(
  public val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  public val classID: Int,
) : AndroidInjector.Factory<Any> {

  public constructor(
    applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
    injector: AndroidInjector<*>?,
    classID: Int,
  ) : this(applicationComponentImpl, classID)

  /**
   * Because classID never changes, every create call on one factory takes the same branch and
   * returns a newly built subcomponent; nothing is cached. Every branch passes the same
   * applicationComponentImpl, so all injectors built here are tied to one application component.
   */
  public override fun create(instance: Any): AndroidInjector<Any> = when (classID) {
    0 -> {
      // The cast's value is discarded, so it serves only as a runtime type check: handing id 0
      // anything but a ConfigActivity throws ClassCastException instead of building an injector
      // for the wrong type.
      instance as ConfigActivity
      // ConfigActivitySubcomponentImpl serves fourteen ids here and tells them apart only by its
      // second argument. For example, classID 14 with a KillScreenActivity yields
      // ConfigActivitySubcomponentImpl(..., 8), and classID 30 with a DeepLinkReceiver yields the
      // one with 14.
      ConfigActivitySubcomponentImpl(applicationComponentImpl, 0)
    }
    1 -> {
      instance as AffordabilityFragment
      AffordabilityFragmentSubcomponentImpl(applicationComponentImpl)
    }
    2 -> {
      instance as CallPopupEmailDialogFragment
      ConfigActivitySubcomponentImpl(applicationComponentImpl, 1)
    }
    3 -> {
      // Unlike the bare casts, this cast's result is kept and the subcomponent receives the
      // ContactActivity instance itself. Cases 10, 11, 12, 18, 20 and 23 do the same with their
      // own activity types.
      val activity = instance as ContactActivity
      ContactActivitySubcomponentImpl(applicationComponentImpl, activity)
    }
    4 -> {
      instance as DeleteAccountWebViewActivity
      // DeleteAccountWebViewActivity here, MyListingWebViewActivity at 17 and
      // SimpleWebViewActivity at 24 all get SimpleWebViewActivitySubcomponentImpl with no extra
      // argument. Past the cast, nothing distinguishes which of the three was injected.
      SimpleWebViewActivitySubcomponentImpl(applicationComponentImpl)
    }
    5 -> {
      instance as FraudDialogFragment
      ConfigActivitySubcomponentImpl(applicationComponentImpl, 2)
    }
    6 -> {
      instance as FraudDialogFragment
      ConfigActivitySubcomponentImpl(applicationComponentImpl, 3)
    }
    7 -> {
      instance as FraudDialogFragment
      ConfigActivitySubcomponentImpl(applicationComponentImpl, 4)
    }
    8 -> {
      instance as FraudDialogFragment
      ConfigActivitySubcomponentImpl(applicationComponentImpl, 5)
    }
    9 -> {
      instance as FraudDialogFragment
      ConfigActivitySubcomponentImpl(applicationComponentImpl, 6)
    }
    10 -> {
      val activity = instance as ExposeChildrenActivity
      ExposeChildrenActivitySubcomponentImpl(applicationComponentImpl, activity)
    }
    11 -> {
      val activity = instance as ExposeGalleryActivity
      // A new ExposeGalleryModule is constructed on each create call and passed in together with
      // the activity. Case 20 does the same with a new ExposeOverviewGalleryModule.
      ExposeGalleryActivitySubcomponentImpl(applicationComponentImpl, ExposeGalleryModule(), activity)
    }
    12 -> {
      val activity = instance as ExposeMapActivity
      ExposeMapActivitySubcomponentImpl(applicationComponentImpl, activity)
    }
    13 -> {
      instance as FeedbackActivity
      ConfigActivitySubcomponentImpl(applicationComponentImpl, 7)
    }
    14 -> {
      instance as KillScreenActivity
      ConfigActivitySubcomponentImpl(applicationComponentImpl, 8)
    }
    15 -> {
      instance as LicenseTextActivity
      ConfigActivitySubcomponentImpl(applicationComponentImpl, 9)
    }
    16 -> {
      instance as MortgageCalculatorComposeActivity
      // This activity shares Step0LoadingFragmentSubcomponentImpl with the step fragments, marked
      // by 1. Step0LoadingFragment (26) uses 0, ids 27 and 28 use 2 and 3, the else branch uses 4
      // and FinancePromoFragment (31) uses 10.
      Step0LoadingFragmentSubcomponentImpl(applicationComponentImpl, 1)
    }
    17 -> {
      instance as MyListingWebViewActivity
      SimpleWebViewActivitySubcomponentImpl(applicationComponentImpl)
    }
    18 -> {
      val activity = instance as MyProfileActivity
      MyProfileActivitySubcomponentImpl(applicationComponentImpl, activity)
    }
    19 -> {
      instance as NotificationSettingsActivity
      ConfigActivitySubcomponentImpl(applicationComponentImpl, 10)
    }
    20 -> {
      val activity = instance as OverviewGalleryActivity
      OverviewGalleryActivitySubcomponentImpl(applicationComponentImpl, ExposeOverviewGalleryModule(), activity)
    }
    21 -> {
      instance as RegionalUrlDeeplinkLoadingFragment
      ConfigActivitySubcomponentImpl(applicationComponentImpl, 11)
    }
    22 -> {
      instance as SearchNotificationDismissedReceiver
      ConfigActivitySubcomponentImpl(applicationComponentImpl, 12)
    }
    23 -> {
      val activity = instance as SimilarPropertiesActivity
      SimilarPropertiesActivitySubcomponentImpl(applicationComponentImpl, activity)
    }
    24 -> {
      instance as SimpleWebViewActivity
      SimpleWebViewActivitySubcomponentImpl(applicationComponentImpl)
    }
    25 -> {
      instance as SingleLocationSearchActivity
      SingleLocationSearchActivitySubcomponentImpl(applicationComponentImpl)
    }
    26 -> {
      instance as Step0LoadingFragment
      Step0LoadingFragmentSubcomponentImpl(applicationComponentImpl, 0)
    }
    27 -> {
      instance as Step1AdditionalCostsFragment
      Step0LoadingFragmentSubcomponentImpl(applicationComponentImpl, 2)
    }
    28 -> {
      instance as Step1MortgageCalculatorFragment
      Step0LoadingFragmentSubcomponentImpl(applicationComponentImpl, 3)
    }
    // Id 30 is reached from SubcomponentFactoryProvider's id 30 and id 31 from
    // StepFragmentSubcomponentFactoryProvider's id 7; both providers pass the number straight
    // through.
    30 -> {
      instance as DeepLinkReceiver
      ConfigActivitySubcomponentImpl(applicationComponentImpl, 14)
    }
    31 -> {
      instance as FinancePromoFragment
      Step0LoadingFragmentSubcomponentImpl(applicationComponentImpl, 10)
    }
    else -> {
      // Any classID outside 0 to 28 and not 30 or 31 lands here (29 is Step2AskPropertyFragment's). An unknown id therefore shows up as a
      // ClassCastException, unless the instance happens to be a Step2AskPropertyFragment.
      instance as Step2AskPropertyFragment
      Step0LoadingFragmentSubcomponentImpl(applicationComponentImpl, 4)
    }
  }
}
