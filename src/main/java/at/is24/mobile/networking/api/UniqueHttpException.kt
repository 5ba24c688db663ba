package at.is24.mobile.networking.api

import okhttp3.HttpUrl

import retrofit2.HttpException

val wordsWithDigitsRegex = "[\\\\/]\\w*\\d+\\w*([\\\\-]*\\w)*\\b".toRegex()

/**
 * Puts a stack frame built from the request host, the path with id-like segments masked
 * and the HTTP code on top of the stack trace, so that errors are grouped per endpoint.
 */
fun HttpException.asUnique() {
    val url: HttpUrl? = response()?.raw()?.request?.url
    val path = url?.run { encodedPath.replace(wordsWithDigitsRegex, "/*") }.orEmpty()
    val stackTraceClassName = "${url?.host}/$path"
    val stackTraceFileName = when {
        stackTraceClassName.endsWith("/*") -> stackTraceClassName
        else -> stackTrace[0].fileName!!
    }
    val stackTraceLineNumber = code()
    // The HTTP code serves as both the method name and the line number.
    val newTraceOnly = arrayOf(StackTraceElement(stackTraceClassName, "$stackTraceLineNumber", stackTraceFileName, stackTraceLineNumber))
    // The new frame is prepended, so the original frames stay below it.
    stackTrace = arrayOf(*newTraceOnly, *stackTrace)
}
