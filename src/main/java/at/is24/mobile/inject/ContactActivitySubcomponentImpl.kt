package at.is24.mobile.inject

import at.is24.mobile.contact.ContactActivity
import at.is24.mobile.contact.ContactFormFragment

import com.google.common.collect.ImmutableMap

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.internal.Provider

/**
 * One instance is created for each ContactActivity being injected. It owns the injector factory
 * for the contact form the activity hosts; everything else is read from applicationComponentImpl.
 */
class ContactActivitySubcomponentImpl(
  @JvmField val applicationComponentImpl: DaggerApplicationComponent.ApplicationComponentImpl,
  @JvmField val instance: ContactActivity,
) : AndroidInjector<Any> {

  @JvmField val contactActivitySubcomponentImpl: ContactActivitySubcomponentImpl = this

  // Each get() builds a new form factory whose parent is this subcomponent.
  @JvmField val contactFormFragmentSubcomponentFactoryProvider: Provider<AndroidInjector.Factory<*>> =
    object : Provider<AndroidInjector.Factory<*>> {
      override fun `get`(): AndroidInjector.Factory<*> =
        ContactFormFragmentSubcomponentFactory(applicationComponentImpl, contactActivitySubcomponentImpl, 0)
    }

  /**
   * The application's entries plus the contact form's; a new map on every call.
   */
  fun dispatchingAndroidInjectorOfObject(): DispatchingAndroidInjector<Any> {
    val builder = ImmutableMap.builderWithExpectedSize<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>(38)
    builder.putAll(applicationComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf())
    builder.put(ContactFormFragment::class.java, contactFormFragmentSubcomponentFactoryProvider)
    return DispatchingAndroidInjector_Factory.newInstance(builder.buildOrThrow(), ImmutableMap.of())
  }

  override fun inject(`input`: Any) {
    (input as ContactActivity).androidInjector = dispatchingAndroidInjectorOfObject()
  }
}
