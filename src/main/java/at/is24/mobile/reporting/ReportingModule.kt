package at.is24.mobile.reporting

import at.is24.mobile.webview.JavascriptBridgesManager

class ReportingModule {
    companion object {
        /** Web views get the consent SDK's session data under the name "ucMobileSdk". */
        fun javascriptBridgesManager(usercentricJavascriptInterface: UsercentricJavascriptInterface): JavascriptBridgesManager =
            object : JavascriptBridgesManager {
                override val map: Map<String, Any> = mapOf("ucMobileSdk" to usercentricJavascriptInterface)
            }
    }
}
