/*
 * Lets a developer inspect and change the injected app configs at runtime. onCreate inflates the
 * layout, turns its toolbar into an up-enabled action bar and looks up the ConfigFragment that the
 * layout declares. Each onResume then hands that fragment the configs sorted by key, a restart
 * intent, the Chameleon instance and four labelled token values. The fragment must be looked up in
 * onCreate before onResume runs, because binding reads that lateinit field.
 */
package at.is24.mobile.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import at.is24.android.R
import at.is24.mobile.abtesting.ActivatedExperimentsRepository
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.android.ui.setSupportActionBarAsUp
import at.is24.mobile.config.dev.ConfigFragment
import at.is24.mobile.config.dev.SecretTokenInfo
import at.is24.mobile.inject.DaggerLifecycleActivity
import at.is24.mobile.user.UserDataRepository
import com.google.common.collect.ImmutableSet
import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.Config
import javax.inject.Inject

class ConfigActivity : DaggerLifecycleActivity() {

    @Inject
    internal lateinit var configs: ImmutableSet<@JvmSuppressWildcards Config<*>>

    /**
     * This field is not injected; onCreate assigns it from the layout, and reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var fragment: ConfigFragment

    @Inject
    internal lateinit var chameleon: Chameleon

    @Inject
    internal lateinit var preferencesService: PreferencesServiceImpl

    @Inject
    internal lateinit var userDataRepository: UserDataRepository

    @Inject
    internal lateinit var activatedExperimentsRepository: ActivatedExperimentsRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.more_config_activity)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBarAsUp(this, toolbar)
        // The layout must host a ConfigFragment under this id, or the cast fails.
        fragment = supportFragmentManager.findFragmentById(R.id.config_fragment) as ConfigFragment
    }

    override fun onResume() {
        super.onResume()
        // The fragment is rebound on every resume rather than once, so values written while the
        // screen was away show up on return.
        val preferences = configs.sortedBy { it.key }
        // Each token is read from the no-backup preferences by key. A missing key, or no user for
        // the SSO id, shows the literal text "null" instead of an empty value.
        fragment.bind(
            startingIntent = createRestartIntent(this),
            chameleon = chameleon,
            keyInfos = setOf(
                SecretTokenInfo(
                    getString(R.string.devmode_keyinfo_fcm_token),
                    preferencesService._iS24NoBackupPreferences.getString("push.token", null) ?: "null"
                ),
                SecretTokenInfo(
                    getString(R.string.devmode_keyinfo_is24_token),
                    preferencesService._iS24NoBackupPreferences.getString("push.deviceId", null) ?: "null"
                ),
                SecretTokenInfo(
                    getString(R.string.devmode_keyinfo_is24_jwt),
                    preferencesService._iS24NoBackupPreferences.getString("push.deviceIdJwt", null) ?: "null"
                ),
                SecretTokenInfo(
                    getString(R.string.devmode_keyinfo_sso),
                    userDataRepository.getUser()?.ssoId ?: "null"
                )
            ),
            configList = preferences,
            userDataRepository = userDataRepository,
            activatedExperimentsRepository = activatedExperimentsRepository,
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up is routed to the back dispatcher so it behaves like system back; returning true marks
        // the navigation as handled.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /**
     * createRestartIntent needs no activity instance; onResume calls it with this activity as the
     * context.
     */
    companion object {
        /**
         * Starts the app afresh from its launcher activity, in a new task, so every config value is
         * read again.
         */
        fun createRestartIntent(context: Context): Intent =
            Intent.makeRestartActivityTask(
                context.packageManager.getLaunchIntentForPackage(context.packageName)?.component,
            )
    }
}
