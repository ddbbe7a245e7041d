package com.vellenor.domain.usecase.web

import app.nav.UiEvent
import io.reactivex.rxjava3.functions.Function

/**
 * 문구를 Toast Event 로 변환하는 Mapper class
 */
object TitleMapper : Function<String, UiEvent.ShowToast> {
    override fun apply(t: String): UiEvent.ShowToast {
        // The string is used directly as the toast text.
        return UiEvent.ShowToast(t)
    }
}
