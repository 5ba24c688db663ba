/*
 * Holds the key-facts quick infos as an ordered list of string pairs.
 */
package at.is24.mobile.expose.section.keyfacts

data class KeyfactsQuickInfos(val pairs: List<Pair<String, String>>)
