package app.repository2

/**
 * The post-tag screens read remote flags by this name; it is the same boolean flag reader.
 */
typealias ConfigRepository = FeatureFlagReader
