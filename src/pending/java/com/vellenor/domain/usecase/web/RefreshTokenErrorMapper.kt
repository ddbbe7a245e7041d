package com.vellenor.domain.usecase.web

import com.vellenor.R
import io.reactivex.functions.Function

/**
 * 토큰 갱신에 실패했을 때 오류 문구를 반환해 주는 Mapper class
 */
class RefreshTokenErrorMapper(private val useCase: WebUseCase) : Function<WebEffect.RefreshResult, String> {
    override fun apply(t: WebEffect.RefreshResult): String {
        // The message text is the same for every failed result, whatever its content.
        return useCase.resourcesProvider.getString(R.string.refresh_token_error)
    }
}
