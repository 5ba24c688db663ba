/*
 * Keeps the contact form's finance profile, and whether the form can be submitted, as one State
 * published through LiveData. initWithFinanceProfile either accepts a profile whose contact fields
 * are filled or completes the blanks from the current user profile in the background. Later edits
 * pass through updateDataWithProfile, which rebuilds a validated state from lastState. Every
 * rebuild rechecks the required fields and the validationErrors map, and all writes to lastState
 * and that map are guarded by the view model's monitor.
 */
package at.is24.mobile.finance.calculator.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.finance.data.FinanceProfile
import at.is24.mobile.common.extensions.mutableLiveDataOf
import at.is24.mobile.log.Logger
import at.is24.mobile.profile.base.ProfileRepositoryImpl
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.system.measureTimeMillis
import kotlinx.coroutines.launch

class ContactDetailsViewModel(
    private val profileRepository: ProfileRepositoryImpl,
    private val backgroundDispatcherProvider: BackgroundDispatcherProvider,
) : ViewModel() {

    /**
     * Maps each form element key to its error text. A null value counts as no error, so reporting
     * null for an element clears its earlier error.
     */
    val validationErrors = mutableMapOf<String, String?>()
    private val _state: MutableLiveData<State> = mutableLiveDataOf(State.EMPTY)
    val state: LiveData<State> = _state

    /**
     * The newest state, set or posted. A posted state reaches [state] only when the main thread
     * applies it, so each update builds on this one instead: no edit is lost to a validation
     * callback from a background thread.
     */
    private var lastState: State = State.EMPTY

    sealed class State {
        abstract val financeProfile: FinanceProfile?
        abstract val submitEnabled: Boolean

        data class Validated(
            override val financeProfile: FinanceProfile,
            override val submitEnabled: Boolean,
        ) : State()

        object EMPTY : State() {
            override val financeProfile: FinanceProfile? = null
            override val submitEnabled: Boolean = false
        }
    }

    fun initWithFinanceProfile(financeProfile: FinanceProfile?) {
        // Only the four contact fields and gender are checked here, so birthday, nationality or
        // occupation can still leave submit disabled.
        if (financeProfile != null &&
            financeProfile.name.isNotEmpty() && financeProfile.lastName.isNotEmpty() &&
            financeProfile.email.isNotEmpty() && financeProfile.phone.isNotEmpty() &&
            financeProfile.gender != null
        ) {
            _state.value = createValidatedState(financeProfile).also { synchronized(this) { lastState = it } }
        } else {
            viewModelScope.launch(backgroundDispatcherProvider.backgroundDispatcher) {
                val userProfile = profileRepository.getCurrentUserProfile()
                // A null profile starts from a default FinanceProfile. Each empty field takes the
                // user profile's value, or an empty string if that value is null.
                val profile = financeProfile ?: FinanceProfile()
                val newProfile = profile.copy(
                    name = profile.name.ifEmpty { userProfile.firstName.orEmpty() },
                    lastName = profile.lastName.ifEmpty { userProfile.lastName.orEmpty() },
                    phone = profile.phone.ifEmpty { userProfile.phone.orEmpty() },
                    email = profile.email.ifEmpty { userProfile.email.orEmpty() },
                    gender = profile.gender ?: userProfile.salutation,
                )
                // The label is needed because a plain this inside the coroutine is the
                // CoroutineScope. Locking the view model keeps this write ordered with
                // updateDataWithProfile.
                synchronized(this@ContactDetailsViewModel) {
                    lastState = createValidatedState(newProfile)
                    _state.postValue(lastState)
                }
            }
        }
    }

    fun onValidationError(formElement: String, error: String?) {
        synchronized(this) { validationErrors[formElement] = error }
        // re-validate the unchanged profile
        updateDataWithProfile { profile -> profile }
    }

    fun changeBirthDate(birthDate: Long) {
        updateDataWithProfile { profile ->
            val calendar = Calendar.getInstance().apply { timeInMillis = birthDate }
            // Example: a birthDate of 0 formats as 01.01.1970, because the date is read in UTC
            // whatever the device time zone is.
            val formattedBirthDate = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(calendar.time)
            profile.copy(birthday = formattedBirthDate)
        }
    }

    fun updateDataWithProfile(
        actionWithProfile: (FinanceProfile) -> FinanceProfile
    ): Long {

        val delta = measureTimeMillis {
            synchronized(this) {
                // While lastState is EMPTY there is no profile, so edits and validation errors
                // that arrive before initialization are not applied to the state.
                lastState.financeProfile?.let { financeProfile ->
                    val newState = createValidatedState(actionWithProfile.invoke(financeProfile))
                    Logger.d("new state: $newState")
                    lastState = newState
                    _state.postValue(newState)
                }
            }
        }
        Logger.d("updating profile took $delta ms")
        // Returns the elapsed milliseconds, which include any time spent waiting for the lock.
        return delta
    }

    private fun createValidatedState(profile: FinanceProfile): State.Validated {
        // Submit is enabled only when every required field is set, a work time is set whenever
        // workTimesSelectable() is true, and no element holds a non-null error.
        return State.Validated(
            financeProfile = profile,
            submitEnabled = profile.email.isNotBlank()
                && profile.name.isNotBlank()
                && profile.lastName.isNotBlank()
                && profile.birthday.isNotBlank()
                && profile.gender != null
                && profile.nationality.isNotBlank()
                && profile.occupation != null
                && (!profile.workTimesSelectable() || profile.workTime != null)
                && validationErrors.values.filterNotNull().isEmpty()
        )
    }
}
