package app.converter

import com.vellenor.data.local.entity.Badge
import app.gson.GsonHolder

/**
 * Serialize and deserialize use separate TypeToken subclasses with the same List<Badge> type argument.
 */
class BadgeListConverter {
    private val gson = GsonHolder.gson

    // Yields null when serialization fails.
    fun toJson(value: List<Badge>): String? = runCatching { gson.toJson(value, BadgeListSerializeType().type) }.getOrNull()

    // Yields an empty list for null input or unparsable JSON.
    fun fromJson(s: String?): List<Badge> = runCatching { gson.fromJson<List<Badge>?>(s, BadgeListDeserializeType().type) ?: emptyList() }.getOrElse { emptyList() }
}
