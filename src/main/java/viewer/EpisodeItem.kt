package viewer

/**
 * The episode viewer's list item under the name the fragment reads it by: the sections
 * EpisodeViewModel.episodeListState emits.
 */
typealias EpisodeItem = app.episode.DetailSectionItem
