package at.is24.mobile.finance.flt_mc_new.viewmodels

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.is24.mobile.common.extensions.mutableLiveDataOf
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.finance.data.FinanceProfile
import at.is24.mobile.finance.data.Occupation
import at.is24.mobile.finance.data.WorkTime
import at.is24.mobile.log.Logger
import at.is24.mobile.user.Gender
import at.is24.mobile.profile.base.ProfileRepository
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.system.measureTimeMillis

internal class ContactDetailsViewModel(val profileRepository: ProfileRepository,
                                       val backgroundDispatcherProvider: BackgroundDispatcherProvider) : ViewModel() {
	/**
	 * Keys with a null value mean no error, so they do not block submitting.
	 */
	@JvmField
	val validationErrors = LinkedHashMap<Int, ValidationError<*>?>()
	private val _state = mutableLiveDataOf<State>(State.EMPTY)
	val state: MutableLiveData<State> = _state

	/**
	 * Applies [operation] to the current finance profile, posts the resulting validated state
	 * and logs how long the update took.
	 *
	 * @return the time in milliseconds the update took
	 */
	fun updateDataWithProfile(operation: (FinanceProfile) -> FinanceProfile): Long = measureTimeMillis {
		// While the state is EMPTY there is no profile, so the operation never runs and nothing is
		// posted. The elapsed time is still returned. On the main thread the new state is set at
		// once; from other threads postValue applies it later on the main thread, so reading
		// _state.value right after this call can still return the previous state.
		_state.value?.financeProfile?.let(operation)?.createValidatedState()
			?.also { Logger.d("new state: $it") }
			?.also { if (Looper.myLooper() == Looper.getMainLooper()) _state.value = it else _state.postValue(it) }
	}.also {
		Logger.d("updating profile took $it ms")
	}

	// Submitting is allowed only when all required fields are filled and no validation error is present
	fun FinanceProfile.createValidatedState(): State =
		State.Validated(
			financeProfile = this,
			submitEnabled  = with(this) {
				// Blank values such as spaces fail these checks. workTime is required only when
				// workTimesSelectable() is true.
				email.isNotBlank()
						&& name.isNotBlank()
						&& lastName.isNotBlank()
						&& birthday.isNotBlank()
						&& gender != null
						&& nationality.isNotBlank()
						&& occupation != null
						&& (!workTimesSelectable() || workTime != null)
						&& validationErrors.values.filterNotNull().isEmpty()
			})

	fun initWithFinanceProfile(financeProfile: FinanceProfile?) {
		viewModelScope.launch {
			val userProfile = profileRepository.getCurrentUserProfile(false)
			// Empty contact fields are filled in from the user's profile
			_state.postValue(
				(financeProfile ?: FinanceProfile()).let { profile ->
					profile.copy(
						name = profile.name.ifEmpty { userProfile.firstName ?: "" },
						lastName = profile.lastName.ifEmpty { userProfile.lastName ?: "" },
						phone = profile.phone.ifEmpty { userProfile.phone ?: "" },
						email = profile.email.ifEmpty { userProfile.email ?: "" },
						gender = profile.gender ?: userProfile.salutation
					)
				}.createValidatedState()
			)
		}
	}

	fun changeBirthDate(birthDate: Long) {
		updateDataWithProfile { profile ->
			val calendar = Calendar.getInstance().apply { timeInMillis = birthDate }
			// The date is formatted in UTC, so 0L always gives "01.01.1970" whatever the device
			// time zone is.
			val formattedBirthDate = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN).apply {
				timeZone = TimeZone.getTimeZone("UTC")
			}.format(calendar.time)
			profile.copy(birthday = formattedBirthDate)
		}
	}

	fun changeEmail(email: String) {
		updateDataWithProfile { profile -> profile.copy(email = email) }
	}

	fun changeFirstName(firstName: String) {
		updateDataWithProfile { profile -> profile.copy(name = firstName) }
	}

	fun changeGender(gender: Gender) {
		updateDataWithProfile { it.copy(gender = gender) }
	}

	fun changeLastName(lastName: String) {
		updateDataWithProfile { profile -> profile.copy(lastName = lastName) }
	}

	fun changeNationality(nationality: String) {
		updateDataWithProfile { profile -> profile.copy(nationality = nationality) }
	}

	fun changeOccupation(occupation: Occupation) {
		updateDataWithProfile { profile -> profile.copy(occupation = occupation) }
	}

	fun changePhoneNumber(phoneNumber: String) {
		updateDataWithProfile { profile -> profile.copy(phone = phoneNumber) }
	}

	fun changeWorkTime(workTime: WorkTime) {
		updateDataWithProfile { profile -> profile.copy(workTime = workTime) }
	}

	// Re-validates the unchanged profile so the submit state reflects the current validation errors
	fun onValidationError() {
		// The identity operation leaves the profile unchanged and only recomputes submitEnabled.
		updateDataWithProfile { profile -> profile }
	}

	sealed class State {
		abstract val financeProfile: FinanceProfile?
		abstract val submitEnabled: Boolean

		object EMPTY : State() {
			override val financeProfile: FinanceProfile? get() = null
			override val submitEnabled: Boolean get() = false
		}

		data class Validated(override val financeProfile: FinanceProfile, override val submitEnabled: Boolean) : State()
	}
}
