package app.repository2

/**
 * The post-write view model's name for the post tag repository (popular tags and tag search).
 */
typealias PostTagRepository = PostTagSearchRepository
