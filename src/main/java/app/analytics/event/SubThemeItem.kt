package app.analytics.event

import app.list.ListItem
import com.vellenor.data.local.entity.Home

/**
 * SubThemeItems
 * @property id Id of this [ListItem].
 */
sealed class SubThemeItem(
  override val id: String,
) : ListItem(id) {

  /**
   * Title entry of a sub theme.
   */
  data class Title(
    val themeId: Long,
    val themeListOrder: Int,
    val title: Home.HomePayload.SubTheme.Title,
    val titleListOrder: Int,
    val subThemeType: Home.HomePayload.SubTheme.SubThemeType,
    val themeType: Int,
    val modelTrackingLog: Map<String, String>,
  ) : SubThemeItem(title.toString())
}
