/*
 * Builds the SNS sign-up privacy route from the current Terms and the SNS term route that is
 * paired with it.
 */
package signup.terms

import app.nav.Route
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

object PrivacyFromSnsMapper :
    Function<Pair<SignUpTermsBase.Terms, Route.SignUpTerm.FromSns>, Route.SignUpPrivacy.FromSns> {
    override fun apply(action: Pair<SignUpTermsBase.Terms, Route.SignUpTerm.FromSns>): Route.SignUpPrivacy.FromSns {
        val terms = action.first
        val termSns = action.second
        val marketingTerm =
            terms.items.first { it is SignUpTermItem.RequiredTermItem.MarketingTerm }
        val privacyTerm =
            terms.items.first { it is SignUpTermItem.RequiredTermItem.PrivacyOptionalTerm }

        // The two consent flags come from the marketing term and the optional privacy term.
        // Provider and token pass through from the SNS route unchanged, and as on the email path,
        // first throws if either term is absent.
        return Route.SignUpPrivacy.FromSns(
            agreeMarketingEmail = marketingTerm.selected,
            agreePrivacy = privacyTerm.selected,
            provider = termSns.provider,
            token = termSns.token
        )
    }
}
