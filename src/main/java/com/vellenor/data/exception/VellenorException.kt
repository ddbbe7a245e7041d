/*
 * Unchecked base exception for the app's errors; subtypes narrow the cause.
 */
package com.vellenor.data.exception

open class VellenorException(message: String) : RuntimeException(message)
