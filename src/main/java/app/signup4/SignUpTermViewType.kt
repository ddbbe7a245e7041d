/*
 * Maps sign-up terms to row layouts that also serve as view types: the select-all entry gets the
 * all-agree row, and required terms get the term row.
 */
package app.signup4

import app.list.BaseBindingListAdapter
import com.vellenor.R
import signup.terms.SignUpTermItem

class SignUpTermViewType : BaseBindingListAdapter<SignUpTermItem>() {
    override fun viewTypeOf(item: SignUpTermItem): Int {
        return when (item) {
            is SignUpTermItem.SelectAllTerm -> R.layout.item_sign_up_term_all_agree
            is SignUpTermItem.RequiredTermItem -> R.layout.item_sign_up_term
        }
    }
}
