package app.nav

import java.io.Serializable

/**
 * Subtypes are java.io.Serializable, so any property added to one is written out with it.
 */
sealed class NavigationEvent2 : Serializable {
    /**
     * Singleton with no payload: every use refers to the same instance.
     */
    object NavigateUp : NavigationEvent2()
    /**
     * Any two NavigateToTitle instances are equal even though they are separate objects. toString
     * always reports screen=null.
     */
    class NavigateToTitle : NavigationEvent2() {
        override fun equals(other: Any?): Boolean = this === other || other is NavigateToTitle

        // The screen is always null, so there is nothing to hash
        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "NavigateToTitle(screen=null)"
    }
    object NavigateToHome : NavigationEvent2()
    /**
     * Data class, so two events are equal when their screens are equal.
     */
    data class GalleryParam(val screen: Route.Gallery.FromZenreRexPostWrite) : NavigationEvent2()
    /**
     * Equal only when both id and imageUrl match.
     */
    data class CharacterParam(val id: Long, val imageUrl: String) : NavigationEvent2()
    /**
     * Same pattern as NavigateToTitle: all instances compare equal.
     */
    class NavigateToComment : NavigationEvent2() {
        override fun equals(other: Any?): Boolean = this === other || other is NavigateToComment

        // The screen is always null, so there is nothing to hash
        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "NavigateToComment(screen=null)"
    }
    class NavigateToCommentReply : NavigationEvent2() {
        override fun equals(other: Any?): Boolean = this === other || other is NavigateToCommentReply

        // The screen is always null, so there is nothing to hash
        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "NavigateToCommentReply(screen=null)"
    }
    class NavigateToMyPage : NavigationEvent2() {
        override fun equals(other: Any?): Boolean = this === other || other is NavigateToMyPage

        // The screen is always null, so there is nothing to hash
        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "NavigateToMyPage(screen=null)"
    }
    data class NavigateToZenreRexPost(val screen: Route.ZenreRexPost.PostViewer) : NavigationEvent2()
    class NavigateToZenreRexUserList : NavigationEvent2() {
        override fun equals(other: Any?): Boolean = this === other || other is NavigateToZenreRexUserList

        // The screen is always null, so there is nothing to hash
        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "NavigateToZenreRexUserList(screen=null)"
    }
    class NavigateToSearch : NavigationEvent2() {
        override fun equals(other: Any?): Boolean = this === other || other is NavigateToSearch

        // The screen is always null, so there is nothing to hash
        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "NavigateToSearch(screen=null)"
    }
}
