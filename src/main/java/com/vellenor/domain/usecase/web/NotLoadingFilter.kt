package com.vellenor.domain.usecase.web

import io.reactivex.rxjava3.functions.Predicate

/**
 * 뒤로가기 차단 상태가 아닐 때 통과시키는 Filter class
 */
class NotLoadingFilter(private val useCase: WebUseCase) : Predicate<WebEvent.Back> {
    override fun test(t: WebEvent.Back): Boolean {
        // A null loading state counts as blocked here, so the back press does not pass.
        return useCase.loadingState.value?.block == false
    }
}
