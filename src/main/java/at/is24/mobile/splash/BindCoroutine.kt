/*
 * Runs the splash start-up sequence. It stores the launch extras and timestamp on the presenter,
 * starts consent and Branch work as deferred tasks in the caller's scope, and passes both into the
 * supervisor step. Afterwards it waits for the consent task, and for the Branch task if it is
 * still active, before showing consent UI on the main thread or navigating directly.
 */
package at.is24.mobile.splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

class BindCoroutine(
    private val presenter: SplashPresenter,
    private val intentExtras: Map<String, Any>,
    private val view: SplashView,
) {

    suspend fun run(scope: CoroutineScope) {
        presenter.intentExtras = intentExtras
        presenter.sharedPrefs.lastUsedDate = System.currentTimeMillis()
        presenter.homeState.welcomeMessage.set(true)

        val consentControllerJob = scope.async(scope.coroutineContext) {
            ConsentControllerJobCoroutine(presenter).run()
        }
        val branchIoJob = scope.async {
            BranchIoJobCoroutine(presenter).run()
        }

        // This result is never awaited, so this work may still be running when navigation starts.
        scope.async {
            BindAsyncCoroutine(presenter).run()
        }
        // Suspends until the supervisor step and all its children finish, and one failing child
        // does not cancel the others.
        supervisorScope {
            BindSupervisorCoroutine(
                presenter = presenter,
                intentExtras = intentExtras,
                consentControllerJob = consentControllerJob,
                view = view,
                branchIoJob = branchIoJob
            ).run()
        }

        if (presenter.versionChecker.isFirstStart()) {
            scope.launch(scope.coroutineContext) {
                FirstStartLaunchCoroutine(presenter).run()
            }
        }

        consentControllerJob.join()
        if (branchIoJob.isActive) {
            branchIoJob.join()
        }

        if (presenter.consentController.shouldShowConsentUI()) {
            view.triggerNavigationOnResume()
            withContext(Dispatchers.Main) {
                NavigateOrAskConsentCoroutine(presenter, view).run()
            }
        } else {
            presenter.navigate()
        }
    }
}
