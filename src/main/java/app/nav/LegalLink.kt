/*
 * Ten external links, each with a fixed URL. Five of them also carry a string resource for their
 * title.
 */
package app.nav

import androidx.annotation.StringRes
import com.vellenor.R

/**
 * Entries that give no titleResId keep -1, which is never a real resource id. COMPANY_INFORMATION
 * and COMPANY_INFORMATION_CONFIRM share one URL and differ only in that title.
 */
enum class LegalLink(val url: String, @StringRes val titleResId: Int = -1) {
    INSTAGRAM("https://www.instagram.com/sample.comics"),
    TWITTER("https://twitter.com/sample_comics"),
    YOUTUBE("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"),
    PRIVATE_POLICY("https://webview.samplecomics.example/privacy", R.string.private_policy),
    YOUTH_PROTECTION("https://webview.samplecomics.example/safeguard", R.string.youth_protection_policy),
    SERVICE_POLICY("https://webview.samplecomics.example/service-policy", R.string.service_policy),
    SERVICE_TERM("https://webview.samplecomics.example/terms", R.string.service_term),
    COMPANY_INFORMATION("https://www.ftc.go.kr/bizCommPop.do?wrkr_no=0000000000"),
    COMPANY_INFORMATION_CONFIRM("https://www.ftc.go.kr/bizCommPop.do?wrkr_no=0000000000", R.string.company_information_confirm),
    REFUND_POLICY("https://support.google.com/googleplay/answer/2479637?hl=ko&ref_topic=3364671");
}
