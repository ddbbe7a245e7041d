/*
 * Token-refresh response; Gson's SerializedName, imported as JsonName, maps the snake_case JSON
 * keys onto these camelCase properties.
 */
package com.vellenor.data.remote.model.response

import com.google.gson.annotations.SerializedName as JsonName

data class RefreshTokenResponse(
  @JsonName("access_token")
  val accessToken: String,

  @JsonName("refresh_token")
  val refreshToken: String
)
