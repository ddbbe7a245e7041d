package app.converter

import com.vellenor.data.local.entity.Badge
import provider.GsonHolder

/**
 * Serialize and deserialize use separate a_2 subclasses with the same List<Badge> type argument.
 */
class BadgeListConverter {
    private val gson = GsonHolder.gson

    // Yields null when serialization fails.
    fun toJson(value: List<Badge>): String? = runCatching { gson.toJson(value, BadgeListSerializeType().b) }.getOrNull()

    // Yields an empty list for null input or unparsable JSON.
    fun fromJson(s: String?): List<Badge> = runCatching { gson.fromJson<List<Badge>?>(s, BadgeListDeserializeType().b) ?: emptyList() }.getOrElse { emptyList() }
}
