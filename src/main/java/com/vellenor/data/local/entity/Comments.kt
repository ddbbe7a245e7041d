/*
 * Holds comments either as the Empty singleton or as a list whose entries may be null.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.remote.model.response.CommentResponse

sealed class Comments{
    object Empty: Comments()

    data class CommentsList(
        val comments: List<CommentResponse.Content?>,
    ) : Comments()

}
