/*
 * TypeToken subclass with List<RecommendedTitle.Title>, matching RecommendedTitleListType's
 * argument.
 */
package app.converter

import com.vellenor.data.local.entity.RecommendedTitle
import com.google.gson.reflect.TypeToken

class RecommendedTitleListTypeCopy : TypeToken<List<RecommendedTitle.Title>>()
