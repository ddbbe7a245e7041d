/*
 * Status of each birthday field; any field not given starts as IDLE.
 */
package app.signup.privacy

import app.signup.privacy.BirthDayFieldStatus.IDLE

data class SignUpPrivacyBirthDayStateModel(val year: BirthDayFieldStatus = IDLE, val month: BirthDayFieldStatus = IDLE, val day: BirthDayFieldStatus = IDLE,)
