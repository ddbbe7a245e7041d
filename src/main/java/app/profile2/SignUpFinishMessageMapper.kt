/*
 * Chooses the sign-up completion message. Routes with marketing email consent get a dated
 * template, and all other routes get the plain message.
 */
package app.profile2

import app.nav.Route
import com.vellenor.R
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDate

class SignUpFinishMessageMapper(private val viewModel: SignUpViewModel) : Function<Route.Profile, String> {

    override fun apply(input: Route.Profile): String {
        // Only a SignUpProfile route with agreeMarketingEmail set to true takes this branch. Any
        // other Profile route makes the as? cast null, and null == true is false.
        return if ((input as? Route.Profile.SignUpProfile)?.agreeMarketingEmail == true) {
            // LocalDate.toString gives today's date in yyyy-MM-dd form, which fills the template's
            // placeholder.
            String.format(
                viewModel.resourcesProvider.getString(R.string.sign_up_finish_with_agree_marketing_message),
                LocalDate.now().toString()
            )
        } else {
            viewModel.resourcesProvider.getString(R.string.sign_up_finish_message)
        }
    }
}
