package app.response

/**
 * The body of a call that answers nothing worth reading; the data sources hand the same results
 * on as ResponseResult<Unit>.
 */
typealias EmptyResponse = Unit
