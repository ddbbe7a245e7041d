package app.core

import io.reactivex.rxjava3.functions.BiFunction

/**
 * Loading state of the home: combined from the home items and the toolbar state, it is called only
 * once both hold a value, so loading is over.
 */
class PaddingModifiers : BiFunction<Any, Any, Any> {
    override fun apply(homeItems: Any, toolbarState: Any): Any = false
}
