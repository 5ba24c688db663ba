/*
 * Keeps this device's push registration with a backend in step with the current push token,
 * caching the token, the device id and its JWT in no-backup preferences. updatePushToken and
 * currentTokenHolder both funnel into one mutex-guarded routine that reads the cache, then
 * registers anew, sends a token update or reuses the cache, writing the cache back only after a
 * server call. The device id getters read the cache first and register only when it is incomplete.
 * registerSsoIdWithServer needs that device JWT before it can announce a login, and gives up with
 * false after ten seconds.
 */
package at.is24.mobile.push.registration

import androidx.core.content.edit

import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.common.services.PushRegistrationService
import at.is24.mobile.log.Logger
import at.is24.mobile.networking.api.ApiResult
import at.is24.mobile.networking.api.exceptionOrNull
import at.is24.mobile.push.registration.PushRegistrationServiceApi.TokenRequest

import kotlin.time.measureTimedValue

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PushRegistrationServiceImpl(
	internal val apiClient: PushRegistrationServiceApiClient,
	internal val preferences: PreferencesServiceImpl,
	private val pushTokenProvider: PushToken,
) : PushRegistrationService {
	/**
	 * Serialises the read-compare-write of the cached registration, so two concurrent callers
	 * cannot both see an empty cache and both register.
	 */
	private val updateOrRegisterPushTokenMutex = Mutex()

	private suspend fun updateOrRegisterPushTokenWithServer(updateServer: Boolean, newToken: String? = null): TokenHolder = updateOrRegisterPushTokenMutex.withLock {
		val is24DeviceId = preferences._iS24NoBackupPreferences.getString("push.deviceId", null)
		val is24DeviceJwt = preferences._iS24NoBackupPreferences.getString("push.deviceIdJwt", null)
		val savedPushToken = preferences._iS24NoBackupPreferences.getString("push.token", null)
		// An explicitly passed token wins; with newToken null, the provider's current token is the
		// one compared against the cached token.
		val fcmToken = newToken ?: pushTokenProvider.current()
		Logger.i("updateOrRegisterPushTokenWithServer:\nsavedPushToken=$savedPushToken\nfcmToken=$fcmToken\nis24DeviceId=$is24DeviceId\nhasIs24DeviceJwt=${is24DeviceJwt != null}")
		// A forced update or an incomplete stored registration registers anew; a changed token only updates it
		val (tokenHolder, updateLocalCache) = if (updateServer || is24DeviceId == null || savedPushToken == null || is24DeviceJwt == null) {
			registerTokenWithServer(fcmToken) to true
		} else if (savedPushToken != fcmToken) {
			updatePushTokenWithServer(fcmToken, is24DeviceId, is24DeviceJwt) to true
		} else if (savedPushToken == fcmToken) {
			Logger.i("no update needed (savedPushToken == new fcmToken)")
			TokenHolder(fcmToken, is24DeviceId, is24DeviceJwt) to false
		} else {
			throw IllegalStateException("Invalid State for TokenHolder and PushToken")
		}
		// Skipped when the cache was reused, so push.lastUpdateTimestamp only moves after a server
		// call that returned normally; an exception from the API client propagates before this
		// line and leaves the cache untouched.
		if (updateLocalCache) savePushDeviceIdAndTokenToPreferences(tokenHolder)
		tokenHolder
	}

	private suspend fun updatePushTokenWithServer(fcmToken: String, is24DeviceId: String, is24DeviceJwt: String): TokenHolder {
		Logger.i("updatePushTokenWithServer:$fcmToken")
		// The response is not inspected; the existing device id and JWT are kept and stored
		// together with the new token.
		apiClient.updatePushToken(is24DeviceId, TokenRequest(fcmToken))
		return TokenHolder(fcmToken, is24DeviceId, is24DeviceJwt)
	}

	private suspend fun registerTokenWithServer(fcmToken: String): TokenHolder {
		Logger.i("registerTokenWithServer:$fcmToken")
		// A fresh registration yields a new device id and JWT from the server, which replace
		// whatever was cached.
		val tokenRegistration = apiClient.registerPushToken(TokenRequest(fcmToken))
		return TokenHolder(fcmToken, tokenRegistration.is24DeviceId, tokenRegistration.is24DeviceIdJwt)
	}

	private fun savePushDeviceIdAndTokenToPreferences(holder: TokenHolder) {
		Logger.i("savePushDeviceIdAndTokenToPreferences: ${holder.is24DeviceId}")
		val is24DeviceId = holder.is24DeviceId
		val is24DeviceJwt = holder.is24DeviceIdJwt
		val fcmToken = holder.fcmToken
		// All four keys are written in one editor batch; the androidx edit extension applies it
		// asynchronously by default.
		preferences._iS24NoBackupPreferences.edit {
			putString("push.token", fcmToken)
			putString("push.deviceId", is24DeviceId)
			putString("push.deviceIdJwt", is24DeviceJwt)
			putLong("push.lastUpdateTimestamp", System.currentTimeMillis())
		}
	}

	/**
	 * Failures are logged and rethrown unchanged, so callers still decide how to handle them; the
	 * measured time includes waiting for the mutex as well as any server calls.
	 */
	override suspend fun updatePushToken(force: Boolean, fcmToken: String?): TokenHolder = try {
		Logger.i("updatePushToken")
		measureTimedValue {
			updateOrRegisterPushTokenWithServer(updateServer = force, newToken = fcmToken)
		}.also { timedValue ->
			Logger.i("Updated push token (took ${timedValue.duration}): ${timedValue.value.is24DeviceId}")
		}.value
	} catch (e: Exception) {
		Logger.e(e, "Exception while updating Firebase token")
		throw e
	}

	override suspend fun registerSsoIdWithServer(accessToken: String): Boolean {
		// The ten-second limit covers a possible on-the-fly registration inside
		// pushServiceDeviceIdJwt as well as the login call; on timeout the block yields null,
		// which becomes false.
		return withTimeoutOrNull(10_000L) {
			// Without the device's own push registration (no push token) there is nothing to announce the user for.
			val deviceIdJwt = try {
				pushServiceDeviceIdJwt()
			} catch (cancel: CancellationException) {
				throw cancel
			} catch (e: Exception) {
				Logger.e(IllegalStateException("could not register SSO id with server", e))
				return@withTimeoutOrNull false
			}
			Logger.i("registerSsoIdWithServer")
			val response = apiClient.announceLogin(accessToken = accessToken, deviceJwtToken = deviceIdJwt)
			// Any non-success ApiResult is logged with its exception, if there is one, and
			// reported as false rather than thrown.
			if (response is ApiResult.Success) {
				Logger.i("registered SSO id with server")
				true
			} else {
				val exception = IllegalStateException("could not register SSO id with server", response.exceptionOrNull())
				Logger.e(exception)
				false
			}
		} ?: false
	}

	/**
	 * If any of the three stored values is missing, this registers the device unless a concurrent call
	 * already stored a registration. Otherwise it
	 * returns the stored values without contacting the server.
	 */
	private suspend fun currentTokenHolder(): TokenHolder {
		val savedPushToken = preferences._iS24NoBackupPreferences.getString("push.token", null)
		val is24DeviceId = preferences._iS24NoBackupPreferences.getString("push.deviceId", null)
		val is24DeviceIdJwt = preferences._iS24NoBackupPreferences.getString("push.deviceIdJwt", null)
		if (savedPushToken == null || is24DeviceId == null || is24DeviceIdJwt == null) {
			try {
				Logger.i("fetching TokenHolder on the fly")
				return updateOrRegisterPushTokenWithServer(updateServer = false)
			} catch (e: Exception) {
				Logger.e(e, "Exception while registering Firebase fcmToken")
				throw e
			}
		} else {
			// The timestamp, -1 when never written, is read only for the log line below.
			val lastTokenUpdate = preferences._iS24NoBackupPreferences.getLong("push.lastUpdateTimestamp", -1L)
			Logger.i("last token update in prefs: $lastTokenUpdate")
			return TokenHolder(savedPushToken, is24DeviceId, is24DeviceIdJwt)
		}
	}

	override suspend fun pushServiceDeviceId(): String = currentTokenHolder().is24DeviceId

	override suspend fun pushServiceDeviceIdJwt(): String {
		val currentTokenHolder = currentTokenHolder()
		// Fails with IllegalStateException when the holder carries no JWT.
		return currentTokenHolder.is24DeviceIdJwt ?: error("could not get deviceIdJwt")
	}
}
