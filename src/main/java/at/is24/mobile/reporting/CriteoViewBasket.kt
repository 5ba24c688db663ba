package at.is24.mobile.reporting

import at.is24.mobile.reporting.criteo.CriteoProduct
import java.net.URLEncoder

/**
 * The URL-encoded Criteo product list of an Adjust event: each product with its id, price 1.0 and
 * quantity 1, e.g. [{"i":"42","pr":1.0,"q":1}].
 */
internal fun createCriteoVBFromProducts(products: List<CriteoProduct>): String =
    URLEncoder.encode(
        products.joinToString(",", "[", "]") { "{\"i\":\"${it.productID}\",\"pr\":1.0,\"q\":1}" },
        "UTF-8",
    )
