/*
 * Sorts season UI models by ascending season number, so season 2 comes before 5, and equal numbers
 * compare as 0.
 */
package app.title

import app.mapper.ContentState

class SeasonNumberComparator : Comparator<ContentState.Season2.SeasonUiModel> {
    override fun compare(
        o1: ContentState.Season2.SeasonUiModel,
        o2: ContentState.Season2.SeasonUiModel
    ) = compareValues(o1.season.seasonNumber, o2.season.seasonNumber)
}
