/*
 * Lists the three kinds of title a list entry can be.
 */
package com.vellenor.data.local.entity

enum class TitleType {
    FULL_TITLE,
    SHORT_TITLE,
    INTERVIEW
}
