/*
 * Developer configuration screen that inflates a layout holding a ComposeConfigFragment and then
 * gives that fragment a ConfigViewModel built from injected dependencies. Injection must complete
 * before onCreate reads the lateinit fields, and the fragment must already be declared in the
 * layout, because it is looked up by id rather than added in code. The model bundles three named
 * secret tokens read from preferences, the injected config set, the user and experiment
 * repositories, and a restart intent. Up navigation behaves like a back press.
 */
package at.is24.mobile.more

import android.os.Bundle
import androidx.appcompat.widget.Toolbar

import at.is24.android.R
import at.is24.mobile.abtesting.ActivatedExperimentsRepository
import at.is24.mobile.android.config.devcompose.ComposeConfigFragment
import at.is24.mobile.android.config.devcompose.ConfigViewModel
import at.is24.mobile.common.extensions.setSupportActionBarAsUp
import at.is24.mobile.common.services.PreferencesService
import at.is24.mobile.config.dev.SecretTokenInfo
import at.is24.mobile.coroutines.BackgroundDispatcherProvider
import at.is24.mobile.inject.DaggerLifecycleActivity
import at.is24.mobile.user.UserDataRepository

import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.Config

import javax.inject.Inject

class ComposeConfigActivity : DaggerLifecycleActivity() {

  lateinit var fragment: ComposeConfigFragment

  @Inject
  lateinit var chameleon: Chameleon

  @Inject
  lateinit var preferencesService: PreferencesService

  @Inject
  lateinit var userDataRepository: UserDataRepository

  @Inject
  lateinit var activatedExperimentsRepository: ActivatedExperimentsRepository

  @Inject
  lateinit var backgroundDispatcherProvider: BackgroundDispatcherProvider

  @Inject
  lateinit var configs: Set<@JvmSuppressWildcards Config<Any>>

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.more_compose_config_activity)
    setSupportActionBarAsUp(findViewById<Toolbar>(R.id.toolbar))

    // The cast throws if the id is missing or refers to another fragment type, so the layout must
    // keep a ComposeConfigFragment under this id.
    fragment = supportFragmentManager.findFragmentById(R.id.compose_config_fragment) as ComposeConfigFragment

    // A missing token becomes placeholder text, so every entry always carries a displayable
    // string.
    val secretTokens = setOf(
      SecretTokenInfo(
        name = getString(R.string.devmode_keyinfo_fcm_token),
        token = preferencesService.pushToken ?: "null"
      ),
      SecretTokenInfo(
        name = getString(R.string.devmode_keyinfo_trust_token),
        token = preferencesService.hashedDeviceIdTrustToken ?: "save a search to see the token..."
      ),
      SecretTokenInfo(
        name = getString(R.string.devmode_keyinfo_is24_token),
        token = preferencesService.is24DeviceId() ?: "null"
      )
    )
    // This is assigned only after the layout has created the fragment, which is why it happens
    // after setContentView. The restart intent comes from ConfigActivity, not from this class.
    fragment.model = ConfigViewModel(
      restartIntent = ConfigActivity.createRestartIntent(this),
      chameleon = chameleon,
      secretTokens = secretTokens,
      configs = configs,
      userDataRepository = userDataRepository,
      activatedExperimentsRepository = activatedExperimentsRepository,
      backgroundDispatcherProvider = backgroundDispatcherProvider
    )
  }

  /**
   * Treats the toolbar up arrow as a back press and always reports it as handled.
   */
  override fun onSupportNavigateUp(): Boolean {
    onBackPressed()
    return true
  }
}
