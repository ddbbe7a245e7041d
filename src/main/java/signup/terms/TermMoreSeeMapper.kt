/*
 * Turns a term detail click into a web page route. A null url becomes an empty string, and the
 * title is the resolved descriptionRes, which defaults to titleRes.
 */
package signup.terms

import app.nav.Route
import io.reactivex.rxjava3.functions.Function

class TermMoreSeeMapper(private val viewModel: SignUpTermsViewModel) :
    Function<SignUpAction.SignUpTermMoreSeeClicked, Route.WebBase.WebPage> {
    override fun apply(moreSee: SignUpAction.SignUpTermMoreSeeClicked): Route.WebBase.WebPage {
        val item = moreSee.item
        return Route.WebBase.WebPage(
            url = item.url ?: "",
            title = viewModel.resourcesProvider.getString(item.descriptionRes)
        )
    }
}
