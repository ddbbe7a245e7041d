/*
 * List entry for a main-theme title, keyed by the title id as text.
 */
package app.analytics.event

import app.list.ListItem
import com.vellenor.data.local.entity.Home

data class MainThemeItem(val title: Home.HomePayload.MainTheme.Title) : ListItem(title.id.toString())
