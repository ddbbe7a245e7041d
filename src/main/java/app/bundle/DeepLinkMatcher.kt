package app.bundle

import android.content.Context
import android.content.Intent
import android.net.Uri

fun openStore(context: Context, packageName: String) {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")
    intent.setPackage("com.android.vending")
    context.startActivity(intent)
}

val String?.isDeepLinkInterview: Boolean
    get() {
        return this != null && "^toonapp://interview/\\S+$".toRegex().matches(this)
    }

val String?.isDeepLinkEpisodeLink: Boolean
    get() {
        return this != null && "^toonapp://title/\\S+$".toRegex().matches(this)
    }

val String?.isDeepLinkViewer: Boolean
    get() {
        return this != null && "^toonapp://episode/\\S+$".toRegex().matches(this)
    }

val String.isDeepLinkCommentList: Boolean
    get() {
        return "^toonapp://episode/\\S+/comment/\\S+".toRegex().matches(this)
    }

val String.isDeepLinkReplyPage: Boolean
    get() {
        return "^toonapp://episode/\\S+/comment/\\S+/reply(|/\\S+)$".toRegex().matches(this)
    }

val String?.isDeepLinkZenreRexPost: Boolean
    get() {
        return this != null && "^toonapp://tagtalkpost/[0-9]*$".toRegex().matches(this)
    }

val String.isDeepLinkZenreRexComments: Boolean
    get() {
        return "^vellenor://tagtalkpost/[0-9]*/comment$".toRegex().matches(this)
    }

val String.isDeepLinkTagSearchResult: Boolean
    get() {
        return "^toonapp://tag/.+$".toRegex().matches(this)
    }

val String.isDeepLinkSearch: Boolean
    get() {
        return "^vellenor://search/.+$".toRegex().matches(this)
    }

val String.isDeepLinkTagList: Boolean
    get() {
        return "^toonapp://tagtalklist/((?!user/)\\S)+$".toRegex().matches(this)
    }

val String.isDeepLinkUserList: Boolean
    get() {
        return "^toonapp://tagtalklist/user\\S+$".toRegex().matches(this)
    }

val String.isDeepLinkWebview: Boolean
    get() {
        return "^toonapp://webview/\\S+$".toRegex().matches(this)
    }

// 브라우저로 오픈
val String.isDeepLinkBrowser: Boolean
    get() {
        return "^toonapp://browser/\\S+$".toRegex().matches(this)
    }

// 공지사항
val String.isDeepLinkNotice: Boolean
    get() {
        return "^toonapp://notice\\S+$".toRegex().matches(this)
    }
