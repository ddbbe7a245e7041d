package app.converter

import com.vellenor.data.local.entity.Season
import mk.a_2

/**
 * Same List<Season.Episode> argument as EpisodeListType, in a separate class.
 */
class EpisodeListTypeCopy : a_2<List<Season.Episode>>()
