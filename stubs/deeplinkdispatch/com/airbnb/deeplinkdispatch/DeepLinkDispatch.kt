// Stand-in for DeepLinkDispatch 6.x (com.airbnb:deeplinkdispatch; Maven Central serves only 3.x/4.x,
// whose API differs). The real library generates its registries with an annotation processor; here
// a registry is built from the entries handed to it, and the delegate matches a link against their
// URI templates: scheme, host and each path segment must match, a `{name}` part takes what stands
// in its place, and a template's query parameters `key={name}` take the link's value of `key`.
package com.airbnb.deeplinkdispatch

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import java.lang.reflect.Method

/** Names the prefixes (scheme and host) that a deep-link annotation's paths are joined to. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.ANNOTATION_CLASS)
annotation class DeepLinkSpec(val prefix: Array<String>)

interface DeepLinkHandler {
    fun handleDeepLink()
}

abstract class DeepLinkEntry(val uriTemplate: String, val className: String) {
    class ActivityDeeplinkEntry(uriTemplate: String, className: String) : DeepLinkEntry(uriTemplate, className)
    class MethodDeeplinkEntry(uriTemplate: String, className: String, val method: String) : DeepLinkEntry(uriTemplate, className)
    class HandlerDeepLinkEntry(uriTemplate: String, className: String) : DeepLinkEntry(uriTemplate, className)

    override fun toString() = "${javaClass.simpleName}($uriTemplate -> $className)"
}

data class DeepLinkMatchResult(@JvmField val deeplinkEntry: DeepLinkEntry, val parameters: Map<String, String>)

data class DeepLinkMethodResult(@JvmField val intent: Intent?, @JvmField val taskStackBuilder: TaskStackBuilder?)

data class DeepLinkHandlerResult(@JvmField val deepLinkHandler: DeepLinkHandler, val parameters: Map<String, String>)

data class DeepLinkResult(
    val isSuccessful: Boolean,
    val uriString: String?,
    val error: String,
    @JvmField val deepLinkMatchResult: DeepLinkMatchResult? = null,
    @JvmField val methodResult: DeepLinkMethodResult = DeepLinkMethodResult(null, null),
    @JvmField val deepLinkHandlerResult: DeepLinkHandlerResult? = null,
)

open class BaseRegistry(entries: List<DeepLinkEntry>) {
    /** Literal parts win over placeholders: the entries with the fewest placeholders are tried first. */
    val entries: List<DeepLinkEntry> = entries.sortedBy { entry -> entry.uriTemplate.count { it == '{' } }

    /** The generated registries' form: their match index is built from the entries they are given. */
    constructor(matchIndex: ByteArray, pathSegmentReplacementKeys: Array<String>) : this(emptyList())

    fun idxMatch(uri: Uri): DeepLinkMatchResult? = entries.firstNotNullOfOrNull { entry -> match(entry, uri) }

    private fun match(entry: DeepLinkEntry, uri: Uri): DeepLinkMatchResult? {
        val template = Uri.parse(entry.uriTemplate)
        if (!template.scheme.equals(uri.scheme, ignoreCase = true)) return null
        if (!(template.host ?: "").equals(uri.host ?: "", ignoreCase = true)) return null
        val templateSegments = template.pathSegments
        val segments = uri.pathSegments
        if (templateSegments.size != segments.size) return null
        val parameters = mutableMapOf<String, String>()
        templateSegments.zip(segments).forEach { (part, value) ->
            when {
                part.startsWith("{") && part.endsWith("}") -> parameters[part.substring(1, part.length - 1)] = value
                part != value -> return null
            }
        }
        template.queryParameterNames.forEach { key ->
            val part = template.getQueryParameter(key) ?: ""
            val value = uri.getQueryParameter(key) ?: return null
            if (part.startsWith("{") && part.endsWith("}")) parameters[part.substring(1, part.length - 1)] = value
            else if (part != value) return null
        }
        uri.queryParameterNames.forEach { key -> parameters.putIfAbsent(key, uri.getQueryParameter(key) ?: "") }
        return DeepLinkMatchResult(entry, parameters)
    }
}

open class BaseDeepLinkDelegate(private val registries: List<BaseRegistry>) {

    fun findEntry(uriString: String): DeepLinkMatchResult? {
        val uri = Uri.parse(uriString)
        return registries.firstNotNullOfOrNull { it.idxMatch(uri) }
    }

    /** Builds what the matched entry starts: the activity's intent, or what its method returns. */
    fun createResult(activity: Activity, sourceIntent: Intent, deepLinkMatchResult: DeepLinkMatchResult?): DeepLinkResult {
        val uriString = sourceIntent.data?.toString()
        val match = deepLinkMatchResult
            ?: return DeepLinkResult(false, uriString, "DeepLinkEntry not found", null)
        val parameters = Bundle().apply {
            sourceIntent.extras?.let { putAll(it) }
            match.parameters.forEach { (key, value) -> putString(key, value) }
            putBoolean(IS_DEEP_LINK, true)
            putString(REFERRER_URI, uriString)
        }
        return try {
            val target = Class.forName(match.deeplinkEntry.className)
            when (val entry = match.deeplinkEntry) {
                is DeepLinkEntry.ActivityDeeplinkEntry -> {
                    val intent = Intent(activity, target).putExtras(parameters).setAction(sourceIntent.action).setData(sourceIntent.data)
                    DeepLinkResult(true, uriString, "", match, DeepLinkMethodResult(intent, null))
                }
                is DeepLinkEntry.MethodDeeplinkEntry -> {
                    val method: Method = target.methods.firstOrNull { it.name == entry.method } ?: throw NoSuchMethodException(entry.method)
                    val arguments = if (method.parameterTypes.size == 1) arrayOf<Any>(activity) else arrayOf(activity, parameters)
                    val methodResult = when (val result = method.invoke(null, *arguments)) {
                        is TaskStackBuilder -> DeepLinkMethodResult(null, result)
                        is Intent -> DeepLinkMethodResult(result, null)
                        is DeepLinkMethodResult -> result
                        else -> DeepLinkMethodResult(null, null)
                    }
                    DeepLinkResult(true, uriString, "", match, methodResult)
                }
                else -> {
                    val handler = target.getDeclaredConstructor().newInstance() as DeepLinkHandler
                    DeepLinkResult(true, uriString, "", match, deepLinkHandlerResult = DeepLinkHandlerResult(handler, match.parameters))
                }
            }
        } catch (e: ReflectiveOperationException) {
            DeepLinkResult(false, uriString, "Could not deep link to ${match.deeplinkEntry.className}: ${e.cause ?: e}", match)
        }
    }

    companion object {
        const val IS_DEEP_LINK = "is_deep_link_flag"
        const val REFERRER_URI = "android.intent.extra.REFERRER"
    }
}
