/*
 * Lists the three publication states a listed title can have.
 */
package com.vellenor.data.local.entity

enum class TitleStatus {
    WORKING,
    PENDING,
    CLOSE
}
