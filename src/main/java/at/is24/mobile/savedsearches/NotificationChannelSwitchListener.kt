/*
 * Reacts to a notification-channel switch in the settings list by turning the channel behind that
 * row on or off and reporting the change. The channel is looked up in the adapter's items at the
 * holder's current binding position, so the listener only works on a holder bound to that same
 * adapter. Each of the four known channels is reported under its own pair of tracking labels.
 */
package at.is24.mobile.savedsearches

import android.widget.CompoundButton

import at.is24.mobile.common.notification.Channel
import at.is24.mobile.common.notification.NotificationChannelHelper
import at.is24.mobile.expose.section.children.ChildSectionAdapter
import at.is24.mobile.more.NotificationSettingsActivity

/**
 * Holds the adapter, the row's holder and the activity, which supplies both the context for
 * setActive and the settings reporter.
 */
class NotificationChannelSwitchListener(
    private val adapter: ChildSectionAdapter,
    private val holder: NotificationSettingsActivity.ChannelAdapter.ViewHolder,
    private val activity: NotificationSettingsActivity
) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
    val channel = adapter.items[holder.bindingAdapterPosition] as Channel
    channel.setActive(isChecked, activity)

    // Only these four channels send a tracking event; any other channel is still switched above
    // but is not reported.
    when (adapter.items[holder.bindingAdapterPosition] as Channel) {
      NotificationChannelHelper.CHANNEL_PRICEDROP ->
        activity.notificationSettingsReporter.trackChannelSwitchChanged("pricedrop", "settings_notification_pricedrop", isChecked)
      NotificationChannelHelper.CHANNEL_FULFILLMENT ->
        activity.notificationSettingsReporter.trackChannelSwitchChanged("saved_search", "settings_notification_fulfillment", isChecked)
      NotificationChannelHelper.CHANNEL_LASTSEARCH ->
        activity.notificationSettingsReporter.trackChannelSwitchChanged("last_search", "settings_notification_lastsearch", isChecked)
      NotificationChannelHelper.CHANNEL_REENGAGEMENT -> {
        activity.notificationSettingsReporter.trackChannelSwitchChanged("other", "settings_notification_other", isChecked)
      }
    }
  }
}
