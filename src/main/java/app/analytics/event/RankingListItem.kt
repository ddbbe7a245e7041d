/*
 * A ranking's titles for one page index; every instance passes the same fixed "ranking-items" key
 * to ListItem.
 */
package app.analytics.event

import app.list.ListItem
import com.vellenor.data.local.entity.Home

data class RankingListItem(
    val rankingId: Long,
    val genre: String,
    val titles: List<Home.HomePayload.HomeRankings.Ranking.Title>,
    val pageIndex: Int
) : ListItem("ranking-items")
