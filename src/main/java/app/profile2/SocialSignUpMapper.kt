package app.profile2

import app.nav.Route
import app.util.tuple.Quadruple
import com.vellenor.data.remote.model.request.CommonSignUpRequest
import com.vellenor.data.remote.model.request.SignUpSocialRequest
import io.reactivex.rxjava3.functions.Function

class SocialSignUpMapper(private val viewModel: SignUpViewModel) : Function<Quadruple<Route.Profile.SignUpProfile.SignUpSnsProfile, ProfileViewState.ProfileImageState, String, String>, Any> {

    /**
     * Tuple order matches ScreenProfileZipper: screen, image state, nickname, profile image URL.
     */
    override fun apply(triple: Quadruple<Route.Profile.SignUpProfile.SignUpSnsProfile, ProfileViewState.ProfileImageState, String, String>): Any {
        val profile = triple.first
        val image = triple.second
        val userName = triple.third
        val token = triple.fourth

        // Unlike the email path, the sign-up call is passed on together with a
        // ProviderSignUpConsumer built from this profile.
        return viewModel.accountRepository.signUpWithSocial(
                SignUpSocialRequest(
                    userAgreement = CommonSignUpRequest.UserAgreement(
                        termOfUseDocument = profile.agreePrivacy,
                        eventInfoDocument = profile.agreeMarketingEmail3
                    ),
                    userProfile = CommonSignUpRequest.UserProfile(
                        characterId = image.id,
                        nickName = userName,
                        profileImageUrl = token,
                        birthday = profile.birthDay,
                        gender = profile.gender
                    ),
                    provider = profile.provider,
                    token = profile.token
                )
            ).doOnNext(ProviderSignUpConsumer(profile, viewModel))
    }
}
