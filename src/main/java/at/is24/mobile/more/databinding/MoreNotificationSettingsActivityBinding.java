/*
 * Binds the notification settings layout to typed fields: a sound switch, a list of notification
 * channels, a separator and a toolbar. The inflate path and the bind path both end in the
 * constructor.
 */
package at.is24.mobile.more.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import at.is24.android.R;

import at.is24.mobile.controls.Separator;

import com.google.android.material.switchmaterial.SwitchMaterial;

public final class MoreNotificationSettingsActivityBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * This is the project's own Separator control, not a plain View.
     */
    public final Separator separator;
    public final RecyclerView settingsNotificationChannelRv;
    /**
     * A Material switch, so its checked state can be read from and set on this field.
     */
    public final SwitchMaterial settingsSoundSwitch;
    public final Toolbar toolbar;

    public MoreNotificationSettingsActivityBinding(LinearLayout rootView, Separator separator, RecyclerView settingsNotificationChannelRv, SwitchMaterial settingsSoundSwitch, Toolbar toolbar) {
        this.rootView = rootView;
        this.separator = separator;
        this.settingsNotificationChannelRv = settingsNotificationChannelRv;
        this.settingsSoundSwitch = settingsSoundSwitch;
        this.toolbar = toolbar;
    }

    public final LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * The root is inflated detached, with a null parent and attach false; the caller must attach
     * it.
     */
    public static MoreNotificationSettingsActivityBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.more_notification_settings_activity, null, false));
    }

    /**
     * The cast throws ClassCastException unless the root is a LinearLayout. The lookups run under
     * the root, and a missing id is stored as null.
     */
    public static MoreNotificationSettingsActivityBinding bind(View rootView) {
        return new MoreNotificationSettingsActivityBinding((LinearLayout) rootView, rootView.findViewById(R.id.separator), rootView.findViewById(R.id.settings_notification_channel_rv), rootView.findViewById(R.id.settings_sound_switch), rootView.findViewById(R.id.toolbar));
    }
}
