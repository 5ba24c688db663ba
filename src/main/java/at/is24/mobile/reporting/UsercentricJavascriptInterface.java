/*
 * Exposes the Usercentrics consent state to JavaScript in a WebView through a method marked
 * @JavascriptInterface. getUserSessionData reads consents, the controller id and the language from
 * the SDK's device storage. It adds TCF and CCPA parts only when those frameworks are enabled,
 * then encodes the whole UserSessionData to a JSON string. Errors while gathering and encoding are
 * caught and returned as an empty string rather than thrown to the page.
 */
package at.is24.mobile.reporting;

import android.webkit.JavascriptInterface;

import at.is24.mobile.log.Logger;

import com.usercentrics.sdk.UsercentricsSDK;
import com.usercentrics.sdk.UsercentricsSDKImpl;
import com.usercentrics.sdk.core.application.MainApplication;
import com.usercentrics.sdk.core.json.JsonParserKt;
import com.usercentrics.sdk.models.common.UserSessionData;
import com.usercentrics.sdk.models.common.UserSessionDataCCPA;
import com.usercentrics.sdk.models.common.UserSessionDataTCF;
import com.usercentrics.sdk.services.ccpa.Ccpa;
import com.usercentrics.sdk.services.deviceStorage.DeviceStorage;
import com.usercentrics.sdk.services.deviceStorage.UsercentricsDeviceStorage;
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF;

import java.util.ArrayList;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

import kotlinx.serialization.KSerializer;

public final class UsercentricJavascriptInterface {
    /**
     * Assigned from outside this class; the method reads it once into a local, so a single call
     * sees a single value.
     */
    public UsercentricsSDK instance;

    /** Serializes the current Usercentrics user session data to JSON; null when the SDK is not set. */
    @JavascriptInterface
    public final String getUserSessionData() {
        // Only logs; execution continues, and the null check below decides what is returned.
        if (this.instance == null) {
            Logger.facade.e("Usercentric still strange!");
        }
        UsercentricsSDK usercentricsSDK = this.instance;
        String sessionDataJson = null;
        Object value = null;
        if (usercentricsSDK != null) {
            // This cast sits outside the try, so an SDK object of another implementation throws
            // ClassCastException to the caller.
            UsercentricsSDKImpl sdkImpl = (UsercentricsSDKImpl) usercentricsSDK;
            MainApplication mainApplication = sdkImpl.application;
            Object result;
            // Every step from the storage lookup to encoding is inside this try, so any Throwable
            // becomes a Result failure instead of reaching the JavaScript caller.
            try {
                DeviceStorage deviceStorage = (DeviceStorage) mainApplication.storageInstance.getValue();
                UsercentricsDeviceStorage storage = (UsercentricsDeviceStorage) deviceStorage;
                ArrayList consents = storage.getUserSessionDataConsents();
                String controllerId = sdkImpl.getControllerId();
                String language = storage.settings.language;
                UserSessionDataTCF tcf;
                if (sdkImpl.isTCFEnabled()) {
                    StorageTCF tcfData = storage.tcfData;
                    String tcString = tcfData.tcString;
                    // The TCF vendor list is the key set of vendorsDisclosedMap, copied into a
                    // list.
                    List vendors = CollectionsKt.toList((Iterable) tcfData.vendorsDisclosedMap.keySet());
                    String acString = sdkImpl.getAdditionalConsentModeData().acString;
                    tcf = new UserSessionDataTCF(tcString, vendors, acString);
                } else {
                    tcf = null;
                }
                UserSessionDataCCPA ccpa;
                if (sdkImpl.isCCPAEnabled()) {
                    String privacyData = ((Ccpa) mainApplication.ccpaInstance.getValue()).ccpaInstance
                            .getPrivacyDataAsString();
                    Long timestampInMillis = storage.getCcpaTimestampInMillis();
                    // A missing CCPA timestamp is sent as 0.
                    long timestamp = timestampInMillis != null ? timestampInMillis.longValue() : 0L;
                    ccpa = new UserSessionDataCCPA(timestamp, privacyData);
                } else {
                    ccpa = null;
                }
                UserSessionData sessionData = new UserSessionData(consents, controllerId, language, tcf, ccpa);
                mainApplication.getJsonParserInstance();
                KSerializer serializer = UserSessionData.Companion_2.serializer();
                result = JsonParserKt.json.encodeToString(serializer, sessionData);
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            // On failure value stays null, and the next lines turn that into an empty string. A
            // null result therefore means there was no SDK, while an empty result means gathering
            // or encoding failed.
            if (!(result instanceof Result.Failure)) {
                value = result;
            }
            sessionDataJson = (String) value;
            if (sessionDataJson == null) {
                sessionDataJson = "";
            }
        }
        return sessionDataJson;
    }
}
