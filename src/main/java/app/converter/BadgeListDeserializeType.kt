package app.converter

import com.vellenor.data.local.entity.Badge
import com.google.gson.reflect.TypeToken

/**
 * Its b is used by BadgeListConverter.fromJson; same List<Badge> argument as
 * BadgeListSerializeType.
 */
class BadgeListDeserializeType : TypeToken<List<Badge>>()
