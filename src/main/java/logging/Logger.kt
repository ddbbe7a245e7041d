package logging

/**
 * The app's logger.
 */
typealias Logger = app.logging.Logger
