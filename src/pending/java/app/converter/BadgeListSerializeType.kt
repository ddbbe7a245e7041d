package app.converter

import com.vellenor.data.local.entity.Badge
import mk.a_2

/**
 * Its b is passed to Gson by BadgeListConverter.toJson as the target type.
 */
class BadgeListSerializeType : a_2<List<Badge>>()
