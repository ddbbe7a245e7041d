/*
 * Four alarm on/off flags; a plain class, so no equals, copy or componentN.
 */
package com.vellenor.data.remote.model.request

class AlarmAgreeConfigRequest(
    val number: Boolean,
    val title: Boolean,
    val comment: Boolean,
    val post: Boolean
)
