/*
 * Returns whatever the debounceOneSecond extension yields for the keyed item.
 */
package app.comment.viewmodel

import app.extensions.debounceOneSecond
import app.model.KeyedItem

object ToSingleFromThrowable : iu.i_2<KeyedItem, Any> {
    override fun apply(t: KeyedItem) = t.debounceOneSecond()
}
