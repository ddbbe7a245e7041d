package app.converter

import com.vellenor.data.local.entity.Season
import com.google.gson.reflect.TypeToken

/**
 * Subclass of TypeToken whose element type is the nested Season.Episode class.
 */
class EpisodeListType : TypeToken<List<Season.Episode>>()
