package app.progress

/**
 * Marks an API call that shows the loading dialog while it runs.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ShowProgress
