package at.is24.mobile.contact.config;

import at.is24.mobile.config.SimpleConfig;
import at.is24.mobile.config.abtesting.FirebaseExperimentType;

public abstract class ContactCheckboxExperimentKt {
    public static final SimpleConfig ContactCheckboxConfig;

    static {
        ContactCheckboxExperiment contactCheckboxExperiment = ContactCheckboxExperiment.INSTANCE;
        FirebaseExperimentType firebaseExperimentType = new FirebaseExperimentType(contactCheckboxExperiment);
        ContactCheckboxExperiment$Variant contactCheckboxExperiment$Variant = ContactCheckboxExperiment$Variant.WITHOUT;
        // The default is WITHOUT, which the description maps to FALSE, so forms show no checkboxes
        // unless the experiment supplies another variant.
        ContactCheckboxConfig = new SimpleConfig("contact_form_checkboxes", "Show contact forms without (FALSE) checkboxes or with on top (TRUE)", firebaseExperimentType, contactCheckboxExperiment$Variant);
    }
}
