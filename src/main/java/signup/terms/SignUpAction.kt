/*
 * User actions on the terms screen: Init triggers moving on, and the other two carry the term that
 * was clicked.
 */
package signup.terms

sealed class SignUpAction {
    object Init : SignUpAction()
    data class SignUpTermItemClicked(val signUpTermItem: SignUpTermItem) : SignUpAction()
    data class SignUpTermMoreSeeClicked(val item: SignUpTermItem.RequiredTermItem) : SignUpAction()
}
