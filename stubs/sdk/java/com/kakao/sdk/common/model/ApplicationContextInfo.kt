// Stand-in for com.kakao.sdk.common.model.ApplicationContextInfo (Kakao SDK v2; not served). Only the type is used.
package com.kakao.sdk.common.model

class ApplicationContextInfo
