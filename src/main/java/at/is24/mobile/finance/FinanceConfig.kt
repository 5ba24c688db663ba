/*
 * A locally stored switch, on by default, for sending finance lead requests to the backend.
 */
@file:JvmName("FinanceConfigKt")

package at.is24.mobile.finance

import at.is24.mobile.config.SimpleConfig

import com.valmelix.chameleon.LocalConfig

@JvmField val SEND_FINANCE_LEADS_TO_API = SimpleConfig("send_finance_requests_to_api", "Send Finance lead requests to backend - for testing purposes", LocalConfig.TYPE, true)
