package at.is24.mobile.contact.profilesettings;

public interface ContactProfileSettingsViewContract$Listener {
}
