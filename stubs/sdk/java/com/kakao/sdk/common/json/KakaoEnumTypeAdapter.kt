// Stand-in for the Kakao SDK's com.kakao.sdk.common.json.KakaoEnumTypeAdapter (the Kakao SDK is not
// served by the registry): enum constants by their @SerializedName value, else by name.
package com.kakao.sdk.common.json

import com.google.gson.TypeAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class KakaoEnumTypeAdapter<T>(private val classOfT: Class<*>) : TypeAdapter<T>() {

    private fun nameOf(constant: Enum<*>): String =
        classOfT.getField(constant.name).getAnnotation(SerializedName::class.java)?.value ?: constant.name

    override fun write(out: JsonWriter, value: T?) {
        if (value == null) out.nullValue() else out.value(nameOf(value as Enum<*>))
    }

    @Suppress("UNCHECKED_CAST")
    override fun read(reader: JsonReader): T? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val text = reader.nextString()
        return classOfT.enumConstants?.firstOrNull { nameOf(it as Enum<*>) == text } as T?
    }
}
