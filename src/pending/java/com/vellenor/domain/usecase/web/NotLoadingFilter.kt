package com.vellenor.domain.usecase.web

import io.reactivex.functions.Predicate

/**
 * 뒤로가기 차단 상태가 아닐 때 통과시키는 Filter class
 */
class NotLoadingFilter(private val useCase: WebUseCase) : Predicate<WebEvent.BackPressed> {
    override fun test(t: WebEvent.BackPressed): Boolean {
        // A null loading state counts as blocked here, so the back press does not pass.
        return useCase.loadingState.value?.block == false
    }
}
