/*
 * Loads and submits a contact form and reports each step through one LiveData of
 * ContactViewModelState. loadContactFields runs in the caller's coroutine and publishes Loaded or
 * LoadError. onSubmitClicked starts work on a background scope and publishes Sending, then
 * SentSuccess or SendingFailed. The trigger, referrer and expose properties must be assigned
 * before submitting, because submit reads them.
 */
package at.is24.mobile.contact

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import at.is24.mobile.contact.config.SEND_CONTACT_REQUEST_TO_API
import at.is24.mobile.contact.domain.ContactFormData
import at.is24.mobile.contact.domain.ContactRequestService
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.domain.expose.BaseExpose
import at.is24.mobile.expose.activity.ExposeReferrer
import at.is24.mobile.log.Logger
import at.is24.mobile.coroutines.SafeCoroutineScope
import com.valmelix.chameleon.Chameleon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactViewModel(
  val contactRequestService: ContactRequestService,
  val chameleon: Chameleon,
  backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ViewModel() {

  val _state = MutableLiveData<ContactViewModelState>()
  /**
   * state is the same MutableLiveData object as _state, not a read-only copy.
   */
  val state = _state
  /**
   * Submissions run on this scope, built on the provider's background dispatcher.
   */
  val scope = SafeCoroutineScope(backgroundDispatcherProvider.backgroundDispatcher)

  lateinit var trigger: ContactTrigger
  lateinit var referrer: ExposeReferrer
  lateinit var expose: BaseExpose

  suspend fun loadContactFields(expose: BaseExpose, trigger: ContactTrigger) {
    try {
      val contactForm = contactRequestService.prepareContactForm(expose, trigger)
      Logger.i("ESWC - loaded contact form, saved contactForm $contactForm")
      // postValue hands the value to the main thread, so this works from any dispatcher.
      _state.postValue(ContactViewModelState.Loaded(contactForm))
    } catch (ex: Exception) {
      Logger.e("ESWC - loadContactFields ${ex.message}")
      _state.postValue(ContactViewModelState.LoadError(ex))
      Logger.e(ex)
    }
  }

  /**
   * submit contact request
   */
  suspend fun onSubmitClicked(formData: ContactFormData) {
    // launch returns at once, so callers learn the outcome only from state.
    scope.launch {
      Logger.i("ESWC - ContactViewModel onSubmitClicked $formData")

      _state.postValue(ContactViewModelState.Sending(formData))

      try {
        // The flag is read before submitting and published inverted, so true here gives
        // sendingDisabled = false.
        val isSendingEnabled: Boolean = chameleon[SEND_CONTACT_REQUEST_TO_API]
        val addedToShortlist = contactRequestService.submit(
            trigger,
            formData,
            expose,
            referrer
        )
        withContext(Dispatchers.Main) {
          Logger.i("ESWC - ContactViewModel SentSuccess addedToShortlist=$addedToShortlist sendingEnabled=$isSendingEnabled")

          _state.postValue(
              ContactViewModelState.SentSuccess(
                  addedToShortlist = addedToShortlist,
                  sendingDisabled = !isSendingEnabled
              )
          )
        }
      } catch (e: Exception) {
        Logger.e(e, "ESWC - ContactViewModel onSubmitClicked $e")
        _state.postValue(ContactViewModelState.SendingFailed(e))
      }
    }
  }
}
