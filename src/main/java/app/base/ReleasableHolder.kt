package app.base

/**
 * A list row holding work to release when it leaves the window.
 */
typealias ReleasableHolder = Releasable
