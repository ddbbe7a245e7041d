package app.analytics.event

import iu.i_2

object BooleanToStateMapper : i_2<Any, Any> {
    override fun apply(t: Any): Any {
        // Wraps the Boolean as video state. Any non-Boolean input throws ClassCastException.
        return HomeUiState.VideoState(t as Boolean)
    }

}
