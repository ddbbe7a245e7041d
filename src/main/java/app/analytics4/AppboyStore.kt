package app.analytics4

/**
 * Appboy is Braze's former name; the post-write view model counts uploads through this store.
 */
typealias AppboyStore = BrazeStore
