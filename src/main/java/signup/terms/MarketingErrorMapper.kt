/*
 * Turns a rejected marketing click into a toast that shows the marketing error string. Neither the
 * click nor the terms in the pair are read, so every input gives the same message.
 */
package signup.terms

import app.nav.UiEvent
import com.vellenor.R
import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

class MarketingErrorMapper(private val viewModel: SignUpTermsViewModel) :
    Function<Pair<SignUpAction.SignUpTermItemClicked, SignUpTermsBase.Terms>, UiEvent.ShowToast> {
    override fun apply(data: Pair<SignUpAction.SignUpTermItemClicked, SignUpTermsBase.Terms>): UiEvent.ShowToast {
        return UiEvent.ShowToast(
            viewModel.resourcesProvider.getString(
                R.string.sign_up_term_marketing_error
            )
        )
    }
}
