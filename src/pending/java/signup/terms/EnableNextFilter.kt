package signup.terms

import iu.j_2

/**
 * Passes a state on only when Next is enabled, gating both navigation flows.
 */
object EnableNextFilter : j_2<SignUpTermsBase.Terms> {
    override fun test(state: SignUpTermsBase.Terms): Boolean {
        return state.enableNext
    }
}
