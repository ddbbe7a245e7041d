/*
 * Copies a remote latest-version response field by field into a local entity describing a release
 * for one os, along with its forced, current and displayPopup flags.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.LatestVersionResponse

data class LatestVersion(
    val id: Long,
    val os: String,
    val versionNumber: String,
    val forced: Boolean,
    val current: Boolean,
    val displayPopup: Boolean
) {
    companion object {
        /**
         * All six fields are copied as they are, and versionNumber stays an unparsed string.
         */
        fun of(latestVersionResponse: LatestVersionResponse) = LatestVersion(
            id = latestVersionResponse.id,
            os = latestVersionResponse.os,
            versionNumber = latestVersionResponse.versionNumber,
            forced = latestVersionResponse.forced,
            current = latestVersionResponse.current,
            displayPopup = latestVersionResponse.displayPopup
        )
    }
}
