/*
 * Builds a "pick_title" analytics event from a title and its pick, copying the title's id, name,
 * status and genres plus one creator's id and name into the attributes.
 */
package app.pick

import app.analytics.events.BrazeEventEntity
import com.vellenor.data.local.entity.Creator
import com.vellenor.data.local.entity.PickTitle
import com.vellenor.data.local.entity.Title
import iu.i_2

object PickTitleEventMapper : i_2<Pair<Title, PickTitle>, BrazeEventEntity> {

	override fun apply(pair: Pair<Title, PickTitle>): BrazeEventEntity {
		val title = pair.first
		val pick = pair.second.pick
		// Only the first creator is reported, and with an empty list Creator.none() supplies the
		// id and name.
		val creator = title.creators.firstOrNull() ?: Creator.none()
		return BrazeEventEntity(
			eventName = "pick_title",
			eventAttributes = mapOf(
				"pick_type" to pick,
				"title_id" to title.id,
				"title_name" to title.name,
				"title_status" to title.status,
				"title_genres" to title.genres,
				"creator_id" to creator.id,
				"creator_name" to creator.name
			)
		)
	}
}
