/*
 * Models a server error body as a nullable error code plus a message, and turns it into
 * user-facing text from string resources. When Gson meets a missing or unknown code the field
 * stays null, so errorMessage falls back to the common error string.
 */
package com.vellenor.data.remote.model.response

import com.google.gson.annotations.SerializedName as MainAction
import com.vellenor.R
import app.resources.ScreenUtils

data class VellenorErrorResponse(
    val code: VellenorServerError?,
    val message: String
) {
    fun errorMessage(): String {
        return if (code == null) {
            ScreenUtils.context.getString(R.string.common_error_message)
        } else {
            // Reflection finds the enum constant's field so its Gson SerializedName value can be
            // read.
            val field = VellenorServerError::class.java.getField(code.name)
            val annotation = field.getAnnotation(MainAction::class.java)
            val actionMessage: String? = annotation?.value
            if (code.getErrorMessageResId() == R.string.common_error_message && actionMessage != null) {
                ScreenUtils.context.getString(code.getErrorMessageResId())
            } else {
                ScreenUtils.context.getString(code.getErrorMessageResId())
            }
        }
    }
}
