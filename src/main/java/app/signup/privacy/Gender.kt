/*
 * Gender choices; NONE is GenderState's default and keeps Next disabled in the checkers.
 */
package app.signup.privacy

enum class Gender {
    MALE, FEMALE, NOT_SELECTED, NONE
}
