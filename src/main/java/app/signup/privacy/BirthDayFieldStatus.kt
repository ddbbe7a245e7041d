/*
 * Status of one birthday field: untouched, accepted or rejected.
 */
package app.signup.privacy

enum class BirthDayFieldStatus {
    IDLE, AVAILABLE, ERROR,
}
