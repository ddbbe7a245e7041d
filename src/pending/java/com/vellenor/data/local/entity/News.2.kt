/*
 * Tells whether a news item was created on today's date in the system default time zone.
 */
package com.vellenor.data.local.entity

import java.time.LocalDate

fun News.isTodayNews(): Boolean {
    return createdAt.toLocalDate() == LocalDate.now()
}
