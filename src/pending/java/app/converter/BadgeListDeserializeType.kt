package app.converter

import com.vellenor.data.local.entity.Badge
import mk.a_2

/**
 * Its b is used by BadgeListConverter.fromJson; same List<Badge> argument as
 * BadgeListSerializeType.
 */
class BadgeListDeserializeType : a_2<List<Badge>>()
