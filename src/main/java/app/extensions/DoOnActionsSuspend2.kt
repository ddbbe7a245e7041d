package app.extensions

import com.vellenor.data.remote.model.ResponseResult

// No-op error handler used by doOnActions.
val doOnActionsDefaultErrorAction: suspend (ResponseResult.Error) -> Unit = {}
