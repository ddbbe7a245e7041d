package app.follow

import iu.j_2

object UnfollowFilter : j_2<FollowAction.FollowClicked> {

    /**
     * Passes only clicks whose follow is false, that is unfollow requests.
     */
    override fun test(t: FollowAction.FollowClicked): Boolean = !t.follow
}
