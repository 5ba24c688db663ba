/*
 * Enumerates the four shortlisting source kinds that reporting code can name.
 */
package at.is24.mobile.common.reporting

enum class ShortlistingSourceType {
    RESULTLIST, EXPOSE, SHORTLIST, OTHER
}
