/*
 * Turns the argument bundle of a deep-linked destination into a navigation request for the app's
 * own screen routing. Each transformBundleStep reads its destination's arguments, and some also
 * read the launching URI stored under NavController.KEY_DEEP_LINK_INTENT, then picks a Route.
 * navigate publishes that Route to the shared ScreenViewModel as an unconsumed event and returns a
 * replacement bundle carrying it. When required arguments are missing or hold the -1 sentinel, the
 * step returns the incoming bundle unchanged and emits nothing. Steps 3 and 5 ignore their input
 * and always navigate.
 */
package app.bundle

import bundle.DeepLinkHandler
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.comment.CommentFragmentArgs
import app.episode.callbacks.EpisodeFragmentArgs
import app.interview.ui.InterviewFragmentArgs
import app.nav.ConsumableEvent
import app.nav.Route
import app.nav.ScreenViewModel
import app.resources.ScreenUtils
import app.tag.search.TagSearchResultFragmentArgs
import app.zenrerex.ZenreRexType
import app.cysabex.ZenreRexPostFragmentArgs
import app.title.TitleFragmentArgs
import app.web.inject.WebFragmentArgs
import coin.CoinFragmentArgs
import com.vellenor.R
import home.HomeFragmentArgs
import main.MainAction
import main.MainState

/**
 * globalChannel is where every navigation event from this resolver goes; each navigate call emits
 * exactly one.
 */
class DeepLinkResolver(private val globalChannel: ScreenViewModel) : DeepLinkHandler {

    override fun transformBundleStep1(bundle: Bundle): Bundle {
        val episodeId = EpisodeFragmentArgs.fromBundle(bundle).episodeId

        // -1 marks an absent episodeId; no episode route can be built without one, so the bundle
        // passes through.
        if (episodeId == -1L) {
            return bundle
        }

        val deepLinkIntent = bundle.get(NavController.KEY_DEEP_LINK_INTENT) as? Intent
        val deepLink = deepLinkIntent?.dataString

        // The comment check must run before the viewer check: the viewer pattern episode/\S+ also
        // matches comment URIs, so swapping them would open the viewer for comment links.
        if (deepLink != null && deepLink.isDeepLinkCommentList) {
            val commentId = EpisodeFragmentArgs.fromBundle(bundle).commentId
            val replyId = EpisodeFragmentArgs.fromBundle(bundle).replyId
            val commentDeepLink = (bundle.get(NavController.KEY_DEEP_LINK_INTENT) as? Intent)?.dataString
            val screen = if (commentDeepLink != null && commentDeepLink.isDeepLinkReplyPage) {
                Route.Episode2.Comments2.ReplyList(episodeId, commentId, replyId, false)
            } else {
                Route.Episode2.Comments2.CommentList(episodeId, commentId, false)
            }
            return navigate(screen)
        }

        val viewerDeepLink = (bundle.get(NavController.KEY_DEEP_LINK_INTENT) as? Intent)?.dataString

        // Reached only for non-comment URIs; any other URI with a valid episodeId falls through
        // unchanged.
        if (viewerDeepLink != null && viewerDeepLink.isDeepLinkViewer) {
            return navigate(Route.Episode2.Viewer(episodeId))
        }

        return bundle
    }

    override fun transformBundleStep2(bundle: Bundle): Bundle {
        val deepLink = (bundle.get(NavController.KEY_DEEP_LINK_INTENT) as? Intent)?.dataString

        // Checks run in the order webview, browser, notice, then event id; the first URI match
        // wins, and the event fallback needs no URI match at all.
        if (deepLink != null && deepLink.isDeepLinkWebview) {
            val webArgs = WebFragmentArgs.WebFragmentArgsFactory.fromBundle(bundle)
            val url = webArgs.webviewUrl
            val title = ScreenUtils.context.getString(R.string.event)
            return navigate(Route.WebBase.WebPage(url, title))
        }

        if ((bundle.get(NavController.KEY_DEEP_LINK_INTENT) as? Intent)?.dataString?.isDeepLinkBrowser == true) {
            val webArgs = WebFragmentArgs.WebFragmentArgsFactory.fromBundle(bundle)
            val url = "vellenor://browser/${webArgs.linkUrl}"
            val title = ""
            return navigate(Route.WebBase.WebPage(url, title))
        }

        if ((bundle.get(NavController.KEY_DEEP_LINK_INTENT) as? Intent)?.dataString?.isDeepLinkNotice == true) {
            val webArgs = WebFragmentArgs.WebFragmentArgsFactory.fromBundle(bundle)
            val webView = "https://webview.toonapp.example/notice"
            val title = ScreenUtils.context.getString(R.string.setting_notice)
            val uri = Uri.parse(webView).buildUpon()
            // -1 means no notice was named, so the plain notice page opens; with noticeId 5 the
            // URL gains ?noticeId=5.
            if (webArgs.noticeId != -1L) {
                uri.appendQueryParameter("noticeId", webArgs.noticeId.toString())
            }
            return navigate(Route.WebBase.WebPage(uri.build().toString(), title))
        }

        val eventId = WebFragmentArgs.WebFragmentArgsFactory.fromBundle(bundle).eventId
        if (eventId != -1L) {
            val url = "https://webview.toonapp.example/event/${eventId}"
            // One fixed eventId selects the coin_refund string as title; every other id uses the
            // generic event string.
            val title = if (eventId == 230911L) ScreenUtils.context.getString(R.string.coin_refund) else ScreenUtils.context.getString(R.string.event)
            return navigate(Route.WebBase.EventPage(eventId, url, title))
        }

        return bundle
    }

    override fun transformBundleStep3(bundle: Bundle): Bundle {
        return navigate(Route.Main)
    }

    override fun transformBundleStep4(bundle: Bundle): Bundle {
        // Set before reading so the bundle unparcels with the args class's loader; a missing
        // interviewId becomes -1 and leaves the bundle untouched.
        bundle.classLoader = InterviewFragmentArgs::class.java.classLoader
        val interviewId = if (bundle.containsKey("interviewId")) bundle.getLong("interviewId") else -1L

        return if (interviewId != -1L) {
            navigate(Route.Interview2(interviewId))
        } else {
            bundle
        }
    }

    override fun transformBundleStep5(bundle: Bundle): Bundle {
        return navigate(Route.VideoList)
    }

    override fun transformBundleStep6(bundle: Bundle): Bundle {
        bundle.classLoader = ZenreRexPostFragmentArgs::class.java.classLoader
        val postId = if (bundle.containsKey("postId")) bundle.getLong("postId") else -1L
        val deepLink = (bundle.get(NavController.KEY_DEEP_LINK_INTENT) as? Intent)?.dataString

        // True only when the URI is the tagtalkpost/<id>/comment form; a plain post link or a
        // missing URI gives false. A postId of -1 still leaves the bundle unchanged either way.
        val postViewer = deepLink != null && deepLink.isDeepLinkZenreRexComments

        return if (postId != -1L) {
            navigate(Route.ZenreRexPost.PostViewer(postId, postViewer))
        } else {
            bundle
        }
    }

    override fun transformBundleStep7(bundle: Bundle): Bundle {
        bundle.classLoader = TagSearchResultFragmentArgs::class.java.classLoader
        // An absent tagName becomes empty and the bundle passes through; a key present with a null
        // value throws IllegalArgumentException instead.
        val tagName = if (bundle.containsKey("tagName")) bundle.getString("tagName") ?: throw IllegalArgumentException("Argument \"tagName\" is marked as non-null but was passed a null value.") else ""
        val navArgs = TagSearchResultFragmentArgs(tagName)
        val deepLink = (bundle.get(NavController.KEY_DEEP_LINK_INTENT) as? Intent)?.dataString
        val isShortcut = if (deepLink != null && deepLink.isDeepLinkTagSearchResult) {
            Uri.parse(deepLink).getQueryParameter("kind") == "shortcut"
        } else {
            false
        }

        return if (navArgs.tagName.isNotBlank()) {
            navigate(Route.TagSearchResult(navArgs.tagName, isShortcut))
        } else {
            bundle
        }
    }

    override fun transformBundleStep8(bundle: Bundle): Bundle {
        val deepLinkSearch = (bundle.get(NavController.KEY_DEEP_LINK_INTENT) as? Intent)?.dataString

        // Search, user list and tag list are tested in that order; the user-list test must precede
        // the tag-list one, since a path like tagtalklist/user?x matches both patterns.
        if (deepLinkSearch != null && deepLinkSearch.isDeepLinkSearch) {
            val homeArgs = HomeFragmentArgs.fromBundle(bundle)
            return navigate(Route.HomeTab.Search(true, homeArgs.keyword))
        }

        if ((bundle.get(NavController.KEY_DEEP_LINK_INTENT) as? Intent)?.dataString?.isDeepLinkUserList == true) {
            val userQuery = HomeFragmentArgs.fromBundle(bundle).user
            return if(userQuery.isNotEmpty()) {
                // The user value is comma-separated: "kim,pic.png" gives nickName kim and
                // profileImage pic.png, while a single part leaves profileImage empty.
                val list = userQuery.split(",")
                var nickName = ""
                var profileImage = ""
                when (list.size) {
                    0 -> {
                        return bundle
                    }
                    1 -> {
                        nickName = list[0]
                    }
                    2 -> {
                        nickName = list[0]
                        profileImage = list[1]
                    }
                }
                return navigate(Route.HomeTab.ZenreRex.UserList(nickName, profileImage, false))
            }  else {
                return bundle
            }
        }

        if ((bundle.get(NavController.KEY_DEEP_LINK_INTENT) as? Intent)?.dataString?.isDeepLinkTagList == true) {
            val tagQuery = HomeFragmentArgs.fromBundle(bundle).tag
            return if(tagQuery.isNotEmpty()) {
                navigate(Route.HomeTab.ZenreRex.TagList(tagQuery))
            } else {
                bundle
            }
        }

        val navHostArgs = HomeFragmentArgs.fromBundle(bundle)
        val navSubName = HomeFragmentArgs.fromBundle(bundle).navSubName
        val navName = navHostArgs.navName
        // Picks the first MainAction, in declaration order, whose typeName occurs anywhere in
        // navName; if none does, the bundle passes through.
        val mainAction = MainAction.values().firstOrNull { navName.contains(it.typeName) } ?: return bundle

        val screen = when (mainAction) {
            MainAction.MAIN -> {
                Route.HomeTab.MainTab
            }
            MainAction.TITLE_LIST -> {
                val state = try {
                    // The sub-name is lowercased and substring-matched against MainState
                    // typeNames; no match, or any exception while matching, falls back to TODAY.
                    val tabState = navSubName.lowercase()
                    MainState.values().firstOrNull { tabState.contains(it.typeName) } ?: MainState.TODAY
                } catch (ignored: Exception) {
                    MainState.TODAY
                }
                when (state) {
                    MainState.TODAY -> {
                        Route.HomeTab.TitleList2.Day()
                    }
                    MainState.CLOSED -> {
                        Route.HomeTab.TitleList2.TitleListAll
                    }
                    MainState.NEW -> {
                        Route.HomeTab.TitleList2.Ranking
                    }
                }
            }
            MainAction.ZENREREX -> {
                val args = HomeFragmentArgs.fromBundle(bundle)
                // The when covers both ZenreRexType values, so each sub-name that fromTypeName
                // resolves maps to ZenreRexHot or ZenreRexDefault.
                when (ZenreRexType.fromTypeName(args.navSubName)) {
                    ZenreRexType.RECOMMEND -> Route.HomeTab.ZenreRex.ZenreRexHot
                    ZenreRexType.RECENT -> Route.HomeTab.ZenreRex.ZenreRexDefault
                }
            }
            MainAction.SEARCH -> {
                Route.HomeTab.Search()
            }
            MainAction.MY_PAGE -> {
                Route.HomeTab.MyPage
            }
        }
        return navigate(screen)
    }

    override fun transformBundleStep9(bundle: Bundle): Bundle {
        bundle.classLoader = TitleFragmentArgs::class.java.classLoader
        // A missing titleId becomes -1, and only a real id produces a Title2 route.
        val titleId = if (bundle.containsKey("titleId")) bundle.getLong("titleId") else -1L

        return if (titleId != -1L) {
            navigate(Route.Title2(titleId))
        } else {
            bundle
        }
    }

    override fun transformBundleStep10(bundle: Bundle): Bundle {
        val episodeId = CommentFragmentArgs.fromBundle(bundle).episodeId
        val commentId = CommentFragmentArgs.fromBundle(bundle).commentId
        val focusComment = CommentFragmentArgs.fromBundle(bundle).isFocusComment
        val replyId = CommentFragmentArgs.fromBundle(bundle).replyId

        // Checked after all four reads; an episodeId of -1 leaves the bundle unchanged regardless
        // of the other values.
        if (episodeId == -1L) {
            return bundle
        }

        // Here isFocusComment, not the URI, chooses between the reply list and the comment list,
        // unlike step 1.
        val screen = if (focusComment) {
            Route.Episode2.Comments2.ReplyList(episodeId, commentId, replyId, false)
        } else {
            Route.Episode2.Comments2.CommentList(episodeId, commentId, false)
        }
        return navigate(screen)
    }

    override fun transformBundleStep11(bundle: Bundle): Bundle {
        bundle.classLoader = CoinFragmentArgs::class.java.classLoader
        // An absent coinList becomes empty and passes through; a present null value throws
        // IllegalArgumentException.
        val coinList = if (bundle.containsKey("coinList")) bundle.getString("coinList") ?: throw IllegalArgumentException("Argument \"coinList\" is marked as non-null but was passed a null value.") else ""
        val navArgs = CoinFragmentArgs(coinList)

        return if (navArgs.coinList.isNotEmpty()) {
            navigate(Route.Coin(navArgs.coinList))
        } else {
            bundle
        }
    }

    /**
     * Emits the event first, then returns a bundle whose screen key holds the route and whose
     * prevScreen key holds Route.DeepLink2; every step that navigates returns this value.
     */
    fun navigate(screen: Route): Bundle {
        val event = ConsumableEvent.UnConsumed(screen)
        globalChannel.emitNavigation(event)
        return bundleOf("screen" to screen, "prevScreen" to Route.DeepLink2)
    }
}
