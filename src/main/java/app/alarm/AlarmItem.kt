/*
 * Defines the rows of the alarm settings list: a plain text row and a closed set of switch rows,
 * each built from a ListItem. Each switch row fills its title and any description from string
 * resources, using ScreenUtils.context, when it is constructed, so that context must be ready
 * before any switch item is created.
 */
package app.alarm

import app.resources.ScreenUtils
import com.vellenor.R
import app.list.ListItem

/**
 * The label is passed straight up to ListItem. TextItem passes its text and every ToggleItem
 * passes its title.
 */
sealed class AlarmItem(
	text: String,
) : ListItem(text) {

	class TextItem(
		val text: String,
	) : AlarmItem(text)

	/**
	 * Description and link default to empty strings. NewEpisode and NewTitle keep an empty
	 * description, and only PrivacyOptional sets a link.
	 */
	sealed class ToggleItem(
		val title: String,
		val enabled: Boolean,
		val description: String = "",
		val link: String = "",
	) : AlarmItem(title) {

		/**
		 * Each subclass overrides this to return its own on flag. That flag is the same value
		 * passed as enabled, so both give the same answer.
		 */
		open fun isEnabled(): Boolean = enabled

		/**
		 * Being a data class with only on in its constructor, equality and hashCode compare on
		 * alone. For example, Push(true) equals Push(true) even though the title is looked up
		 * again for each instance.
		 */
		data class Push(
			val on: Boolean,
		) : ToggleItem(
			title = ScreenUtils.context.getString(R.string.alarm_push),
			enabled = on,
			description = ScreenUtils.context.getString(R.string.alarm_push_desc),
		) {

			override fun isEnabled(): Boolean = on
		}


		data class EpisodeCommentResponse(
			val on: Boolean,
		) : ToggleItem(
			title = ScreenUtils.context.getString(R.string.alarm_episode_comment_response),
			enabled = on,
			description = ScreenUtils.context.getString(R.string.alarm_episode_comment_response_desc),
		) {

			override fun isEnabled(): Boolean = on
		}

		data class ZenreRexPostResponse(
			val on: Boolean,
		) : ToggleItem(
			title = ScreenUtils.context.getString(R.string.alarm_zenrerex_post_response),
			enabled = on,
			description = ScreenUtils.context.getString(R.string.alarm_zenrerex_post_response_desc),
		) {

			override fun isEnabled(): Boolean = on
		}

		data class NewEpisode(
			val on: Boolean,
		) : ToggleItem(
			title = ScreenUtils.context.getString(R.string.alarm_episode_update),
			enabled = on,
		) {

			override fun isEnabled(): Boolean = on
		}

		data class NewTitle(
			val on: Boolean,
		) : ToggleItem(
			title = ScreenUtils.context.getString(R.string.alarm_title_update),
			enabled = on,
		) {

			override fun isEnabled(): Boolean = on
		}

		data class Email(
			val on: Boolean,
		) : ToggleItem(
			title = ScreenUtils.context.getString(R.string.alarm_email),
			enabled = on,
			description = ScreenUtils.context.getString(R.string.alarm_email_desc),
		) {

			override fun isEnabled(): Boolean = on
		}

		/**
		 * This is the only switch row that carries a link, which its PrivacyOptionalMoreSeeClicked
		 * event refers to.
		 */
		data class PrivacyOptional(
			val on: Boolean,
		) : ToggleItem(
			title = ScreenUtils.context.getString(R.string.alarm_privacy_optional),
			enabled = on,
			description = ScreenUtils.context.getString(R.string.alarm_privacy_optional_desc),
			link = "https://webview.example/privacy-agreement-optional",
		) {

			override fun isEnabled(): Boolean = on
		}
	}
}
