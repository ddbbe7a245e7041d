/*
 * Parses a JSON string holding a type and a payload string into a FetchBridgeInfo. The local type
 * is the only one accepted, and Gson decodes its payload into a key.
 */
package com.vellenor.data.local.entity

import app.gson.GsonHolder as GsonProvider
import org.json.JSONObject

data class FetchBridgeInfo(
    val type: String,
    val payload: Payload,
) {
    sealed class Payload {
        data class Local(val key: String) : Payload()
    }

    companion object {
        fun of(jsonString: String): FetchBridgeInfo {
            val jsonObject = JSONObject(jsonString)
            val type = jsonObject.getString("type")
            val payloadString = jsonObject.getString("payload")

            // Any other type throws IllegalArgumentException, and a missing type or payload key
            // makes JSONObject throw before this point.
            return when (type) {
                "local" -> FetchBridgeInfo(
                    type, GsonProvider.gson.fromJson(payloadString, Payload.Local::class.java),
                )

                else -> throw IllegalArgumentException("invalid bridge payload type")
            }
        }
    }
}
