/*
 * Declares the two filter values, NEWEST and POPULAR, with no attached data.
 */
package com.vellenor.data.local.entity

enum class ZenreRexFilter {
    NEWEST, POPULAR
}
