/*
 * Passes an index only when the owner's commentsByPage holds a non-null list for it, which is
 * exactly what GroupCutCommentMapper's !! requires.
 */
package app.comment4

import io.reactivex.rxjava3.functions.Predicate as j_2

class HasCommentsPredicate(val owner: CutCommentViewModel) : j_2<Any> {
    override fun test(it: Any): Boolean {
        val index = (it as Number).toInt()
        val cache = this.owner.commentsByPage
        val hasKey = cache.containsKey(index)
        if (!hasKey) return false
        val value = cache[index]
        return value != null
    }
}
