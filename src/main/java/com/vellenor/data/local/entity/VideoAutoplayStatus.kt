/*
 * Stores the autoplay setting as two singletons that each carry their saved string, and maps a
 * saved string back to one of them.
 */
package com.vellenor.data.local.entity

sealed class VideoAutoplayStatus(val value: String) {

    object ALL : VideoAutoplayStatus(ALL_STR)
    object WIFI : VideoAutoplayStatus(WIFI_STR)

    companion object {

        private const val ALL_STR = "ALL"

        private const val WIFI_STR = "WIFI"

        // Unknown values fall back to ALL
        fun valueOf(value: String): VideoAutoplayStatus {
            // Matching is exact and case-sensitive, so "wifi" maps to ALL.
            return when (value) {
                ALL_STR -> ALL
                WIFI_STR -> WIFI
                else -> ALL
            }
        }
    }
}
