// Stand-in for the OIDC sign-in client library (com.okta.oidc, not served by Maven Central); called members only.
package com.okta.oidc.net.response;

import org.json.JSONObject;

/** The claims of the user info endpoint's answer. */
public class UserInfo {
    private final JSONObject raw;

    public UserInfo(JSONObject raw) {
        this.raw = raw;
    }

    /** The claim's value, or null where the answer lacks it. */
    public Object get(String key) {
        return raw.opt(key);
    }
}
