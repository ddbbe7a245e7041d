package com.vellenor.ui.mypage

import mypage.MyPageBaseViewModel
import mypage.MyPageEvent

/**
 * Sends my page's clicks and scrolls (from the binding and the list) to its use case.
 */
class MyPageNavigator(private val useCase: MyPageBaseViewModel) {
    fun emit(event: MyPageEvent) = useCase.dispatch(event)
    fun send(event: MyPageEvent) = emit(event)
    fun c(event: MyPageEvent) = emit(event)
}
