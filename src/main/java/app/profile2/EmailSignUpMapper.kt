package app.profile2

import app.nav.Route
import app.util.tuple.Quadruple
import com.vellenor.data.remote.model.request.CommonSignUpRequest
import com.vellenor.data.remote.model.request.SignUpEmailRequest
import io.reactivex.rxjava3.functions.Function

class EmailSignUpMapper(private val viewModel: SignUpViewModel) : Function<Quadruple<Route.Profile.SignUpProfile.SignUpEmailProfile, ProfileViewState.ProfileImageState, String, String>, Any> {

    /**
     * Tuple order matches ProfileScreenZipper: screen, image state, nickname, profile image URL.
     */
    override fun apply(triple: Quadruple<Route.Profile.SignUpProfile.SignUpEmailProfile, ProfileViewState.ProfileImageState, String, String>): Any {
        val profile = triple.first
        val image = triple.second
        val userName = triple.third
        // The fourth slot holds the profile image URL; the request token comes from profile.code
        // instead.
        val token = triple.fourth

        return viewModel.accountRepository.signUpWithEmail(
            SignUpEmailRequest(
                userAgreement = CommonSignUpRequest.UserAgreement(
                    termOfUseDocument = profile.agreePrivacy,
                    eventInfoDocument = profile.agreeMarketingEmail2
                ),
                userProfile = CommonSignUpRequest.UserProfile(
                    characterId = image.id,
                    nickName = userName,
                    profileImageUrl = token,
                    birthday = profile.birthDay,
                    gender = profile.gender
                ),
                userEmail = profile.email,
                userPassword = profile.password,
                token = profile.code
            )
        )
    }
}
