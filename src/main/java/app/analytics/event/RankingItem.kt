/*
 * One ranked title with its ranking context; ListItem gets "title-" plus the title id.
 */
package app.analytics.event

import app.list.ListItem
import com.vellenor.data.local.entity.Home

data class RankingItem(
    val title: Home.HomePayload.HomeRankings.Ranking.Title,
    val rankingId: Long,
    val rankingListName: String,
    val rank: Int
) : ListItem("title-${title.id}")
