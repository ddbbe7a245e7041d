/*
 * Acts as two RxJava callbacks: apply reads a written cut comment response's id, and test checks a
 * pair of Booleans.
 */
package app.comment.viewmodel

import com.vellenor.data.remote.model.response.CutCommentWrittenResponse

class CutCommentMapper : io.reactivex.rxjava3.functions.Function<CutCommentWrittenResponse, Long>, io.reactivex.rxjava3.functions.Predicate<Pair<Boolean, Boolean>> {

    companion object {
        val instance = CutCommentMapper()
        val alternateInstance = CutCommentMapper()
    }

    override fun apply(response: CutCommentWrittenResponse): Long {
        return response.id
    }

    override fun test(pair: Pair<Boolean, Boolean>): Boolean {
        // Only (true, false) passes; (true, true), (false, true) and (false, false) all fail.
        return pair.first && pair.second.not()
    }
}
