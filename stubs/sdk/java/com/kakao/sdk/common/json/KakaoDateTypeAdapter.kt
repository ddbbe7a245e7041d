// Stand-in for the Kakao SDK's com.kakao.sdk.common.json.KakaoDateTypeAdapter (the Kakao SDK is not
// served by the registry): Dates as epoch seconds.
package com.kakao.sdk.common.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.Date

class KakaoDateTypeAdapter : TypeAdapter<Date>() {
    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) out.nullValue() else out.value(value.time / 1000)
    }

    override fun read(reader: JsonReader): Date? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return Date(reader.nextLong() * 1000)
    }
}
