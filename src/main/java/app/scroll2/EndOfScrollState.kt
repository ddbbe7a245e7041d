package app.scroll2

/**
 * The scroll listeners' name for [ScrollEdge].
 */
typealias EndOfScrollState = ScrollEdge
