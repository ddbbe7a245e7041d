/*
 * Reads and writes a bridge message made of a type and a payload, and accepts only the "local"
 * type, whose payload holds a key and a value. of decodes the payload with Gson, and toJson writes
 * the whole object with Gson.
 */
package com.vellenor.data.local.entity

import app.gson.GsonHolder as GsonProvider
import org.json.JSONObject

data class SetBridgeInfo(
    val type: String,
    val payload: Payload
) {
    companion object {
        fun of(jsonString: String): SetBridgeInfo {
            val json = JSONObject(jsonString)

            // getString throws JSONException when type or payload is missing.
            val typeString = json.getString("type")
            val payloadString = json.getString("payload")

            // This check runs before Gson, so any other type fails with IllegalArgumentException
            // and its payload is never decoded.
            if (typeString != "local") {
                throw IllegalArgumentException("invalid bridge payload type")
            }

            val payloadObject = GsonProvider.gson.fromJson(
                payloadString,
                Payload.Local::class.java
            )

            return SetBridgeInfo(typeString, payloadObject)
        }
    }

    fun toJson(): String = GsonProvider.gson.toJson(this).trim()

    sealed class Payload {
        data class Local(
            val key: String,
            val value: String
        ) : Payload()
    }
}
