package com.vellenor.data.exception

/**
 * A separate subtype so callers can catch Fresco failures apart from other VellenorException
 * cases.
 */
class VelleNorFrescoException(message: String) : VellenorException(message)
