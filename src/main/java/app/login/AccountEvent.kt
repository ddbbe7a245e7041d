/*
 * The three user actions that LoginViewModel reacts to.
 */
package app.login

sealed class AccountEvent {
    object Submit : AccountEvent()
    data class EmailTextChanged(val text: String) : AccountEvent()
    object Dismiss : AccountEvent()
}
