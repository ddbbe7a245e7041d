/*
 * Keys list items by Content id, and any other item or null makes the cast throw.
 */
package app.news.composable

import app.news2.NewsListItem

object ItemKeyLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = (p1 as NewsListItem.Content).id
}
