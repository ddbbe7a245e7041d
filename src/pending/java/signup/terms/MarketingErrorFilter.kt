package signup.terms

import iu.j_2
import kotlin.Pair

class MarketingErrorFilter(private val viewModel: SignUpTermsViewModel) :
    j_2<Pair<SignUpAction.SignUpTermItemClicked, SignUpTermsBase.Terms>> {
    override fun test(data: Pair<SignUpAction.SignUpTermItemClicked, SignUpTermsBase.Terms>): Boolean {
        val clickedItem = data.first
        val terms = data.second
        // Passes only rejected clicks, meaning marketing clicks while optional privacy is off.
        return !viewModel.canProceed(clickedItem, terms)
    }
}
