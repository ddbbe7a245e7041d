// Stand-in for com.kakao.sdk.common.model.ClientError / ClientErrorCause (Kakao SDK v2,
// com.kakao.sdk:v2-common; not served). Called members only: reason.
package com.kakao.sdk.common.model

class ClientError(val reason: ClientErrorCause, val msg: String = "") : RuntimeException(msg)

enum class ClientErrorCause { Cancelled, IllegalState, BadParameter, TokenNotFound, NotSupported, Unknown }
