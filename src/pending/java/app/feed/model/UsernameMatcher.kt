/*
 * Tells whether a UserItem's user has the same username as its meUsername.
 */
package app.feed.model

internal object UsernameMatcher : iu.i_2<Any?, Any?> {
    override fun apply(value: Any?): Any? =
        (value as FeedItem.UserItem).run { user.username == meUsername }
}
