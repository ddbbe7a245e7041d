/*
 * Lets a click, paired with the current terms, pass only when canProceed rejects it. Marketing
 * clicks made without the optional privacy term go on to the error toast, and every other click is
 * dropped.
 */
package signup.terms

import io.reactivex.rxjava3.functions.Predicate
import kotlin.Pair

class MarketingErrorFilter(private val viewModel: SignUpTermsViewModel) :
    Predicate<Pair<SignUpAction.SignUpTermItemClicked, SignUpTermsBase.Terms>> {
    override fun test(data: Pair<SignUpAction.SignUpTermItemClicked, SignUpTermsBase.Terms>): Boolean {
        val clickedItem = data.first
        val terms = data.second
        return !viewModel.canProceed(clickedItem, terms)
    }
}
