package app.episode

/**
 * The episode viewer's list item under the name its adapter and cut holder read it by.
 */
typealias EpisodeViewerItem = DetailSectionItem
