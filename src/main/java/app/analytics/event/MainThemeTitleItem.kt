package app.analytics.event

import app.list.ListItem
import com.vellenor.data.local.entity.Home

/**
 * One title of the home's main theme, as its horizontal list shows it.
 */
data class MainThemeTitleItem(
    val title: Home.HomePayload.MainTheme.Title,
) : ListItem(title.toString())
