package app.cysabex

/**
 * 태그톡 포스트 아규먼트.
 */
data class ZenreRexPostFragmentArgs(
    val postId: Long = -1
)
