/*
 * Turns a notice click into a web page route titled with the notice setting string, building the
 * notice address from a fixed base.
 */
package app.analytics.event

import android.net.Uri
import app.nav.Route
import com.vellenor.R
import io.reactivex.rxjava3.functions.Function as i_2

class NoticeLinkMapper(
    private val repository: HomeViewModel2
) : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        t as AnalyticsEvent.NoticeClicked
        val noticeId = t.noticeId
        val builder = Uri.parse("https://webview.comics-app.example/notice").buildUpon()
        // -1 means no specific notice, so the notice list is opened
        if (noticeId != -1L) {
            // Example: id 42 appends ?noticeId=42 to the base address.
            builder.appendQueryParameter("noticeId", noticeId.toString())
        }
        val noticeUri = builder.build().toString()
        return Route.WebBase.WebPage(noticeUri, repository.resourcesProvider.getString(R.string.setting_notice))
    }

}
