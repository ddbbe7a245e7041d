package app.remote

/**
 * Marks an API call whose answer is always fetched from the server.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class RemoteOnly
