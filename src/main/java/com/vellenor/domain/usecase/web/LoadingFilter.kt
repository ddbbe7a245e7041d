package com.vellenor.domain.usecase.web

import io.reactivex.rxjava3.functions.Predicate

/**
 * 뒤로가기 차단 상태일 때 통과시키는 Filter class
 */
class LoadingFilter(private val useCase: WebUseCase) : Predicate<WebEvent.Back> {
    override fun test(t: WebEvent.Back): Boolean {
        // Only an explicit true passes. A null value does not.
        return useCase.loadingState.value?.block == true
    }
}
