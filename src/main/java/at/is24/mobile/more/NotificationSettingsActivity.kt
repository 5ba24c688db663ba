/*
 * Lets the user toggle notification channels and, where the platform has no system channels, an
 * app-level sound preference. onCreate restores the sound switch from shared preferences, lists
 * every channel in ALL_CHANNELS and registers channels where required. ChannelAdapter binds each
 * channel's title and active state to a switch. A toggle made by the user goes back through the
 * adapter to the channel and is reported through the injected OfferReporter. onResume rebinds all
 * rows so the shown states are read again.
 */
package at.is24.mobile.more

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.is24.android.R
import at.is24.mobile.android.data.preferences.PreferencesServiceImpl
import at.is24.mobile.android.ui.setSupportActionBarAsUp
import at.is24.mobile.common.notification.Channel
import at.is24.mobile.common.notification.NotificationChannelHelper
import at.is24.mobile.inject.DaggerLifecycleActivity
import at.is24.mobile.more.databinding.MoreNotificationSettingsActivityBinding
import at.is24.mobile.offer.reporting.OfferReporter
import com.google.android.material.switchmaterial.SwitchMaterial
import javax.inject.Inject

class NotificationSettingsActivity : DaggerLifecycleActivity() {

    @Inject
    internal lateinit var preferencesService: PreferencesServiceImpl

    @Inject
    internal lateinit var notificationSettingsReporter: OfferReporter

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        MoreNotificationSettingsActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBarAsUp(
            this,
            binding.toolbar
        ) { onBackPressedDispatcher.onBackPressed() }
        // The switch defaults to off when the key was never written; the listener below writes the
        // same key.
        binding.settingsSoundSwitch.isChecked =
            preferencesService.sharedPreferences.getBoolean("notification_sound_enabled", false)

        binding.settingsNotificationChannelRv.layoutManager = LinearLayoutManager(this)
        val allChannels = NotificationChannelHelper.ALL_CHANNELS
        binding.settingsNotificationChannelRv.adapter = ChannelAdapter(this, allChannels)

        with(NotificationChannelHelper) { registerNotificationChannelsIfRequired(allChannels) }

        // When system channels are supported, the app-level sound switch and its separator are
        // hidden.
        if (NotificationChannelHelper.SUPPORTS_SYSTEM_CHANNELS) {
            binding.settingsSoundSwitch.visibility = View.GONE
            binding.separator.visibility = View.GONE
        }

        // The listener is attached after the initial isChecked, so restoring the saved value does
        // not write it back. apply() persists asynchronously.
        binding.settingsSoundSwitch.setOnCheckedChangeListener { _, isChecked ->
            preferencesService.sharedPreferences.edit()
                .putBoolean("notification_sound_enabled", isChecked)
                .apply()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each bind reads the channel's active state afresh, so a full refresh picks up any state
        // that changed while the screen was paused.
        binding.settingsNotificationChannelRv.adapter?.notifyDataSetChanged()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /** View holder types of the notification channel list. */
    class ChannelAdapter(val listener: Activity, private val channels: List<Channel>) :
        RecyclerView.Adapter<ChannelAdapter.ViewHolder>() {

        override fun getItemCount() = channels.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.more_notification_channel_item, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.switch.setText(channels[position].titleResId)
            // isBinding brackets the programmatic isChecked so the ViewHolder listener ignores it.
            // Without it, every bind would write the channel state and send a report.
            holder.isBinding = true
            holder.switch.isChecked = channels[position].isChannelActive(listener)
            holder.isBinding = false
        }

        /**
         * position must be a valid index into channels.
         */
        fun onItemSelected(position: Int, isChecked: Boolean) = channels[position].setActive(isChecked, listener)

        fun getContentId(position: Int) = channels[position].id

        class ViewHolder(
            adapter: ChannelAdapter,
            view: View
        ) : RecyclerView.ViewHolder(view) {

            val switch: SwitchMaterial = view.findViewById(R.id.toggle)

            /**
             * This is true only while onBindViewHolder sets the switch's checked state.
             */
            var isBinding = false

            init {
                // The cast requires the adapter's listener to be a NotificationSettingsActivity,
                // which onCreate supplies.
                val activity = adapter.listener as NotificationSettingsActivity
                switch.setOnCheckedChangeListener { _, isChecked ->
                    if (isBinding) return@setOnCheckedChangeListener
                    // bindingAdapterPosition is read at click time, because a holder is reused for
                    // different positions over its life.
                    adapter.onItemSelected(bindingAdapterPosition, isChecked)
                    // The report carries the "push" label, the channel id and the new checked
                    // state.
                    activity.notificationSettingsReporter.trackChannelSwitchChanged("push", adapter.getContentId(bindingAdapterPosition), isChecked)
                }
            }
        }
    }
}
