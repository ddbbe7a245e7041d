/*
 * Holds a single shared composable lambda that adds the feed's trailing spacer.
 */
package app.news.composable

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object NewsSingletons {
    /**
     * Because it is stored in an object, every composition passes the same lambda instance to the
     * list.
     */
    val ItemContent: @Composable LazyItemScope.() -> Unit = {
        DefaultSpacer()
    }
}
