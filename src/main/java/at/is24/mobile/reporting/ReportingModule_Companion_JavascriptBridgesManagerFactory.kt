/*
 * Supplies Dagger with a JavascriptBridgesManager by taking a UsercentricJavascriptInterface from
 * its provider and passing it to ReportingModule.Companion.javascriptBridgesManager. Each get()
 * repeats both steps.
 */
package at.is24.mobile.reporting

import at.is24.mobile.webview.JavascriptBridgesManager
import dagger.internal.Factory

import javax.inject.Provider

class ReportingModule_Companion_JavascriptBridgesManagerFactory(
    val usercentricJavascriptInterfaceProvider: Provider<UsercentricJavascriptInterface>,
) : Factory<JavascriptBridgesManager> {
    override fun get(): JavascriptBridgesManager {
        return ReportingModule.Companion.javascriptBridgesManager(usercentricJavascriptInterfaceProvider.get())
    }
}
