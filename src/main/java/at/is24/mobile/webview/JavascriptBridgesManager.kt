package at.is24.mobile.webview

/** The objects that web views add as JavaScript interfaces, by the name that web content calls them. */
interface JavascriptBridgesManager {
    val map: Map<String, Any>
}
