package app.converter

import com.vellenor.data.local.entity.RecommendedTitle
import com.google.gson.reflect.TypeToken

/**
 * Subclass of TypeToken whose element type is the nested RecommendedTitle.Title class.
 */
class RecommendedTitleListType : TypeToken<List<RecommendedTitle.Title>>()
