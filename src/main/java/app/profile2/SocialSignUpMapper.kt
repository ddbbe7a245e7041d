/*
 * Builds a social sign-up request from a zipped tuple and returns the repository's result
 * observable with a side effect attached. The tuple arrives in ScreenProfileZipper's order: Sns
 * route, image state, nickname, image URL. The route also supplies the agreement flags, birth
 * date, gender, provider and provider access token. Each emitted response triggers a provider
 * disconnect through ProviderSignUpConsumer.
 */
package app.profile2

import app.nav.Route
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.RefreshTokenResponse
import io.reactivex.rxjava3.core.Observable
import app.util.tuple.Quadruple
import com.vellenor.data.remote.model.request.CommonSignUpRequest
import com.vellenor.data.remote.model.request.SignUpSocialRequest
import io.reactivex.rxjava3.functions.Function

class SocialSignUpMapper(private val viewModel: SignUpViewModel) : Function<Quadruple<Route.Profile.SignUpProfile.Sns, ProfileViewState.ProfileImageState, String, String>, Observable<ResponseResult<RefreshTokenResponse>>> {

    /**
     * Slots are read by position, so the argument order in ScreenProfileZipper decides which value
     * fills each request field.
     */
    override fun apply(triple: Quadruple<Route.Profile.SignUpProfile.Sns, ProfileViewState.ProfileImageState, String, String>): Observable<ResponseResult<RefreshTokenResponse>> {
        val profile = triple.first
        val image = triple.second
        val userName = triple.third
        // The fourth slot holds the profile image URL, not the provider token; the provider token
        // comes from the route's token property below.
        val token = triple.fourth

        return (
            viewModel.accountRepository.signUpWithSocial(
                SignUpSocialRequest(
                    userAgreement = CommonSignUpRequest.UserAgreement(
                        optionalPrivacy = profile.agreePrivacy,
                        marketingEmail = profile.agreeMarketingEmail
                    ),
                    userProfile = CommonSignUpRequest.UserProfile(
                        profileId = image.id,
                        nickname = userName,
                        profileImageUrl = token,
                        dateOfBirth = profile.birthDay,
                        gender = profile.gender
                    ),
                    provider = profile.provider,
                    providerAccessToken = profile.token
                )
            )
        ).doOnNext(ProviderSignUpConsumer(profile, viewModel))
    }
}
