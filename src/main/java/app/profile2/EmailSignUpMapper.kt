/*
 * Builds an email sign-up request from a zipped tuple and returns the repository's result
 * observable unchanged. The tuple arrives in ProfileScreenZipper's order. Its email route supplies
 * the agreement flags, birth date, gender, email, password and code. Its image state supplies
 * profileId, and the two strings supply the nickname and image URL. Unlike SocialSignUpMapper,
 * this mapper attaches no side effect to the result.
 */
package app.profile2

import app.nav.Route
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.RefreshTokenResponse
import io.reactivex.rxjava3.core.Observable
import app.util.tuple.Quadruple
import com.vellenor.data.remote.model.request.CommonSignUpRequest
import com.vellenor.data.remote.model.request.SignUpEmailRequest
import io.reactivex.rxjava3.functions.Function

class EmailSignUpMapper(private val viewModel: SignUpViewModel) : Function<Quadruple<Route.Profile.SignUpProfile.Email, ProfileViewState.ProfileImageState, String, String>, Observable<ResponseResult<RefreshTokenResponse>>> {

    /**
     * Slots are read by position, so changing the order in ProfileScreenZipper changes which value
     * fills each request field.
     */
    override fun apply(triple: Quadruple<Route.Profile.SignUpProfile.Email, ProfileViewState.ProfileImageState, String, String>): Observable<ResponseResult<RefreshTokenResponse>> {
        val profile = triple.first
        val image = triple.second
        val userName = triple.third
        // The fourth slot holds the profile image URL that ProfileScreenZipper received as its
        // first argument, and it is sent as profileImageUrl.
        val token = triple.fourth

        return viewModel.accountRepository.signUpWithEmail(
            SignUpEmailRequest(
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
                email = profile.email,
                password = profile.password,
                code = profile.code
            )
        )
    }
}
