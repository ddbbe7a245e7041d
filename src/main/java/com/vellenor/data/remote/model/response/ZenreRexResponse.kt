/*
 * Models one page of a feed response: a list of entries, each pairing a Type with a payload, plus
 * paging fields. A payload is either a group of posts (pinned, unpinned or recommended) or a
 * popular-tag block. Post and its nested types implement Parcelable by hand, so each writeToParcel
 * must write fields in exactly the order its Parcel constructor reads them back. Kotlin evaluates
 * constructor arguments left to right, which is what lets those sequential reads line up. Post
 * also supplies display helpers (formatted counts and a relative date with an edit mark) and
 * likePost, which returns a toggled copy.
 */
package com.vellenor.data.remote.model.response

import android.os.Parcel
import android.os.Parcelable
import app.core.formatRelativeTime
import app.extensions.TextFormatter
import app.resources.ScreenUtils
import com.vellenor.R
import java.time.ZonedDateTime

/**
 * The paging fields are carried as received; nothing in this class reads or checks them.
 */
data class ZenreRexResponse(
    val posts: List<ZenreRex>,
    val offsetDateTime: String?,
    val pageNumber: Int,
    val last: Boolean
) {

    /**
     * Type and payload are separate fields of an entry, and nothing here ties them together, so a
     * PINNED_POST entry is not forced to carry a Pinned payload; callers must match the two
     * themselves.
     */
    enum class Type { PINNED_POST, RECOMMENDED_POST, POST, POPULAR_TAG }

    data class ZenreRex(
        val type: Type,
        val payload: ZenreRexPayload
    ) {

        /**
         * Because the class is sealed, a when over a payload is exhaustive once it covers Pinned,
         * Unpinned, RecommendedPosts and PopularTag.
         */
        sealed class ZenreRexPayload {

            /**
             * Each data subclass overrides list, so the list takes part in that subclass's
             * generated equals, hashCode and copy. The same list is also passed up to this base
             * constructor.
             */
            sealed class Posts(
                open val list: List<Post>,
            ) : ZenreRexPayload() {

                /**
                 * Returns the id of the last post, or -1 when the list is empty. For example, ids
                 * [5, 9, 12] give 12. A caller cannot tell the empty case apart from a real post
                 * whose id is -1.
                 */
                fun lastId() = if (list.isEmpty()) -1L else list.last().id

                data class Pinned(
                    override val list: List<Post>
                ): Posts(list)

                data class Unpinned(
                    override val list: List<Post>
                ) : Posts(list)

                /**
                 * Only this subclass adds data beyond the list. None of the Posts subclasses are
                 * Parcelable; only Post and its nested types are.
                 */
                data class RecommendedPosts(
                    override val list: List<Post>,
                    val modelTrackingLog: Map<String, String>,
                ) : Posts(list)

                data class Post(
                    val id: Long,
                    val user: User,
                    val body: String,
                    val tags: List<Tag>,
                    val mentions: List<Mention>,
                    val template: ZenreRexPostTemplateResponse?,
                    val images: List<ImageResponse>,
                    val mine: Boolean,
                    val saved: Boolean,
                    val updated: Boolean,
                    val createdAt: ZonedDateTime,
                    val updatedAt: ZonedDateTime,
                    val quickReactions: List<QuickReaction>,
                    val commentsCount: Int,
                    val comments: List<Comment>,
                    val liked: Boolean,
                    val likesCount: Int
                ) : Parcelable {

                    /**
                     * True only when a template is present and the body has fewer than 26
                     * characters. A 25-character body with a template gives true, a 26-character
                     * body gives false, and a post with no template gives false whatever its
                     * length.
                     */
                    val isLargeText: Boolean get() = template != null && body.length < 26

                    /**
                     * Comments and likes go through different formatters (formatCount versus
                     * formatCompact), so the same number may render differently in the two places.
                     */
                    fun commentCountDecimal(): String = TextFormatter.formatCount(commentsCount)

                    fun likesCountDecimal(): String = TextFormatter.formatCompact(likesCount.toLong())

                    /**
                     * Starts from the relative time of createdAt, not updatedAt, even for an
                     * edited post. When updated is set, it appends a space and the modify-mark
                     * string. It reads the shared ScreenUtils.context, so it depends on that
                     * context being available when called.
                     */
                    fun dateText(): String =
                        StringBuilder(createdAt.formatRelativeTime())
                            .apply {
                                if (updated) {
                                    append(" ")
                                    append(ScreenUtils.context.getString(R.string.comment_modify_mark))
                                }
                            }.toString()

                    fun getUsername(nickname: String): String {
                        // Resolves a displayed nickname to a username through the first mention
                        // with that nickname; with duplicate nicknames the earliest mention wins.
                        // When nothing matches, the nickname itself comes back.
                        return mentions.firstOrNull { it.nickname == nickname }?.username ?: nickname
                    }

                    /**
                     * Returns a new Post and leaves this one unchanged. For example, liked=false
                     * with likesCount=10 becomes liked=true with 11, and calling it again gives
                     * false with 10.
                     */
                    fun likePost(): Post {
                        val flag = !liked
                        val num = if (flag) 1 else -1

                        return copy(liked = flag, likesCount = likesCount + num)
                    }

                    data class User(
                        val username: String,
                        val profileImageUrl: String,
                        val nickname: String,
                        val official: Boolean
                    ) : Parcelable {

                        /**
                         * Reads three strings and then an int, mirroring writeToParcel. Any string
                         * that reads back as null fails the !! with a NullPointerException.
                         */
                        constructor(parcel: Parcel) : this(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readInt() != 0,
                        )

                        override fun writeToParcel(out: Parcel, flags: Int) {
                            out.writeString(username)
                            out.writeString(profileImageUrl)
                            out.writeString(nickname)
                            // The boolean is stored as an int, 1 or 0; the reader treats any
                            // non-zero value as true.
                            out.writeInt(if (official) 1 else 0)
                        }

                        /**
                         * Returns zero because no file descriptors are written into the parcel.
                         */
                        override fun describeContents(): Int = 0

                        companion object {

                            @JvmField
                            val CREATOR = object : Parcelable.Creator<User> {
                                override fun createFromParcel(parcel: Parcel) = User(parcel)

                                override fun newArray(size: Int) = arrayOfNulls<User>(size)
                            }
                        }
                    }

                    data class Tag(
                        val id: Long,
                        val name: String,
                    ) : Parcelable {

                        /**
                         * Reads the long id and then the name, the same order writeToParcel uses.
                         */
                        constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readString()!!)

                        override fun writeToParcel(out: Parcel, flags: Int) {
                            out.writeLong(id)
                            out.writeString(name)
                        }

                        override fun describeContents(): Int = 0

                        companion object {

                            @JvmField
                            val CREATOR = object : Parcelable.Creator<Tag> {
                                override fun createFromParcel(parcel: Parcel) = Tag(parcel)

                                override fun newArray(size: Int) = arrayOfNulls<Tag>(size)
                            }
                        }
                    }

                    data class Mention(
                        val username: String,
                        val nickname: String
                    ) : Parcelable {

                        /**
                         * Reads username first and then nickname; swapping these reads would
                         * silently exchange the two fields.
                         */
                        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

                        override fun writeToParcel(out: Parcel, flags: Int) {
                            out.writeString(username)
                            out.writeString(nickname)
                        }

                        override fun describeContents(): Int = 0

                        companion object {

                            @JvmField
                            val CREATOR = object : Parcelable.Creator<Mention> {
                                override fun createFromParcel(parcel: Parcel) = Mention(parcel)

                                override fun newArray(size: Int) = arrayOfNulls<Mention>(size)
                            }
                        }
                    }

                    data class QuickReaction(
                        val id: Long,
                        val imageUrl: String,
                        val count: Int,
                        val reacted: Boolean
                    ) : Parcelable {

                        /**
                         * Reads id, imageUrl, count and then the reacted flag, one for one with
                         * writeToParcel below.
                         */
                        constructor(parcel: Parcel) : this(
                            parcel.readLong(),
                            parcel.readString()!!,
                            parcel.readInt(),
                            parcel.readInt() != 0
                        )

                        override fun writeToParcel(out: Parcel, flags: Int) {
                            out.writeLong(id)
                            out.writeString(imageUrl)
                            out.writeInt(count)
                            out.writeInt(if (reacted) 1 else 0)
                        }

                        override fun describeContents(): Int = 0

                        companion object {

                            @JvmField
                            val CREATOR = object : Parcelable.Creator<QuickReaction> {
                                override fun createFromParcel(parcel: Parcel) = QuickReaction(parcel)

                                override fun newArray(size: Int) = arrayOfNulls<QuickReaction>(size)
                            }
                        }
                    }

                    data class Comment(
                        val id: Long,
                        val user: User,
                        val body: String,
                        val liked: Boolean,
                        val likesCount: Int,
                        val mine: Boolean,
                        val updated: Boolean,
                        val createdAt: ZonedDateTime,
                        val updatedAt: ZonedDateTime
                    ) : Parcelable {

                        /**
                         * The user is read inline through User(parcel), not through a presence
                         * flag, so a user must always be written in full; writeToParcel does this
                         * by calling user.writeToParcel. The two dates come back through
                         * readSerializable and a cast, which throws ClassCastException if the
                         * stream holds some other type.
                         */
                        constructor(parcel: Parcel) : this(
                            parcel.readLong(),
                            User(parcel),
                            parcel.readString()!!,
                            parcel.readInt() != 0,
                            parcel.readInt(),
                            parcel.readInt() != 0,
                            parcel.readInt() != 0,
                            parcel.readSerializable() as ZonedDateTime,
                            parcel.readSerializable() as ZonedDateTime
                        )

                        /**
                         * Builds the text the same way as Post.dateText: the relative time of
                         * createdAt, plus the modify mark when the comment is updated.
                         */
                        fun dateText(): String =
                            StringBuilder(createdAt.formatRelativeTime())
                                .apply {
                                    if (updated) {
                                        append(" ")
                                        append(ScreenUtils.context.getString(R.string.comment_modify_mark))
                                    }
                                }.toString()

                        override fun writeToParcel(out: Parcel, flags: Int) {
                            out.writeLong(id)
                            user.writeToParcel(out, flags)
                            out.writeString(body)
                            out.writeInt(if (liked) 1 else 0)
                            out.writeInt(likesCount)
                            out.writeInt(if (mine) 1 else 0)
                            out.writeInt(if (updated) 1 else 0)
                            out.writeSerializable(createdAt)
                            out.writeSerializable(updatedAt)
                        }

                        override fun describeContents(): Int = 0

                        companion object {

                            @JvmField
                            val CREATOR = object : Parcelable.Creator<Comment> {
                                override fun createFromParcel(parcel: Parcel) = Comment(parcel)

                                override fun newArray(size: Int) = arrayOfNulls<Comment>(size)
                            }
                        }
                    }

                    /**
                     * Each list is read as an int count followed by that many elements. For
                     * example, two tags appear as 2 and then two id/name pairs. The template is
                     * preceded by a 0/1 presence int, and images are read as Serializable and cast
                     * to ImageResponse. Every read must stay in step with writeToParcel below, or
                     * all later fields are misread.
                     */
                    constructor(parcel: Parcel) : this(
                        parcel.readLong(),
                        User(parcel),
                        parcel.readString()!!,
                        parcel.readInt().let { size -> ArrayList<Tag>(size).apply { repeat(size) { add(Tag(parcel)) } } },
                        parcel.readInt().let { size -> ArrayList<Mention>(size).apply { repeat(size) { add(Mention(parcel)) } } },
                        if (parcel.readInt() == 0) null else ZenreRexPostTemplateResponse.CREATOR.createFromParcel(parcel),
                        parcel.readInt().let { size -> ArrayList<ImageResponse>(size).apply { repeat(size) { add(parcel.readSerializable() as ImageResponse) } } },
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readSerializable() as ZonedDateTime,
                        parcel.readSerializable() as ZonedDateTime,
                        parcel.readInt().let { size -> ArrayList<QuickReaction>(size).apply { repeat(size) { add(QuickReaction(parcel)) } } },
                        parcel.readInt(),
                        parcel.readInt().let { size -> ArrayList<Comment>(size).apply { repeat(size) { add(Comment(parcel)) } } },
                        parcel.readInt() != 0,
                        parcel.readInt()
                    )

                    override fun writeToParcel(out: Parcel, flags: Int) {
                        out.writeLong(id)
                        // The user is written without a flag, matching the unconditional
                        // User(parcel) read in the constructor.
                        user.writeToParcel(out, flags)
                        out.writeString(body)
                        out.writeInt(tags.size)
                        tags.forEach { it.writeToParcel(out, flags) }
                        out.writeInt(mentions.size)
                        mentions.forEach { it.writeToParcel(out, flags) }
                        // Writes 0 for a missing template; otherwise it writes 1 followed by the
                        // template's own fields, which is what the constructor's presence check
                        // expects.
                        template.let { template ->
                            if (template == null) out.writeInt(0) else {
                                out.writeInt(1)
                                template.writeToParcel(out, flags)
                            }
                        }
                        out.writeInt(images.size)
                        // Each image is written as a Serializable object instead of through
                        // Parcelable, matching the readSerializable cast in the constructor.
                        images.forEach { out.writeSerializable(it) }
                        out.writeInt(if (mine) 1 else 0)
                        out.writeInt(if (saved) 1 else 0)
                        out.writeInt(if (updated) 1 else 0)
                        out.writeSerializable(createdAt)
                        out.writeSerializable(updatedAt)
                        out.writeInt(quickReactions.size)
                        quickReactions.forEach { it.writeToParcel(out, flags) }
                        // commentsCount is written separately from comments.size, so the parcel
                        // keeps both even when the count differs from the number of comments
                        // actually carried.
                        out.writeInt(commentsCount)
                        out.writeInt(comments.size)
                        comments.forEach { it.writeToParcel(out, flags) }
                        out.writeInt(if (liked) 1 else 0)
                        out.writeInt(likesCount)
                    }

                    override fun describeContents(): Int = 0

                    companion object {

                        @JvmField
                        val CREATOR = object : Parcelable.Creator<Post> {
                            override fun createFromParcel(parcel: Parcel) = Post(parcel)

                            override fun newArray(size: Int) = arrayOfNulls<Post>(size)
                        }
                    }
                }
            }

            /**
             * This payload's Tag is a separate class from Post.Tag. It adds postCount, is not
             * Parcelable, and lives under a subject together with its list.
             */
            data class PopularTag(
                val subject: String,
                val list: List<Tag>
            ) : ZenreRexPayload() {

                data class Tag(
                    val id: Long,
                    val name: String,
                    val postCount: Int
                )
            }
        }
    }
}
