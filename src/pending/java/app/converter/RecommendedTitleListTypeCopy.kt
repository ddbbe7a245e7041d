package app.converter

import com.vellenor.data.local.entity.RecommendedTitle
import mk.a_2

/**
 * Same List<RecommendedTitle.Title> argument as RecommendedTitleListType, in a separate class.
 */
class RecommendedTitleListTypeCopy : a_2<List<RecommendedTitle.Title>>()
