/*
 * Bundles a failed request's URL, encoded path and the throwable behind it.
 */
package com.vellenor.data.remote.model

data class HttpUnsuccessfulCause(val url: String, val encodedPath: String, val cause: Throwable)
