/*
 * safeValueOf maps a name to a provider and returns null for a null or unmatched name.
 */
package com.vellenor.data.local.entity

enum class Provider {
    VELLENOR, NAVER, GOOGLE, KAKAO, FACEBOOK;

    companion object {
        fun safeValueOf(typeName: String?) = runCatching { valueOf(typeName!!) }.getOrNull()
    }
}
