/*
 * Holds the state of the terms screen: the item list and whether next is enabled.
 */
package signup.terms

sealed class SignUpTermsBase {
    data class Terms(val items: List<SignUpTermItem>, val enableNext: Boolean) :
        SignUpTermsBase()
}
