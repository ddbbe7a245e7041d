/*
 * Lists user roles, and SignedUser.of checks only for ROLE_CREATOR.
 */
package com.vellenor.data.local.entity

enum class UserRole {
    ROLE_USER,
    ROLE_CREATOR
}
