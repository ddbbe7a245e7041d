package com.vellenor.data.local.entity

/**
 * Seconds as play time text: "m:ss", or "h:mm:ss" from one hour on.
 */
fun Long.toVideoTime(): String {
    val hours = this / 3600
    val minutes = this % 3600 / 60
    val seconds = this % 60
    return if (hours > 0) String.format("%d:%02d:%02d", hours, minutes, seconds)
    else String.format("%d:%02d", minutes, seconds)
}
