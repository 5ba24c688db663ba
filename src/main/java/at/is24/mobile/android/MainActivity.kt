package at.is24.mobile.android

import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.Lifecycle

import at.is24.mobile.booting.BootingFeature
import at.is24.mobile.booting.BootingServiceWrapperImpl
import at.is24.mobile.common.extensions.intentExtraOrNull
import at.is24.mobile.language.LanguageType
import at.is24.mobile.log.Logger
import at.is24.mobile.nav.Navigation
import at.is24.mobile.nav.NavigatingActivity
import at.is24.mobile.onboarding.introduction.IntroductionActivity

import dagger.android.AndroidInjection

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class MainActivity : NavigatingActivity() {
  internal lateinit var bootingServiceWrapper: BootingServiceWrapperImpl

  private var needToPostponeNavigation = false

  override fun onCreate(savedInstanceState: Bundle?) {
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)

    val configData = intent.extras.toMap()
    val wrapper = bootingServiceWrapper
    val awaitRequired = BootingFeature.ALL_DONE

    // Navigates right away when resumed, otherwise navigation is deferred to onResume
    val onBootingDone = {
      if (isFinishing) {
        // The kill switch's activity, which opened the kill screen itself, navigates nowhere.
      } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        wrapper.navigate(configData)
      } else {
        needToPostponeNavigation = true
      }
    }

    // Test setups can pass flags via intent extras to skip intro, force German or disable the consent dialog
    val bootingService = wrapper.bootingService
    try {
      val skipIntro = configData["skipIntro"] as Boolean? ?: false
      if (skipIntro) {
        bootingService.versionChecker.refreshVersionInfo()
        bootingService.sharedPrefs.sharedPreferences.edit().putBoolean("onboarding_complete", true).apply()
      }
      val isGerman = configData["isGerman"] as Boolean? ?: false
      if (isGerman) {
        bootingService.userLanguage.appLanguageType = LanguageType.GERMAN
      }
      val skipUsercentrics = configData["skipUsercentrics"] as Boolean? ?: false
      if (skipUsercentrics) {
        bootingService.consentController.consentDialogDisabledForTestMode.set(true)
      }
      Logger.i(
        "BOOTING - apply config from intent extras: isGerman: $isGerman | skipUsercentrics: $skipUsercentrics | skipIntro: $skipIntro"
      )
    } catch (e: Exception) {
      Logger.e(e, "Exception in BootingService")
    }

    wrapper.scope.launch {
      bootingService.awaitFeatures(awaitRequired)
      // The navigation and the lifecycle check run on the main thread, as the wrapper's own callbacks do.
      withContext(Dispatchers.Main) {
        // A start that must collect consent asks for it first; navigation follows its answer, whatever it is.
        val consentController = bootingService.consentController
        if (consentController.shouldShowConsentUI()) {
          consentController.showConsentUi(this@MainActivity) { result ->
            Logger.d("consentController#showConsentUi Result = $result")
            onBootingDone()
          }
        } else {
          onBootingDone()
        }
      }
    }

    val shouldShowIntroduction =
      wrapper.versionChecker.preferences.sharedPreferences.getBoolean("first_start", true) ||
        !wrapper.sharedPrefs.sharedPreferences.getBoolean("onboarding_complete", false)
    Logger.i("STARTUP - performOnFirstActivityStart - shouldShowIntroduction: $shouldShowIntroduction")
    if (shouldShowIntroduction) startActivity(Intent(this, IntroductionActivity::class.java))
  }

  final override fun onResume() {
    super.onResume()
    val configData = intent.extras.toMap()
    if (needToPostponeNavigation) {
      bootingServiceWrapper.navigate(configData)
      needToPostponeNavigation = false
    }
  }

  companion object {
    var Intent.initialRoute: Navigation.Route? by intentExtraOrNull("initial_route_with_bundle")
  }
}
