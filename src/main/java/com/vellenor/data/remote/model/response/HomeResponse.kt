/*
 * Pairs a Home type with its payload, reusing the local entity's nested types.
 */
package com.vellenor.data.remote.model.response

import com.vellenor.data.local.entity.Home

data class HomeResponse(
    val type: Home.Type,
    val payload: Home.HomePayload
)
