/*
 * Maps any email validation response to NavigateNext, ignoring its contents; the resend flow uses
 * it.
 */
package app.signup

import com.vellenor.data.remote.model.response.ValidateEmailResponse
import io.reactivex.rxjava3.functions.Function

object EmailValidatedMapper:Function<ValidateEmailResponse, CodeState.NavigationEffect.NavigateNext>{
    override fun apply(t: ValidateEmailResponse) = CodeState.NavigationEffect.NavigateNext
}
