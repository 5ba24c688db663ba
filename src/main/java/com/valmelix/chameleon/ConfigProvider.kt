/*
 * Base contract for config sources, which report whether they handle a config and return typed
 * values. Each source keeps its newest fifty blocked request actions.
 */
package com.valmelix.chameleon

import java.util.LinkedList

abstract class ConfigProvider {
    abstract val emoji: String
    abstract val isReady: Boolean

    val blockedRequests = LimitedQueue()

    fun <T> generateSubTitle(value: T) = "$emoji $value"

    abstract fun <T : Any> canHandle(config: Config<T>): Boolean
    abstract fun getString(config: Config<String>): String
    abstract fun getLong(config: Config<Long>): Long
    abstract fun getDouble(config: Config<Double>): Double
    abstract fun isEnabled(config: Config<Boolean>): Boolean

    class LimitedQueue : LinkedList<() -> Unit>() {

        /**
         * Appends, then drops from the head while size exceeds maxItems, so the 51st add evicts
         * the oldest. Always returns true.
         */
        override fun add(element: () -> Unit): Boolean {
            super.add(element)
            while (super.size > maxItems) {
                remove()
            }
            return true
        }

        val maxItems = 50
    }
}
