package at.is24.mobile.expose.activity;

import at.is24.mobile.log.Logger;

import java.io.Serializable;

/**
 * Subclasses compare by class only, so deserialized copies stay equal to INSTANCE.
 */
public abstract class ExposeReferrer implements Serializable {
    public final String name;

    public ExposeReferrer(String name) {
        this.name = name;
    }

    public final String getReportingParameterName() {
        var result = this.name;
        // Logs a debug line on every call.
        Logger.facade.d("fetching ExposeReferrer value of " + result + " / " + this);
        return result;
    }
}
