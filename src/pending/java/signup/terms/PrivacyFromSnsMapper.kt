package signup.terms

import app.nav.Route
import iu.i_2
import kotlin.Pair

object PrivacyFromSnsMapper :
    i_2<Pair<SignUpTermsBase.Terms, Route.SignUpTerm.TermSns>, Route.SignUpPrivacy.FromSns> {
    /**
     * Carries both marketing consents plus the SNS provider and token into the privacy step. first
     * throws if either term is absent.
     */
    override fun apply(action: Pair<SignUpTermsBase.Terms, Route.SignUpTerm.TermSns>): Route.SignUpPrivacy.FromSns {
        val terms = action.first
        val termSns = action.second
        val marketingTerm =
            terms.items.first { it is SignUpTermItem.RequiredTermItem.MarketingTerm }
        val privacyTerm =
            terms.items.first { it is SignUpTermItem.RequiredTermItem.PrivacyOptionalTerm }

        return Route.SignUpPrivacy.FromSns(
            termsToMarketing = marketingTerm.selected,
            privacyToMarketing = privacyTerm.selected,
            provider = termSns.provider,
            token = termSns.token
        )
    }
}
