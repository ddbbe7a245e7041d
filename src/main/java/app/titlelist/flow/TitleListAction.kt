/*
 * Defines the title list screen's rows as a sealed hierarchy, each passing a key to ListItem:
 * recommended sections and their titles by name, the guide by a fixed key, filters by sort, and
 * title rows by realId. Each class overrides equals and hashCode so rows with the same fields
 * compare equal.
 */
package app.titlelist.flow

import app.list.ListItem
import com.vellenor.data.local.entity.TitleList

sealed class TitleListAction(val key: String) : ListItem(key) {

    class RecommendedTitleItems(
        val name: String,
        val titles: List<Title>
    ) : TitleListAction(name) {
        /**
         * Builds a section with no titles whose name, and so its key, is blank.
         */
        constructor() : this("", emptyList())

        /**
         * Keyed by name, so two titles with the same name but different titleId share a key while
         * equals still tells them apart.
         */
        class Title(
            val titleId: Long,
            val name: String,
            val imageUrl: String,
            val creatorName: String
        ) : TitleListAction(name) {

            // Compares all four fields; the key needs no separate check because it is the name.
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Title) return false

                if (titleId != other.titleId) return false
                if (name != other.name) return false
                if (imageUrl != other.imageUrl) return false
                if (creatorName != other.creatorName) return false

                return true
            }

            // Combines the same four fields as equals with the usual multiplier of 31, so equal
            // titles hash equally.
            override fun hashCode(): Int {
                var result = titleId.hashCode()
                result = 31 * result + name.hashCode()
                result = 31 * result + imageUrl.hashCode()
                result = 31 * result + creatorName.hashCode()
                return result
            }

            override fun toString(): String {
                return "Title(titleId=$titleId, name=$name, imageUrl=$imageUrl, creatorName=$creatorName)"
            }
        }

        /**
         * Mutable and left out of equals, hashCode and toString, so changing revision never makes
         * two sections unequal.
         */
        var revision: Int = 1
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecommendedTitleItems) return false

            if (name != other.name) return false
            // List equality compares titles pairwise in order, using Title.equals.
            if (titles != other.titles) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + titles.hashCode()
            return result
        }

        override fun toString(): String {
            return "RecommendedTitleItems(name=$name, titles=$titles)"
        }
    }

    /**
     * A single shared instance, so every guide row is the same object.
     */
    object DayTitleGuide : TitleListAction("dayTitleGuide")

    /**
     * The key holds the sort but not the count, so Filter(3, s) and Filter(5, s) share the key
     * "filter s" yet are unequal.
     */
    class Filter(val count: Int, val sort: TitleList.Type.Sort) : TitleListAction("filter $sort") {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Filter) return false

            if (sort != other.sort) return false
            return count == other.count
        }

        override fun hashCode(): Int {
            var result = sort.hashCode()
            result = 31 * result + count.hashCode()
            return result
        }

        override fun toString(): String {
            return "Filter(sort=$sort, count=$count)"
        }
    }

    /**
     * Keyed by the title's realId; isClosed affects equality but not the key.
     */
    class TitleItems(val title: TitleList, val isClosed: Boolean) :
        TitleListAction(title.realId) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TitleItems) return false

            if (title != other.title) return false
            return isClosed == other.isClosed
        }

        override fun hashCode(): Int {
            var result = title.hashCode()
            // Folds the flag in as 1 or 0 so open and closed rows of one title hash differently.
            result = 31 * result + if (isClosed) 1 else 0
            return result
        }

        override fun toString(): String {
            return "TitleItems(title=$title, isClosed=$isClosed)"
        }
    }
}
