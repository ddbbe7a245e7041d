/*
 * TypeToken subclass fixing its type argument to List<Season.Episode>, as EpisodeListType does.
 */
package app.converter

import com.vellenor.data.local.entity.Season
import com.google.gson.reflect.TypeToken

class EpisodeListTypeCopy : TypeToken<List<Season.Episode>>()
