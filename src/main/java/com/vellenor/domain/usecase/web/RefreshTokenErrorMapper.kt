package com.vellenor.domain.usecase.web

import com.vellenor.R
import io.reactivex.rxjava3.functions.Function

/**
 * 토큰 갱신에 실패했을 때 오류 문구를 반환해 주는 Mapper class
 */
class RefreshTokenErrorMapper(private val useCase: WebUseCase) : Function<WebEffect.RefreshTokenAndRedirect, String> {
    override fun apply(t: WebEffect.RefreshTokenAndRedirect): String {
        // The message text is the same for every failed result, whatever its content.
        return useCase.resourcesProvider.getString(R.string.refresh_token_error)
    }
}
