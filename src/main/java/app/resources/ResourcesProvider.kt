package app.resources

/**
 * The post-write view model's name for [ResourceProvider].
 */
typealias ResourcesProvider = ResourceProvider
