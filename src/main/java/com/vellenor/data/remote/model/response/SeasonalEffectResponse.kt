/*
 * Seasonal effect response whose type enum holds one value, CHERRY_BLOSSOM, matched by its JSON
 * name.
 */
package com.vellenor.data.remote.model.response

import com.google.gson.annotations.SerializedName as JsonName

data class SeasonalEffectResponse(
  val type: Type
) {
  enum class Type {
    @JsonName("CHERRY_BLOSSOM")
    CHERRY_BLOSSOM // 벚꽃
  }
}
