/*
 * Raw birthday text; date joins the fields unpadded, so 1990, 4 and 7 give "1990-4-7".
 */
package app.signup.privacy

data class SignUpPrivacyBirthDayModel(val year: String, val month: String, val day: String) {
    val date = "$year-$month-$day"
}
