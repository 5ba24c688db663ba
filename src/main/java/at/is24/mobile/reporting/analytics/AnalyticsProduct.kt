/*
 * Lists product kinds with id strings, mostly the lowercased constant name.
 */
package at.is24.mobile.reporting.analytics

enum class AnalyticsProduct(val id: String) {
    /**
     * The id adds an underscore that the constant name lacks.
     */
    AKQUISEBOOST("akquise_boost"),
    APPONLY("apponly"),
    /**
     * The id drops the constant's underscore: contactrequest.
     */
    CONTACT_REQUEST("contactrequest"),
    EXPOSE("expose"),
    FILTER("filter"),
    FINANCE("finance"),
    FULFILLMENT("fulfillment"),
    MEDIA("media"),
    MYPROFILE("myprofile"),
    PLUS("plus"),
    RESULTLIST("resultlist"),
    TOPPROPERTY("topproperty"),
    CEP("cep"),
    WISHLIST("wishlist");
}
