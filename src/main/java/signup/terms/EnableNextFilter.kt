/*
 * Passes on only those terms states whose enableNext flag is set, so later steps run only once
 * next is allowed.
 */
package signup.terms

import io.reactivex.rxjava3.functions.Predicate

object EnableNextFilter : Predicate<SignUpTermsBase.Terms> {
    override fun test(state: SignUpTermsBase.Terms): Boolean {
        return state.enableNext
    }
}
