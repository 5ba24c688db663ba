package at.is24.mobile.nav;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import at.is24.mobile.contact.ContactTrigger;
import at.is24.mobile.domain.expose.BaseExpose;
import at.is24.mobile.expose.activity.ExposeReferrer;
import at.is24.mobile.inject.DaggerLifecycleActivity;
import at.is24.mobile.util.IntentHelper;

/**
 * Base for activities that are a NoNavControllerNavigator.
 */
public abstract class NavigatingActivity extends DaggerLifecycleActivity implements NoNavControllerNavigator {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPreCreate();
    }

    /**
     * Runs once injection is done, before the subclass's own onCreate body.
     */
    public void onPreCreate() {
    }

    /**
     * Starts the contact screen (contact.ContactActivity, which hosts the form) with the extras it
     * reads; the form's result arrives under request code 12545.
     */
    @Override
    public void navigateToContactForm(ContactTrigger trigger, ExposeReferrer referrer, BaseExpose expose) {
        Intent intent = new Intent().setClassName(this, "at.is24.mobile.contact.ContactActivity");
        intent.putExtra("ContactActivity.bundle.expose", expose);
        intent.putExtra("ContactActivity.bundle.referrer", referrer);
        intent.putExtra("ContactActivity.bundle.trigger", trigger);
        startActivityForResult(intent, 12545);
    }

    /**
     * Opens a mail app with a new mail to the address, with subject and text filled in.
     */
    public void sendMail(String address, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        IntentHelper.checkAndStartIntent(this, intent);
    }
}
