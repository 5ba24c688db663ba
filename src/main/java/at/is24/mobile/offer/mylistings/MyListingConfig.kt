/*
 * Declares the remotely configurable paths and the URL pattern of the my-listings web pages, each
 * with a key, a description and a default. The entries are read through FirebaseConfig's config
 * type.
 */
package at.is24.mobile.offer.mylistings

import at.is24.mobile.config.FirebaseConfig

import com.valmelix.chameleon.Config
import com.valmelix.chameleon.ConfigType

/**
 * Remote paths of the my-listings web pages, appended to the base web URL.
 */
enum class MyListingConfig(
    override val key: String,
    override val description: String,
    override val default: String,
) : Config<String> {
    MYLISTING_URL_NEW_DRAFT("mylisting_url_new_draft", "Path of the new-draft page", "/mylistings/draft/new"),
    MYLISTING_URL_EDIT_DRAFT("mylisting_url_edit_draft", "Path of the edit-draft page ({draftId} is replaced)", "/mylistings/draft/{draftId}"),
    /**
     * Group 1 captures the path segment after draft/ up to the next slash or question mark. For
     * example, ".../mylistings/draft/abc123/published?x=1" yields "abc123".
     */
    MYLISTING_URL_DRAFT_PUBLISHED_SUCCESS_REGEX(
        "mylisting_url_draft_published_success_regex",
        "URL pattern of the page after publishing; group 1 is the draft id",
        ".*/mylistings/draft/([^/?]+)/published.*",
    ),
    MYLISTING_URL_SELL_WITH_EXPERT("mylisting_url_sell_with_expert", "Path of the sell-with-an-expert page", "/mylistings/expert"),
    ;

    override val type: ConfigType get() = FirebaseConfig.TYPE
}
