/*
 * Carries only the id returned when a post is registered.
 */
package com.vellenor.data.remote.model.response

data class ZenreRexPostRegisterResponse(val id: Long)
