/*
 * Wraps a single total element count from a remote response.
 */
package com.vellenor.data.remote.model.response

data class ZenreRexPostTotalElementsResponse(val totalElements: Int)
