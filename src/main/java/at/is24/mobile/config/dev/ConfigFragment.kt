/*
 * Runs a developer configuration screen. bind() passes the config list, repositories and token
 * info to a ConfigScreenPresenter, the filter field feeds the text typed into it to the same
 * presenter, and an options menu offers reset, restart, user info and deeplink actions. onCreate
 * must run before bind or onViewCreated, because both write to the presenter it creates. Selected
 * config types survive recreation as canonical names: onSaveInstanceState writes them, onCreate
 * reads them, onViewCreated hands them to the presenter, and bind matches them against the type
 * classes. onDestroy detaches the views from the presenter.
 */
package at.is24.mobile.config.dev

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import at.is24.android.R
import at.is24.mobile.abtesting.ActivatedExperimentsRepository
import at.is24.mobile.common.extensions.viewBinding
import at.is24.mobile.devmode.databinding.DevmodeConfigFragmentBinding
import at.is24.mobile.user.UserDataRepository
import com.valmelix.chameleon.Chameleon
import com.valmelix.chameleon.Config
import com.valmelix.chameleon.ConfigType
import com.valmelix.chameleon.ExperimentConfigRepository
import android.content.ClipData
import android.content.ClipboardManager

class ConfigFragment() : Fragment(), TextWatcher, MenuProvider {

    /**
     * Canonical names of the config types selected before recreation; stays null when the fragment
     * starts without saved state.
     */
    private var previousSelectedConfigTypes: ArrayList<String>? = null
    /**
     * Intent that the restart menu item starts just before the process exits; null means nothing
     * is started.
     */
    private var startingIntent: Intent? = null

    /**
     * Uses the lateinit presenter, so it must be called after onCreate. The type filter keeps only
     * those types from configList whose canonical name is among
     * presenter.previousSelectedConfigTypes, and a type without a canonical name is looked up as
     * "". Example: types A and B with saved names ["A"] give a filter of {A}; with no saved names
     * the filter is empty.
     */
    fun bind(
        startingIntent: Intent?,
        chameleon: Chameleon,
        keyInfos: Set<SecretTokenInfo>,
        configList: List<Config<*>>,
        userDataRepository: UserDataRepository?,
        activatedExperimentsRepository: ActivatedExperimentsRepository,
    ) {
        this.startingIntent = startingIntent
        presenter.let { presenter ->
            presenter.chameleon = chameleon
            presenter.keyInfos = keyInfos
            presenter.activatedExperimentsRepository = activatedExperimentsRepository
            presenter.configList = configList
            presenter.userDataRepository = userDataRepository
            // map then toHashSet keeps each type class once, even when several configs share a
            // type.
            configList.map { it.type.javaClass }
                .toHashSet()
                .let {
                    presenter.configTypes = it
                    presenter.configTypesToFilter = it.filter {
                        presenter.previousSelectedConfigTypes?.contains(it.canonicalName ?: "") ?: false
                    }.toHashSet<Class<out ConfigType>>()
                }
            // Refreshes last, so the screen is drawn from the complete new state rather than a
            // partly updated one.
            presenter.refreshScreen()
        }
    }

    /**
     * Bound to the view inflated in onCreateView, so it is usable only while that view exists;
     * onStart, onStop and onViewCreated rely on this.
     */
    internal val binding: DevmodeConfigFragmentBinding by viewBinding(DevmodeConfigFragmentBinding::bind)

    private lateinit var presenter: ConfigScreenPresenter

    /**
     * Built on first access, which happens in onViewCreated, with this fragment passed in.
     */
    private val typesView: ConfigTypesAndroidView by lazy { ConfigTypesAndroidView.createInstance(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The menu provider is removed again when this fragment's lifecycle is destroyed
        activity?.addMenuProvider(this, this)

        // Starts the presenter with empty data, so refreshScreen and onSaveInstanceState already
        // work before bind supplies real values.
        presenter =
            ConfigScreenPresenter().also {
                it.filterText = ""
                it.configList = emptyList()
                it.configTypes = emptySet()
                it.configTypesToFilter = hashSetOf()
            }

        // Saved names wait here until onViewCreated copies them into the presenter, where bind
        // reads them.
        if (savedInstanceState != null) {
            previousSelectedConfigTypes =
                savedInstanceState.getStringArrayList(SELECTED_CONFIG_TYPES_ARG)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered only between onStart and onStop, so edits to the filter reach the presenter
        // only while the fragment is started.
        binding.chameleonFilter.addTextChangedListener(this)
    }

    override fun onStop() {
        super.onStop()
        binding.chameleonFilter.removeTextChangedListener(this)
    }

    override fun onDestroy() {
        // Clears the presenter's references to this fragment and its types view and replaces the
        // types view listener with a no-op, so later callbacks cannot reach a destroyed fragment.
        presenter.view = null
        presenter.typesView?.listener = ConfigTypesView.Listener.NoOp()
        presenter.typesView = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores canonical names rather than classes, so that bind can match them against the type
        // classes after recreation.
        val selectedConfigTypes = presenter.configTypesToFilter.map { it.canonicalName }
        outState.putStringArrayList(SELECTED_CONFIG_TYPES_ARG, ArrayList(selectedConfigTypes))
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.devmode_config_fragment, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.chameleonList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        // Wires the view, the types view, the current filter text and the restored type names into
        // the presenter, and makes the presenter the listener of the types view.
        typesView.let { typesView ->
            val filterText = binding.chameleonFilter.text.toString()
            val types = previousSelectedConfigTypes
            presenter.let { presenter ->
                presenter.view = this
                presenter.typesView = typesView
                presenter.filterText = filterText
                presenter.previousSelectedConfigTypes = types
                typesView.listener = presenter
            }
        }
    }

    // TextWatcher
    override fun afterTextChanged(s: Editable) {
        // Every edit stores the whole field text and redraws; this callback alone drives
        // filtering, while the other two TextWatcher callbacks do nothing.
        presenter.filterText = s.toString()
        presenter.refreshScreen()
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) = Unit

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int,
    ) = Unit

    // MenuProvider
    override fun onCreateMenu(
        menu: Menu,
        menuInflater: MenuInflater,
    ) {
        menuInflater.inflate(R.menu.devmode_fragment_menu, menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.chameleon_menu_reset -> {
                // Reset clears every stored value in the shared preferences behind the chameleon
                // repository and then refreshes. The cast throws if the repository is not an
                // ExperimentConfigRepository, and when chameleon is null only the refresh happens.
                presenter.chameleon?.let { chameleon ->
                    val editor =
                        (chameleon.repository as ExperimentConfigRepository).factory.sharedPreferences.edit()
                    editor.clear()
                    editor.apply()
                }
                presenter.refreshScreen()
                true
            }
            R.id.chameleon_menu_restart -> {
                // Starts the saved intent if there is one, then ends the process with status 0, so
                // the true after it is not reached.
                startingIntent?.let { startActivity(it) }
                Runtime.getRuntime().exit(0)
                true
            }
            R.id.chameleon_menu_userinfo -> {
                showUserInfo()
                true
            }
            R.id.chameleon_menu_deeplink -> {
                showDeeplinkInput()
                true
            }
            else -> false
        }
    }

    override fun onMenuClosed(menu: Menu) {
    }

    override fun onPrepareMenu(menu: Menu) {
    }

    private fun showDeeplinkInput() {
        // Does nothing unless presenter.view is set, which holds from onViewCreated until
        // onDestroy. On Launch the typed text is parsed as a URI and sent as a VIEW intent limited
        // to this app's package, and the hosting activity then finishes.
        presenter.view?.let {
            val input =
                LayoutInflater.from(it.context)
                    .inflate(R.layout.devmode_dialog_text_input, it.view as ViewGroup?, false) as EditText
            AlertDialog.Builder(it.requireContext(), androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog)
                .setTitle("Deeplink")
                .setView(input)
                .setPositiveButton("Launch") { _, _ ->
                    val uri = Uri.parse(input.text.toString())
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.setPackage(it.requireContext().packageName)
                    it.activity?.startActivity(intent)
                    it.activity?.finish()
                }
                .setNegativeButton("Cancel") { dialog, _ ->
                    dialog.cancel()
                }
                .create()
                .show()
        }
    }

    private fun showUserInfo() {
        // Needs the types view only for a context. It shows the ssoId in a dialog, or a toast when
        // there is no user; a null userDataRepository also leads to the toast.
        presenter.typesView?.let { typesView ->
            val user = presenter.userDataRepository?.getUser()
            val context = typesView.chips.context
            if (user == null) {
                Toast.makeText(context, "User is null", Toast.LENGTH_LONG).show()
            } else {
                (AlertDialog.Builder(context).create())
                    .apply {
                        setTitle("User-Info")
                        val message = "SsoId: ${user.ssoId}"
                        setMessage(message)
                        setButton(AlertDialog.BUTTON_NEUTRAL, "OK") { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        }
                        show()
                    }
            }
        }
    }

    /**
     * Copies a token to the clipboard; nothing is copied when the fragment has no activity.
     */
    fun copyToClipboard(tokenInfo: SecretTokenInfo) {
        val (name, token) = tokenInfo
        // Returns without copying or showing a toast when the fragment is not attached to an
        // activity.
        val activity = activity ?: return
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE; the clip uses the token name as
        // its label and the token as its text.
        val clipboard = activity.getSystemService("clipboard") as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(name, token))
        Toast.makeText(activity, "$name copied to the clipboard", Toast.LENGTH_LONG).show()
    }

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the selected type names and onCreate
         * reads them back.
         */
        const val SELECTED_CONFIG_TYPES_ARG = "selectedConfigTypes"
    }
}
