/*
 * Pairs a keyword with an integer list position; equality compares both fields.
 */
package com.vellenor.data.local.entity

data class SearchKeyword(
    val keyword: String,
    val listOrder: Int,
)
