/*
 * Turns a marketing e-mail agreement response into its agreed flag, which feeds the view model's
 * newTitleItem stream.
 */
package app.alarm

import com.vellenor.data.remote.model.response.AgreementMarketingEmailResponse
import io.reactivex.rxjava3.functions.Function

object AgreementEmailMapper : Function<AgreementMarketingEmailResponse, Boolean> {
    override fun apply(t: AgreementMarketingEmailResponse): Boolean {
        return t.agreed
    }

}
