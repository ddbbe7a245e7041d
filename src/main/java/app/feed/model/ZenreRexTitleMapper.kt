package app.feed.model

import io.reactivex.rxjava3.functions.Function

object ZenreRexTitleMapper : Function<ZenreRexIntent.OnScrollTop, String> {
    /**
     * The input is ignored; the title is always the constant "ZENREREX".
     */
    override fun apply(t: ZenreRexIntent.OnScrollTop): String {
        return "ZENREREX"
    }
}
