/*
 * A shared Boolean callback that ignores its argument, for listener parameters.
 */
package com.vellenor.ui.videoviewer

val BooleanNoOpListener: (Boolean) -> Unit = {}
