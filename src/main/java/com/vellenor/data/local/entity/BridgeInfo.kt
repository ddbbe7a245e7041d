/*
 * Declares "accessToken" as a shared top-level key constant.
 */
package com.vellenor.data.local.entity

const val ACCESS_TOKEN = "accessToken"
