/*
 * Turns an SNS type string into a click log for the main screen, storing the string under the key
 * snsType.
 */
package app.analytics.event

import app.analytics.events.LogEntity
import functions.Mapper

object SnsClickMapper : Mapper<String, LogEntity> {
  override fun apply(snsType: String): LogEntity {
    return LogEntity(
      LogEntity.LogType.Click,
      "main",
      "main",
      "sns",
      mapOf("snsType" to snsType)
    )
  }
}
