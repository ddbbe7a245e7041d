/*
 * Pairs a date of birth with a gender, both as plain strings.
 */
package com.vellenor.data.remote.model.request

data class ValidateDateOfBirthRequest(
    val dateOfBirth: String,
    val gender: String,
)
