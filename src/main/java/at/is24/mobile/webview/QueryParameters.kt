package at.is24.mobile.webview

import android.net.Uri

/** The url with each given query parameter set to its value, in place of any value it had. */
internal fun setQueryParameters(url: String, parameters: Map<String, String>): String {
    val uri = Uri.parse(url)
    val builder = uri.buildUpon().clearQuery()
    uri.queryParameterNames.filterNot(parameters::containsKey).forEach { name ->
        uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
    }
    parameters.forEach { (name, value) -> builder.appendQueryParameter(name, value) }
    return builder.build().toString()
}
