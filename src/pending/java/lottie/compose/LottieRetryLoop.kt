/*
 * Loads a Lottie composition and keeps retrying after failures until the state is stopped or
 * shouldRetry refuses. A successful load stores the composition and completes the deferred. The
 * last error is recorded on the state only if nothing finished it before the loop ended.
 */
package lottie.compose

import android.content.Context
import app.core.LottieUtils

internal class LottieRetryLoop(
    private val shouldRetry: suspend (Int, Throwable) -> Boolean,
    private val context: Context,
    private val lottieSpec: CompositionSource,
    private val url: String,
    private val cacheKey: String,
    private val extension: String,
    private val fileName: String,
    private val compositionState: l0.l1_2<LottieCompositionState>,
) {
    suspend fun run() {
        var retryCount = 0
        var latestError: Throwable? = null
        while (true) {
            // The state is read again on every pass, so a replaced state object is seen.
            val stateSnapshot = compositionState.value
            if (stateSnapshot.isStopped.value) {
                break
            }

            // The first attempt runs right away; later ones only when shouldRetry allows it.
            if (retryCount == 0 || shouldRetry(retryCount, latestError!!)) {
                try {
                    val result =
                        LottieUtils.loadComposition(
                            context = context,
                            lottieSpec = lottieSpec,
                            url = LottieUtils.ensureLeadingSlash(url),
                            cacheKey = LottieUtils.ensureLeadingSlash(cacheKey),
                            extension = extension.let { if (it.isNotBlank() && !it.startsWith(".")) ".$it" else it },
                            fileName = fileName,
                        )
                    val state = compositionState.value
                    // Checking isDone under the lock keeps a state already finished elsewhere from
                    // being overwritten or completed twice.
                    synchronized(state) {
                        if (!state.isDone.value) {
                            state.composition.value = result
                            state.deferred.complete(result)
                        }
                    }
                } catch (e: Throwable) {
                    latestError = e
                    retryCount++
                }
            } else {
                break
            }
        }
        val finalState = compositionState.value
        // The error is recorded only when at least one attempt failed and nothing finished the
        // state.
        if (!finalState.isDone.value && latestError != null) {
            synchronized(finalState) {
                if (!finalState.isDone.value) {
                    finalState.error.value = latestError
                    finalState.deferred.completeExceptionally(latestError)
                }
            }
        }
    }
}
