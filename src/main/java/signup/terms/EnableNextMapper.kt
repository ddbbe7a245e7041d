/*
 * Wraps the term items in a Terms state and works out whether the next button is enabled.
 */
package signup.terms

import io.reactivex.rxjava3.functions.Function
import signup.terms.SignUpTermsBase.Terms

object EnableNextMapper : Function<List<SignUpTermItem>, SignUpTermsBase.Terms> {
    override fun apply(items: List<SignUpTermItem>): SignUpTermsBase.Terms {
        // Next is enabled only when no checked term is left unselected; one unselected AgeTerm
        // gives a count of 1, which disables it.
        val requiredToggle =
            items.count { it is SignUpTermItem.RequiredTermItem && it.checked && !it.selected }
        return Terms(
            items = items,
            enableNext = requiredToggle == 0
        )
    }
}
