/*
 * Marks a class or function with the server error that RemoteCallTransformer should surface.
 */
package app.remote

import com.vellenor.data.remote.model.response.VellenorServerError

@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
annotation class ExpectedServerError(val error: VellenorServerError)
