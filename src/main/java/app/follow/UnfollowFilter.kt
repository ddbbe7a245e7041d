/*
 * Passes only clicks whose follow flag is false, meaning unfollow requests.
 */
package app.follow

import io.reactivex.rxjava3.functions.Predicate

object UnfollowFilter : Predicate<FollowAction.FollowClicked> {

    override fun test(t: FollowAction.FollowClicked): Boolean = !t.follow
}
