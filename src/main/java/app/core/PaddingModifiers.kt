package app.core

import io.reactivex.rxjava3.functions.BiFunction

/**
 * Loading state of the home: combined from the home items and the toolbar state, true once the
 * home items are there (the screen's content), false while they are none.
 */
class PaddingModifiers : BiFunction<Any, Any, Any> {
    override fun apply(homeItems: Any, toolbarState: Any): Any = (homeItems as List<*>).isNotEmpty()
}
