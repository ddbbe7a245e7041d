package app.converter

import com.vellenor.data.local.entity.Badge
import com.google.gson.reflect.TypeToken

/**
 * Its b is passed to Gson by BadgeListConverter.toJson as the target type.
 */
class BadgeListSerializeType : TypeToken<List<Badge>>()
