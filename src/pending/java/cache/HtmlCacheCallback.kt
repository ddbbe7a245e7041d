/*
 * Stores each string a WebView value callback returns in the target cache under the request key.
 */
package cache

import android.webkit.ValueCallback

class HtmlCacheCallback<T>(
    private val target: MainState,
    private val request: MainState.CommentFilterState
) : ValueCallback<String> {

    override fun onReceiveValue(value: String) {
        target.cache.put(request.key, value)
    }
}
