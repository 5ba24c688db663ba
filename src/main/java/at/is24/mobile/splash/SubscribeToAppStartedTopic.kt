package at.is24.mobile.splash

import at.is24.mobile.reporting.FirebaseTopic

/**
 * Subscribe to the App started topic
 */
internal fun SplashPresenter.subscribeToAppStartedTopic() {
    // Not suspending, yet launchBindJobs still runs it in its own coroutine.
    firebaseClient.subscribeToTopic(FirebaseTopic.APP_STARTED)
}
