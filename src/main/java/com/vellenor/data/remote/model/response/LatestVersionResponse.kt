/*
 * Describes an app version for one OS string, with forced, current and displayPopup flags.
 */
package com.vellenor.data.remote.model.response

data class LatestVersionResponse(
    val id: Long,
    val os: String,
    val versionNumber: String,
    val forced: Boolean,
    val current: Boolean,
    val displayPopup: Boolean,
)
