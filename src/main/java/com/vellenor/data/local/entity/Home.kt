/*
 * Models the home screen as a list of sections, each a Home holding a string id, a type name and a
 * HomePayload. Home.of takes a HomeResponse whose type and payload are already parsed. It builds
 * the id from the type, adding the payload's own id and list order for some payloads, and stores
 * the type's name. HomePayload is a sealed hierarchy with one data class per kind of section, and
 * each class defaults its type field to the matching Type constant. ViewType.of throws on an
 * unknown value, while Type.safeValueOf falls back to HOME_NONE.
 */
package com.vellenor.data.local.entity

import com.vellenor.data.exception.VellenorException
import com.vellenor.data.remote.model.response.HomeResponse
import app.extensions.highlightText

/**
 * The id and the type string are filled only by Home.of, so type always holds a Type constant's
 * name rather than raw input.
 */
data class Home(
    val id: String,
    val type: String,
    val payload: HomePayload
) {
    enum class Type {
        HOME_VIEWING_TITLE,
        HOME_LOTTERY,

        // Theme
        HOME_MAIN_THEME,

        // Recommendation
        HOME_RECOMMENDATION,

        // Banner
        HOME_BANNER,
        HOME_BANNER_SECOND,

        // Sub Theme
        HOME_SUB_THEME,
        HOME_SUB_THEME_SECOND,

        // Ranking
        HOME_RANKING,

        // Video Theme
        HOME_VIDEO_THEME,

        // Notice
        HOME_NOTICE,

        HOME_SHORTCUT,
        /**
         * HOME_NONE is the fallback returned by safeValueOf and must stay in the enum.
         */
        HOME_NONE;

        companion object {
            /**
             * valueOf needs the exact constant name, so "HOME_RANKING" gives HOME_RANKING, while
             * "home_ranking" or "RANKING" throws inside runCatching and becomes HOME_NONE.
             */
            fun safeValueOf(typeName: String): Type {
                return runCatching { valueOf(typeName) }.getOrNull() ?: HOME_NONE
            }
        }
    }

    /**
     * Home.of takes the section type from the response, not from these default type fields, so the
     * two are never checked against each other.
     */
    sealed class HomePayload {
        data class RecentReadEpisode(
            val type: Type = Type.HOME_VIEWING_TITLE
        ) : HomePayload()

        data class MainTheme(
            val id: Long,
            val name: String,
            val titles: List<Title>,
            val type: Type = Type.HOME_MAIN_THEME,
        ) : HomePayload() {
            data class Title(
                val id: Long,
                val name: String,
                val shortDescription: String,
                val coverImageUrl: String,
                val badges: List<Badge>,
            ) {
                /**
                 * The result comes entirely from Badge.textWithBadge applied to this title's name
                 * and badges.
                 */
                fun nameWithBadge() = Badge.textWithBadge(name, badges)
            }
        }

        data class Lottery(
            val subject: String,
            val lotterySmallImage: String,
            val lotteryBackgroundImage: String,
            val lotteryScratchImage: String,
            val type: Type = Type.HOME_LOTTERY,
        ) : HomePayload()

        data class HomeShortcut(
            val shortcuts: List<ShortCut>,
            val type: Type = Type.HOME_SHORTCUT,
        ) : HomePayload() {
            data class ShortCut(
                val id: Long,
                val name: String,
                val iconImageUrl: String,
                val targetUrl: String,
            )
        }

        data class HomeRecommendation(
            val type: Type = Type.HOME_RECOMMENDATION,
            val subject: Subject,
            val titles: List<Title>,
        ) : HomePayload() {
            data class Subject(
                val user: String,
                val nonUser: String,
            ) {
                /**
                 * An empty nickname is the only signal for a signed-out reader; any non-empty
                 * value, even a blank one, picks the user text.
                 */
                fun of(nickname: String) = if (nickname.isNotEmpty()) user else nonUser

                /**
                 * With a nickname, the user text is returned with the placeholder filled in and
                 * highlighted; without one, nonUser comes back unchanged.
                 */
                fun title(nickname: String): CharSequence = of(nickname).run {
                    if (nickname.isNotEmpty())
                        // The backslash keeps "${nickname}" as literal text instead of a Kotlin
                        // template. For example, user "Picks for ${nickname}" with nickname "Mia"
                        // becomes "Picks for Mia" with "Mia" passed to highlightText as the
                        // target.
                        replace("\${nickname}", nickname).highlightText(3, targetText = nickname)
                    else
                        this
                }
            }

            data class Title(
                val id: Long,
                val recommendationThumbnailImageUrl: String,
                val listOrder: Int,
                val badges: List<Badge>,
                val name: String,
                val genres: List<String>,
                val readCount: Long,
                val likesCount: Long,
                val preference: Long?,
                val modelTrackingLog: Map<String, String>?,
            )
        }

        data class HomeBanners(
            val banners: List<Banner>,
            val type: Type = Type.HOME_BANNER,
        ) : HomePayload()

        data class HomeBannerSecond(
            val banners: List<Banner>,
            val type: Type = Type.HOME_BANNER_SECOND,
        ) : HomePayload()

        /**
         * The viewType Int here is separate from payload.viewType, which Titles always sets to 3.
         * themeType defaults to 0 and modelTrackingLog to an empty map when the caller omits them.
         */
        data class SubTheme(
            val id: Long,
            val viewType: Int,
            val listOrder: Int,
            val name: String,
            val subName: String,
            val targetPath: String,
            val subThemeType: SubThemeType,
            val payload: SubThemePayload.Titles,
            val type: Type = Type.HOME_SUB_THEME,
            val themeType: Int = 0,
            val modelTrackingLog: Map<String, String> = mapOf()
        ) : HomePayload() {

            sealed class SubThemePayload(val viewType: Int) {
                /**
                 * Titles always reports ViewType.TITLE's value, 3, whatever the enclosing
                 * SubTheme's viewType holds.
                 */
                data class Titles(val titles: List<Title>) : SubThemePayload(ViewType.TITLE.value) {}
            }

            data class Title(
                val titleId: Long,
                val listOrder: Int,
                val name: String,
                val type: Type,
                val status: Status,
                val imageUrl: String,
                val creatorName: String,
                val shortDescription: String,
                val genres: List<String>,
                val badges: List<Badge>,
                val numberOfEpisodes: Int,
                val readCountText: String?
            ) {
                enum class Type {
                    SHORT_TITLE,
                    FULL_TITLE
                }

                enum class Status {
                    WORKING,
                    PENDING,
                    CLOSE
                }
            }

            /**
             * value is the Int form of each constant; Titles passes TITLE.value to its superclass.
             */
            enum class ViewType(val value: Int) {
                TITLE(3),
                FOCUS(6)
                ;

                companion object {
                    /**
                     * Only 3 and 6 are accepted, matching the value of each constant. Any other
                     * value throws VellenorException instead of falling back to a default.
                     */
                    fun of(value: Int): ViewType = when (value) {
                        3 -> TITLE
                        6 -> FOCUS
                        else -> throw VellenorException("invalid subTheme viewType")
                    }
                }
            }

            enum class SubThemeType {
                FIRST, SECOND;
            }
        }

        data class Notice(
            val id: Long,
            val subject: String,
            val content: String,
            val createdAt: String,
            val stick: Boolean,
            val updated: Boolean,
            val type: Type = Type.HOME_NOTICE,
        ) : HomePayload()

        /**
         * Home.of builds this section's id from the type alone, so the rankings list does not
         * affect it.
         */
        data class HomeRankings(
            val rankings: List<Ranking>,
            val type: Type = Type.HOME_RANKING,
        ) : HomePayload() {

            data class Ranking(
                val id: Long,
                val name: String,
                val subName: String,
                val genre: String,
                val titles: List<Title>,
            ) {
                data class Title(
                    val id: Long,
                    val name: String,
                    val latestEpisodeName: String,
                    val imageUrl: String,
                    val numberOfEpisodes: Int,
                    val status: RankingStatus,
                    val creatorName: String,
                    val badges: List<Badge>,
                    val rankingIcon: RankingIcon,
                    val rankingText: String
                )

                enum class RankingIcon {
                    NONE,
                    READ_COUNT,
                    LIKES_COUNT
                }

                enum class RankingStatus {
                    WORKING,
                    PENDING,
                    CLOSE
                }
            }
        }

        data class VideoTheme(
            val name: String,
            val viewAll: Boolean,
            val video: Video,
            val type: Type = Type.HOME_VIDEO_THEME,
        ) : HomePayload()

        /**
         * None pairs with HOME_NONE, the type that safeValueOf returns for names it does not
         * recognise.
         */
        data class None(
            val type: Type = Type.HOME_NONE
        ) : HomePayload()
    }

    companion object {
        /**
         * Only SubTheme, MainTheme and Notice add payload data to the id, so any two sections of
         * another payload kind with the same type get equal ids.
         */
        fun of(response: HomeResponse): Home {
            // The when covers every HomePayload subclass without an else, so adding a subclass
            // stops compilation until it gets a branch here. "$type" prints the enum name, so a
            // SubTheme with type HOME_SUB_THEME, id 7 and listOrder 2 gives "HOME_SUB_THEME-7-2",
            // and a Notice with id 5 gives "HOME_NOTICE-5".
            fun of(type: Type, payload: HomePayload): String = when (payload) {

                is HomePayload.SubTheme -> "$type-${payload.id}-${payload.listOrder}"
                is HomePayload.MainTheme -> "$type-${payload.id}"
                is HomePayload.None -> "$type"
                is HomePayload.RecentReadEpisode -> "$type"
                is HomePayload.Lottery -> "$type"
                is HomePayload.HomeBannerSecond -> "$type"
                is HomePayload.HomeBanners -> "$type"
                is HomePayload.Notice -> "$type-${payload.id}"
                is HomePayload.HomeRankings -> "$type"
                is HomePayload.VideoTheme -> "$type"
                is HomePayload.HomeRecommendation -> "$type"
                is HomePayload.HomeShortcut -> "$type"
            }
            // The payload is stored as received, and the type is kept only as its name string.
            return Home(of(response.type, response.payload), response.type.name, response.payload)
        }
    }
}
