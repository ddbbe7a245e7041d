package app.remote

/**
 * Marks an API call whose failures never show the network error.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class IgnoreServerError
