package at.is24.mobile.expose.logic

import at.is24.mobile.domain.expose.ExposeId

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal suspend fun UpdateExposeStatisticsUseCase.startCollecting(exposeId: ExposeId) {
    // Only changes in plus membership restart loading; other profile updates are ignored.
    profileRepository.userProfile.distinctUntilChanged { profileA, profileB ->
        profileA.isPlusMember == profileB.isPlusMember
    }.catch { }.collectLatest { profile ->
        if (profile.isPlusMember) {
            // An older load could otherwise overwrite the new LOADING state.
            statisticsJob?.cancel()
            dispatchState(LOADING)
            statisticsJob = managedCoroutineScope.launch(ioScheduler) { loadStatisticsData(exposeId) }
        } else {
            dispatchState(UNAUTHORIZED)
        }
    }
}
