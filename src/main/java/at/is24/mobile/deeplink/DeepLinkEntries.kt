package at.is24.mobile.deeplink

import com.airbnb.deeplinkdispatch.DeepLinkEntry
import com.airbnb.deeplinkdispatch.DeepLinkSpec

/**
 * The deep-link registries' entries: each path of a deep-link annotation on the classes and methods
 * below, joined to each prefix of the annotation's DeepLinkSpec. Classes not in the build are skipped.
 */
object DeepLinkEntries {
    private val annotatedClasses = listOf(
        "at.is24.mobile.deeplink.OpenScreenAppDeepLinkIntents",
        "at.is24.mobile.expose.deeplink.ExposeDeepLinkIntents",
        "at.is24.mobile.home.HomeActivity\$DeepLinkIntents",
        "at.is24.mobile.resultlist.regionaldeeplink.RegionalUrlDeeplinkLoadingActivity",
    )

    @JvmStatic
    fun annotatedWith(annotation: Class<out Annotation>): List<DeepLinkEntry> {
        val prefixes = annotation.getAnnotation(DeepLinkSpec::class.java)!!.prefix
        fun paths(element: java.lang.reflect.AnnotatedElement): List<String> =
            element.getAnnotation(annotation)?.let { annotation.getMethod("value").invoke(it) as Array<*> }
                ?.flatMap { path -> prefixes.map { prefix -> prefix + path } }.orEmpty()
        return annotatedClasses.mapNotNull { runCatching { Class.forName(it) }.getOrNull() }.flatMap { target ->
            val companion = target.declaredClasses.firstOrNull { it.simpleName == "Companion" }
            paths(target).map { DeepLinkEntry.ActivityDeeplinkEntry(it, target.name) } +
                (target.declaredMethods + companion?.declaredMethods.orEmpty()).flatMap { method ->
                    paths(method).map { DeepLinkEntry.MethodDeeplinkEntry(it, target.name, method.name) }
                }.distinctBy { it.uriTemplate }
        }
    }
}
