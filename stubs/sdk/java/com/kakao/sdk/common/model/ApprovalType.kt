// Stand-in for com.kakao.sdk.common.model.ApprovalType (Kakao SDK v2; not served). Only the type is used.
package com.kakao.sdk.common.model

class ApprovalType
