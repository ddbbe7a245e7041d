package app.extensions

// No-op handler used by doOnActions.
val doOnActionsDefaultAction: suspend (Any?) -> Unit = {}
