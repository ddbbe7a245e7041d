/*
 * Retry predicate that turns down every retry, whatever the count or error.
 */
package lottie.compose

internal class LottieRetryPredicate {
    suspend operator fun invoke(
        retryCount: Int,
        error: Throwable,
    ): Boolean = false
}
