/*
 * Turns a sub-theme click into a click log entity. The category comes from the click's sub-theme
 * type, and the data map comes from that type and, for FIRST, from the click's subclass.
 */
package app.analytics.event

import app.analytics.events.LogEntity
import com.vellenor.data.local.entity.Home.HomePayload.SubTheme.SubThemeType
import functions.Mapper

class SubThemeTrackingMapper(private val tracker: HomeViewModel2) : Mapper<EpisodeBinding.SubThemeClicked, LogEntity> {
  override fun apply(click: EpisodeBinding.SubThemeClicked): LogEntity {
    // FIRST maps to subTitle and SECOND to subTitle2. Because this when is an expression over the
    // enum, a new type won't compile until it is handled here.
    val category = when (click.subThemeType) {
      SubThemeType.FIRST -> "subTitle"
      SubThemeType.SECOND -> "subTitle2"
    }
    // In every branch titleListOrder is filled from titleType. The seven-key maps also fill
    // themeType from subThemeListOrder and modelTrackingLog from noticeId.
    val data = when (click.subThemeType) {
      SubThemeType.FIRST -> {
        // Under FIRST, a SubThemeFirstClicked sends four keys, while a SubThemeSecondClicked sends
        // the same seven keys as the SECOND branch.
        when (click) {
          is EpisodeBinding.SubThemeClicked.SubThemeFirstClicked -> {
            mapOf(
              "themeId" to click.themeId,
              "themeListOrder" to click.themeListOrder,
              "titleId" to click.titleId,
              "titleListOrder" to click.titleType
            )
          }
          is EpisodeBinding.SubThemeClicked.SubThemeSecondClicked -> {
            mapOf(
              "themeId" to click.themeId,
              "themeListOrder" to click.themeListOrder,
              "titleId" to click.titleId,
              "titleName" to click.titleName,
              "titleListOrder" to click.titleType,
              "themeType" to click.subThemeListOrder,
              "modelTrackingLog" to click.noticeId
            )
          }
        }
      }
      SubThemeType.SECOND -> {
        mapOf(
          "themeId" to click.themeId,
          "themeListOrder" to click.themeListOrder,
          "titleId" to click.titleId,
          "titleName" to click.titleName,
          "titleListOrder" to click.titleType,
          "themeType" to click.subThemeListOrder,
          "modelTrackingLog" to click.noticeId
        )
      }
    }
    // Both screen fields are main, so only the category and the data map tell sub-theme logs
    // apart.
    return LogEntity(
      LogEntity.LogType.Click,
      "main",
      "main",
      category,
      data
    )
  }
}
