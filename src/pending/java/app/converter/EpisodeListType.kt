package app.converter

import com.vellenor.data.local.entity.Season
import mk.a_2

/**
 * Subclass of a_2 whose element type is the nested Season.Episode class.
 */
class EpisodeListType : a_2<List<Season.Episode>>()
