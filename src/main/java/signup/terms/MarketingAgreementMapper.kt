/*
 * Builds the email sign-up privacy route from whether the marketing term and the optional privacy
 * term are selected. first throws NoSuchElementException if either term is absent, so the item
 * list must hold both.
 */
package signup.terms

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

object MarketingAgreementMapper : Function<SignUpTermsBase.Terms, Route.SignUpPrivacy.FromEmail> {
    override fun apply(terms: SignUpTermsBase.Terms): Route.SignUpPrivacy.FromEmail {
        val marketingTerm =
            terms.items.first { it is SignUpTermItem.RequiredTermItem.MarketingTerm }
        val privacyTerm =
            terms.items.first { it is SignUpTermItem.RequiredTermItem.PrivacyOptionalTerm }

        return Route.SignUpPrivacy.FromEmail(
            agreeMarketingEmail = marketingTerm.selected,
            agreePrivacy = privacyTerm.selected
        )
    }
}
