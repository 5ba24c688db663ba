/*
 * One Dagger factory class serves two bindings, chosen by classId. Id 0 turns the provided
 * WebAuthClient into its SessionClient, and any other id wraps the provided SessionClient in an
 * OktaAuthenticationClient. Each get call pulls a fresh value from the single provider, so what
 * that provider must supply depends on classId.
 */
package at.is24.mobile.auth.okta;

import com.okta.oidc.clients.sessions.SessionClient;
import com.okta.oidc.clients.web.WebAuthClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class OktaAuthModule_SessionClientFactory implements Factory {
    public final int classId;
    public final OktaAuthModule module;
    public final Provider webAuthClientProvider;

    public OktaAuthModule_SessionClientFactory(OktaAuthModule oktaAuthModule, Provider provider, int i) {
        this.classId = i;
        this.module = oktaAuthModule;
        this.webAuthClientProvider = provider;
    }

    @Override
    public final Object get() {
        int i = this.classId;
        OktaAuthModule oktaAuthModule = this.module;
        Provider provider = this.webAuthClientProvider;
        switch (i) {
            case 0:
                WebAuthClient webAuthClient = (WebAuthClient) provider.get();
                // The getClass() call only forces a null check on the module before its binding is
                // used.
                oktaAuthModule.getClass();
                Intrinsics.checkNotNullParameter(webAuthClient, "webAuthClient");
                SessionClient sessionClient = webAuthClient.getSessionClient();
                // Throws here if the Okta client returned null, instead of passing null into the
                // graph.
                Intrinsics.checkNotNullExpressionValue(sessionClient, "getSessionClient(...)");
                return sessionClient;
            default:
                SessionClient sessionClient2 = (SessionClient) provider.get();
                oktaAuthModule.getClass();
                Intrinsics.checkNotNullParameter(sessionClient2, "sessionClient");
                return new OktaAuthenticationClient(sessionClient2);
        }
    }
}
