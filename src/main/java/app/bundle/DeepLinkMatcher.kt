/*
 * Recognises app deep links by testing a whole URI string against one anchored regex per screen,
 * and opens a store listing for a package. The checks with a nullable receiver return false for
 * null. Several patterns overlap, so callers must test the more specific form first.
 */
package app.bundle

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Restricting the intent to the store package means startActivity throws ActivityNotFoundException
 * when that app is not installed.
 */
fun openStore(context: Context, packageName: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")
    intent.setPackage("com.android.vending")
    context.startActivity(intent)
}

val String?.isDeepLinkInterview: Boolean
    get() {
        return this != null && "^vellenor://interview/\\S+$".toRegex().matches(this)
    }

val String?.isDeepLinkEpisodeLink: Boolean
    get() {
        return this != null && "^vellenor://title/\\S+$".toRegex().matches(this)
    }

val String?.isDeepLinkViewer: Boolean
    get() {
        return this != null && "^vellenor://episode/\\S+$".toRegex().matches(this)
    }

val String.isDeepLinkCommentList: Boolean
    get() {
        return "^vellenor://episode/\\S+/comment/\\S+".toRegex().matches(this)
    }

val String.isDeepLinkReplyPage: Boolean
    get() {
        // Accepts a bare reply suffix or reply followed by one more segment, for example
        // .../comment/9/reply or .../comment/9/reply/4.
        return "^vellenor://episode/\\S+/comment/\\S+/reply(|/\\S+)$".toRegex().matches(this)
    }

val String?.isDeepLinkZenreRexPost: Boolean
    get() {
        return this != null && "^vellenor://tagtalkpost/[0-9]*$".toRegex().matches(this)
    }

val String.isDeepLinkZenreRexComments: Boolean
    get() {
        return "^vellenor://tagtalkpost/[0-9]*/comment$".toRegex().matches(this)
    }

val String.isDeepLinkTagSearchResult: Boolean
    get() {
        return "^vellenor://tag/.+$".toRegex().matches(this)
    }

val String.isDeepLinkSearch: Boolean
    get() {
        return "^vellenor://search/.+$".toRegex().matches(this)
    }

val String.isDeepLinkTagList: Boolean
    get() {
        // The lookahead rejects any path containing user/, but a path like tagtalklist/user?x
        // still matches here as well as in isDeepLinkUserList.
        return "^vellenor://tagtalklist/((?!user/)\\S)+$".toRegex().matches(this)
    }

val String.isDeepLinkUserList: Boolean
    get() {
        return "^vellenor://tagtalklist/user\\S+$".toRegex().matches(this)
    }

val String.isDeepLinkWebview: Boolean
    get() {
        return "^vellenor://webview/\\S+$".toRegex().matches(this)
    }

// 브라우저로 오픈
val String.isDeepLinkBrowser: Boolean
    get() {
        return "^vellenor://browser/\\S+$".toRegex().matches(this)
    }

// 공지사항
val String.isDeepLinkNotice: Boolean
    get() {
        return "^vellenor://notice\\S+$".toRegex().matches(this)
    }
