/*
 * Body with only the username of the user to be blocked.
 */
package com.vellenor.data.remote.model.request

data class BlockUserRequest(
    val username: String
)
