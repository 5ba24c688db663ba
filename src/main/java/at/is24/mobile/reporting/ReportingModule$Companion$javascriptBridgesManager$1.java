package at.is24.mobile.reporting;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt__MapsKt;

public final class ReportingModule$Companion$javascriptBridgesManager$1 {
    public final Map map;

    public ReportingModule$Companion$javascriptBridgesManager$1(UsercentricJavascriptInterface usercentricJavascriptInterface) {
        // A one-entry map holding the bridge object under the key "ucMobileSdk".
        this.map = MapsKt__MapsKt.mapOf(new Pair("ucMobileSdk", usercentricJavascriptInterface));
    }
}
