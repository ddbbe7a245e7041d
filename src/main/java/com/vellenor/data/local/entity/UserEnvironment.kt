/*
 * Groups device model, app version and OS details as plain strings, with no checks.
 */
package com.vellenor.data.local.entity

data class UserEnvironment(
    val modelName: String,
    val appVersion: String,
    val os: String,
    val osVersion: String
)
