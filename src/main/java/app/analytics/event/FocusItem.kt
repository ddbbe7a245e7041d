/*
 * Bundles a sub-theme title with its theme and list positions; ListItem receives the title id as a
 * string.
 */
package app.analytics.event

import app.list.ListItem
import com.vellenor.data.local.entity.Home

data class FocusItem(
    val themeId: Long,
    val themeListOrder: Int,
    val titleListOrder: Int,
    val subThemeType: Home.HomePayload.SubTheme.SubThemeType,
    val title: Home.HomePayload.SubTheme.Title
) : ListItem(title.titleId.toString())
