package app.comment.viewmodel

import iu.i_2

object CommentContentToUnitMapper : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        // The input is ignored; every element becomes Unit.
        return Unit
    }
}
