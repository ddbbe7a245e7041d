/*
 * Holds three Boolean flags, named number, title and comment, with no defaults.
 */
package com.vellenor.data.remote.model.response

data class AgreementAlarmResponse(
    val number: Boolean,
    val title: Boolean,
    val comment: Boolean
)
