/*
 * Declares a local switch, on by default, that decides whether contact and fraud requests go to
 * the backend.
 */
@file:JvmName("ContactConfigKt")

package at.is24.mobile.contact.config

import at.is24.mobile.config.SimpleConfig

import com.valmelix.chameleon.LocalConfig

@JvmField val SEND_CONTACT_REQUEST_TO_API =
    SimpleConfig("send_contact_request_to_api",
        "Should Contact & Fraud requests send to the backend (true) or not (false - for testing purposes)",
        LocalConfig.TYPE,
        true)
