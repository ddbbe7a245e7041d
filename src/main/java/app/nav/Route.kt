/*
 * Models each navigation destination as one value in a sealed, Serializable class tree, so a
 * screen and its arguments move together. Screens without arguments are singletons, and screens
 * with arguments are data classes that hold ids, flags or form input. Sealed groups such as
 * HomeTab, Episode2, Gallery and ZenreRexPost let their variants share properties through open
 * vals. The routeName getter maps each leaf or group to a string key. The sign-up routes keep the
 * same agreement, birth day and gender fields, and each later route in the chain adds one more
 * value.
 */
package app.nav

import com.vellenor.data.local.entity.GalleryImage
import com.vellenor.data.local.entity.Provider
import java.io.Serializable
import java.time.DayOfWeek
import java.time.ZonedDateTime

/**
 * Serializable is declared at the root, so every subclass is Serializable even where its header
 * leaves the interface out, as with Search, the SignUpProfile, Gallery and UserRelation leaves,
 * and PasswordChange.
 */
sealed class Route : Serializable {
    /**
     * Exhaustive `when` over the sealed hierarchy, so a new subclass without a branch stops
     * compilation. Names are not unique: ZenreRex and ZenreRexPostWrite share "zenrerex",
     * SignUpPassword and Blank share "signUp/Password", and UserRelation and FollowManage share
     * "followManage". Tell routes apart by type, not by this name.
     */
    val routeName: String
        get() = when (this) {
            is Splash -> "splash"
            is Main -> "pushSettings"
            is HomeTab.MainTab -> "main"
            is HomeTab.TitleList2 -> "titleList"
            is HomeTab.Search -> "search"
            is HomeTab.ZenreRex -> "zenrerex"
            is HomeTab.MyPage -> "myPage"
            is Settings2 -> "settings"
            is ZenreRexPostWrite -> "zenrerex"
            is Gallery -> "gallery"
            is News -> "news"
            is WebBase.WebPage -> "web"
            is WebBase.EventPage -> "eventPage"
            is Episode2 -> "episode"
            is Interview -> "interview"
            is Title -> "title"
            is RalviVel -> "ralviVel"
            is TagSearchResult -> "tagSearchResult"
            is PelveViaResult -> "pelveViaResult"
            is SignUpTerm -> "signUp/Term"
            is SignUpEmail -> "signUp/Email"
            is SignUpCode -> "signUp/Code"
            is SignUpPrivacy -> "signUp/Privacy"
            is SignUpPassword -> "signUp/Password"
            is Blank -> "signUp/Password"
            is Profile.SignUpProfile -> "signUp/Profile"
            is Profile.ProfileEdit -> "profile"
            is Profile.Preview -> "profilePreview"
            is Character -> "character"
            is Login -> "login"
            is LoginEmail -> "login/Email"
            is PasswordChange -> "passwordChange"
            is Leave -> "leave"
            is DeepLink2 -> "deepLink"
            is VideoViewer -> "video"
            is VideoList -> "videoList"
            is Popup.LotteryPopup -> "lotterypopup"
            is ZenreRexPost -> "zenreRexPost"
            is UserRelation -> "followManage"
            is FollowManage -> "followManage"
            is Coin -> "coin"
            is ValvoRix -> "valvoRix"
        }

    object Splash : Route(), Serializable
    object DeepLink2 : Route(), Serializable
    data class VideoViewer(val videoUrl: String) : Route(), Serializable
    object VideoList : Route(), Serializable

    /**
     * Main maps to "pushSettings" in routeName, while the "main" key belongs to HomeTab.MainTab.
     */
    object Main : Route(), Serializable

    /**
     * routeName branches on MainTab, TitleList2, Search, ZenreRex and MyPage, so every variant
     * inside TitleList2 and ZenreRex gets its group's single key.
     */
    sealed class HomeTab : Route(), Serializable {
        object MainTab : HomeTab(), Serializable
        sealed class TitleList2 : HomeTab(), Serializable {
            object TitleListAll : TitleList2(), Serializable
            /**
             * The default day comes from the system clock in the default time zone when the value
             * is built, not when the screen shows it. For example, Day() built late on a Sunday
             * keeps SUNDAY after midnight, and two Day() values built on different days are not
             * equal.
             */
            data class Day(val dayOfWeek: DayOfWeek = ZonedDateTime.now().dayOfWeek) : TitleList2(),
                Serializable

            object Completed : TitleList2(), Serializable
            object Ranking : TitleList2(), Serializable
        }

        /**
         * Every parameter has a default, so Search() gives a search with no keyword and both entry
         * flags false.
         */
        data class Search(
            val isFromDeepLink: Boolean = false,
            val keyword: String = "",
            val isFromShortcut: Boolean = false
        ) : HomeTab()

        sealed class ZenreRex : HomeTab(), Serializable {
            object ZenreRexDefault : ZenreRex(), Serializable
            object ZenreRexHot : ZenreRex(), Serializable
            object ZenreRexLatest : ZenreRex(), Serializable
            data class TagList(val tag: String = "") : ZenreRex(), Serializable
            data class UserList(
                val username: String,
                val nickname: String,
                val official: Boolean
            ) : ZenreRex(), Serializable
        }

        object MyPage : HomeTab(), Serializable
    }

    data class TagSearchResult(
        val tag: String,
        val isFromShortcut: Boolean
    ) : Route(), Serializable

    data class PelveViaResult(
        val name: String,
        val titleId: Long
    ) : Route(), Serializable

    /**
     * FromSns carries a provider and token, the same pair that SignUpPrivacy.FromSns and
     * SignUpProfile.Sns hold; TermDefault carries nothing.
     */
    sealed class SignUpTerm : Route(), Serializable {
        object TermDefault : SignUpTerm(), Serializable
        data class FromSns(val provider: Provider, val token: String) : SignUpTerm(), Serializable
    }

    /**
     * Both variants hold the two agreement flags, and FromSns also keeps the provider and token
     * from the term step.
     */
    sealed class SignUpPrivacy : Route(), Serializable {
        data class FromEmail(val agreeMarketingEmail: Boolean, val agreePrivacy: Boolean) :
            SignUpPrivacy(), Serializable

        data class FromSns(
            val agreeMarketingEmail: Boolean,
            val agreePrivacy: Boolean,
            val provider: Provider,
            val token: String
        ) : SignUpPrivacy(), Serializable
    }

    /**
     * Adds birthDay and gender to the two agreement flags; both are plain strings, and no format
     * is checked here.
     */
    data class SignUpEmail(
        val agreeMarketingEmail: Boolean,
        val agreePrivacy: Boolean,
        val birthDay: String,
        val gender: String
    ) : Route(), Serializable

    /**
     * Same fields as SignUpEmail plus the email address.
     */
    data class SignUpCode(
        val agreeMarketingEmail: Boolean,
        val agreePrivacy: Boolean,
        val birthDay: String,
        val gender: String,
        val email: String
    ) : Route(), Serializable

    object Blank : Route(), Serializable

    /**
     * Same fields as SignUpCode plus the code; the password first appears in
     * Profile.SignUpProfile.Email.
     */
    data class SignUpPassword(
        val agreeMarketingEmail: Boolean,
        val agreePrivacy: Boolean,
        val birthDay: String,
        val gender: String,
        val email: String,
        val code: String
    ) : Route(), Serializable

    sealed class Profile : Route(), Serializable {
        /**
         * agreeMarketingEmail sits on the sealed parent, so code holding either variant can read
         * it without a type check. Each leaf overrides it with its own constructor value and
         * passes the same value up.
         */
        sealed class SignUpProfile(open val agreeMarketingEmail: Boolean) : Profile(), Serializable {
            /**
             * Carries every sign-up value gathered by the email chain, password included.
             */
            data class Email(
                override val agreeMarketingEmail: Boolean,
                val agreePrivacy: Boolean,
                val birthDay: String,
                val gender: String,
                val email: String,
                val password: String,
                val code: String
            ) : SignUpProfile(agreeMarketingEmail)

            /**
             * Has no email, password or code; the provider and token take their place.
             */
            data class Sns(
                override val agreeMarketingEmail: Boolean,
                val agreePrivacy: Boolean,
                val birthDay: String,
                val gender: String,
                val provider: Provider,
                val token: String
            ) : SignUpProfile(agreeMarketingEmail)
        }

        object ProfileEdit : Profile(), Serializable
        data class Preview(val image: GalleryImage) : Profile(), Serializable
        // The gallery builds and reads this route as ProfilePreview; it is the same screen.
        typealias ProfilePreview = Preview
    }

    data class Character(val profileId: Long) : Route(), Serializable
    object Login : Route(), Serializable
    object LoginEmail : Route(), Serializable

    /**
     * Both variants share the "passwordChange" key, so they can be told apart only by type.
     */
    sealed class PasswordChange : Route() {
        object PasswordChangeRequest2 : PasswordChange(), Serializable
        object PasswordChangeConfirm : PasswordChange(), Serializable
    }

    object Leave : Route(), Serializable
    object Settings2 : Route(), Serializable
    /**
     * All parameters have defaults, so ZenreRexPostWrite() gives a TEXT post with id -1 and an
     * empty tag.
     */
    data class ZenreRexPostWrite(
        val type: WriteType = WriteType.TEXT,
        val id: Long = -1,
        val tag: String = ""
    ) : Route(), Serializable {
        /**
         * The three write modes, with TEXT as the route's default.
         */
        enum class WriteType {
            TEXT,
            IMAGE,
            CAMERA
        }
    }

    /**
     * requestOpenCamera is exposed on the parent, so callers can read it without knowing the leaf;
     * both leaves default it to false. Only FromZenreRexPostWrite carries images, and the list is
     * empty by default.
     */
    sealed class Gallery(open val requestOpenCamera: Boolean) : Route(), Serializable {
        data class FromZenreRexPostWrite(
            val images: List<GalleryImage> = emptyList(),
            override val requestOpenCamera: Boolean = false
        ) : Gallery(requestOpenCamera)

        data class FromProfile(override val requestOpenCamera: Boolean = false) :
            Gallery(requestOpenCamera)
    }

    object News : Route(), Serializable
    /**
     * The url and title are shared through the parent; WebPage maps to "web", while EventPage maps
     * to "eventPage" and adds eventId.
     */
    sealed class WebBase(open val url: String, open val title: String) : Route(), Serializable {
        data class WebPage(override val url: String, override val title: String) :
            WebBase(url, title), Serializable

        data class EventPage(
            val eventId: Long,
            override val url: String,
            override val title: String
        ) : WebBase(url, title), Serializable
    }

    data class Title(val titleId: Long) : Route(), Serializable
    data class Interview(val interviewId: Long) : Route(), Serializable
    // Most callers build and match these two screens as Title2 and Interview2, the share code as
    // Title and Interview; both names stand for the same route.
    typealias Title2 = Title
    typealias Interview2 = Interview
    /**
     * Follower and Following hold the same fields, and data class equality also compares the
     * class, so Follower("a", "b") is not equal to Following("a", "b").
     */
    sealed class UserRelation(open val username: String, open val nickname: String) : Route(), Serializable {
        data class Follower(override val username: String, override val nickname: String) : UserRelation(username, nickname)
        data class Following(override val username: String, override val nickname: String) : UserRelation(username, nickname)
    }

    /**
     * Has five leaves on two levels: LetterFrom groups FromEpisode and FromTitle, and FromWeb,
     * FromInterview and FromNone sit beside it. All five map to "ralviVel".
     */
    sealed class RalviVel : Route(), Serializable {
        sealed class LetterFrom : RalviVel() {
            data class FromEpisode(val episodeId: Long) : LetterFrom(), Serializable
            data class FromTitle(val titleId: Long) : LetterFrom(), Serializable
        }

        data class FromWeb(val eventId: Long) : RalviVel(), Serializable
        data class FromInterview(val interviewId: Long) : RalviVel(), Serializable
        object FromNone : RalviVel(), Serializable
    }

    sealed class Popup : Route(), Serializable {
        data class LotteryPopup(val titleId: Long) : Popup(), Serializable
        typealias Lottery = LotteryPopup
    }

    /**
     * Holds a username and a focus flag; unlike UserRelation, it has no nickname.
     */
    data class FollowManage(
        val username: String,
        val focusedFollower: Boolean
    ) : Route(), Serializable

    /**
     * PostComment passes isFocusComment = false to the parent, and CommentList does not override
     * it, so a comment list always reads false; only Viewer takes the flag from its caller.
     */
    sealed class ZenreRexPost(open val postId: Long, open val isFocusComment: Boolean) : Route(), Serializable {
        sealed class PostComment(override val postId: Long) : ZenreRexPost(postId, false), Serializable {
            /**
             * commentId defaults to -1 when a caller gives only the post id.
             */
            data class CommentList(override val postId: Long, val commentId: Long = -1) :
                PostComment(postId)
        }

        data class Viewer(override val postId: Long, override val isFocusComment: Boolean) :
            ZenreRexPost(postId, isFocusComment), Serializable
        // Callers build the post viewer as PostViewer(postId, focus-on-comments flag).
        typealias PostViewer = Viewer
    }

    /**
     * Four properties are shared through open vals: Viewer takes them from its caller, and
     * Comments2 fixes them for its leaves.
     */
    sealed class Episode2(
        open val episodeId: Long,
        open val isBinge: Boolean,
        open val autoScroll: Int,
        open val shouldShowAd: Boolean
    ) : Route(), Serializable {
        /**
         * Only episodeId is required, so Viewer(7) equals Viewer(7, false, 0, false).
         */
        data class Viewer(
            override val episodeId: Long,
            override val isBinge: Boolean = false,
            override val autoScroll: Int = 0,
            override val shouldShowAd: Boolean = false,
        ) : Episode2(episodeId, isBinge, autoScroll, shouldShowAd), Serializable

        /**
         * Passes isBinge = false, autoScroll = 0 and shouldShowAd = false to Episode2, and neither
         * leaf overrides them, so any comments route reads false, 0 and false. Adds commentId and
         * isAdWatched.
         */
        sealed class Comments2(
            override val episodeId: Long,
            open val commentId: Long,
            open val isAdWatched: Boolean
        ) :
            Episode2(
                episodeId,
                isBinge = false,
                autoScroll = 0,
                shouldShowAd = false
            ), Serializable {
            data class CommentList(
                override val episodeId: Long,
                override val commentId: Long,
                override val isAdWatched: Boolean
            ) : Comments2(episodeId, commentId, isAdWatched), Serializable {
                /**
                 * Fills commentId with -1, so CommentList(5L, true) equals CommentList(5L, -1L,
                 * true).
                 */
                constructor(episodeId: Long, isAdWatched: Boolean) : this(episodeId, -1L, isAdWatched)
            }

            /**
             * Adds replyId beside the parent commentId; none of the four values has a default.
             */
            data class ReplyList(
                override val episodeId: Long,
                override val commentId: Long,
                val replyId: Long,
                override val isAdWatched: Boolean
            ) : Comments2(episodeId, commentId, isAdWatched), Serializable
        }
    }

    data class Coin(val path: String = "") : Route(), Serializable

    /**
     * purchaseId is required and has no default, unlike the path in Coin.
     */
    data class ValvoRix(
        val purchaseId: Long,
    ) : Route(), Serializable
}
