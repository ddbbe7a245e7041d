package app.converter

import com.vellenor.data.local.entity.RecommendedTitle
import mk.a_2

/**
 * Subclass of a_2 whose element type is the nested RecommendedTitle.Title class.
 */
class RecommendedTitleListType : a_2<List<RecommendedTitle.Title>>()
