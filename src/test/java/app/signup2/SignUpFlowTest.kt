/*
 * Drives the sign-up screens in order through their view models, all on one AccountRepositoryImpl
 * against the test backend. Each step's view model gets the route the previous step emitted
 * through dispatchScreen, so birthday, gender, email and code pile up route by route, and that
 * order cannot change. The verification code is read from the backend's mail to the new address.
 * The sign-up request is then built from the final profile route, the session tokens are
 * overwritten, and a sign-in by email has to store a fresh access token.
 */
package app.signup2

import app.core.EmailAvailabilityRule
import app.filter.Predicate2
import app.nav.NavCommand
import app.nav.Route
import app.repository.AccountDataSourceImpl
import app.repository2.AccountRepositoryImpl
import app.signup.CodeEvent
import app.signup.SignUpCodeViewModel2
import app.signup.privacy.BirthDayFieldStatus
import app.signup.privacy.BirthDayViewModel
import app.signup.privacy.Gender
import app.signup.privacy.SignUpPrivacyAction
import app.signup.privacy.SignUpPrivacyBirthDayModel
import app.signup.privacy.SignUpPrivacyBirthDayStateModel
import app.signup3.PasswordInputEvent
import app.signup3.SignUpPasswordViewModel2
import com.vellenor.data.remote.model.request.CommonSignUpRequest
import com.vellenor.data.remote.model.request.SignUpEmailRequest
import com.vellenor.ui.signinemail.SignInEmailViewModel
import com.vellenor.ui.signupcode.SignUpCodeViewModel
import com.vellenor.ui.signupemail.SignUpEmailViewModel
import com.vellenor.ui.signuppassword.SignUpPasswordViewModel
import com.vellenor.ui.signupprivacy.SignUpPrivacyViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.vellenor.testing.AppTest
import com.vellenor.testing.awaitFirst
import com.vellenor.testing.awaitValue
import passwordrule.PasswordCharRule
import signin.SignInEvent
import signin.SignInViewModel2

/**
 * The sign-up steps (privacy, email, code, password) through their view models and the real
 * repositories against the backend stand-in; the account they make is stored by the sign-up call
 * the profile step sends, and then signs in by email.
 */
class SignUpFlowTest : AppTest() {

    @Test
    fun signUpStepsMakeAnAccountThatSignsIn() {
        val c = component
        // One repository serves every step, so the sign-up and the later sign-in share the same
        // session and data store.
        val accountRepository = AccountRepositoryImpl(
            AccountDataSourceImpl(c.remoteModule.provideAccountApi(c.retrofit.get()), c.userEnvironmentSource.get()),
            c.userDataSource.get(), c.userLocalSource.get(), c.userSession.get(), c.dataStore.get()
        )
        val resources = c.resourceProvider.get()
        // This address must have no account yet; otherwise the email step would not lead to the
        // code step.
        val email = "newreader@vellenor.test"
        // Eleven characters, so it passes the length of at least 8 that the password use case
        // below is given.
        val password = "Paper#Moon5"

        // Privacy step: a valid birthday and a gender are saved and lead to the email step
        val privacyUseCase = BirthDayViewModel(accountRepository)
        val privacyStep = SignUpPrivacyViewModel(privacyUseCase)
        // The two flags of this route reappear as the first two arguments of every later route,
        // for example SignUpEmail(true, true, ...).
        privacyStep.dispatchScreen(Route.SignUpPrivacy.FromEmail(true, true))
        val available = SignUpPrivacyBirthDayStateModel(BirthDayFieldStatus.AVAILABLE, BirthDayFieldStatus.AVAILABLE, BirthDayFieldStatus.AVAILABLE)
        privacyUseCase.dispatch(SignUpPrivacyAction.BirthDayUpdated(available))
        privacyUseCase.dispatch(SignUpPrivacyAction.GenderClicked(Gender.FEMALE))
        // Next is expected to be enabled only now, after all three birthday fields and a gender
        // are set.
        assertEquals(true, privacyStep.validityState.value?.enableNext)
        // "2000", "01" and "01" are joined into "2000-01-01" in the next route, and Gender.FEMALE
        // becomes "FEMALE".
        privacyUseCase.dispatch(SignUpPrivacyAction.NextClicked(SignUpPrivacyBirthDayModel("2000", "01", "01")))
        val toEmail = awaitValue { privacyStep.emailEvent.value }
        assertNotNull(toEmail)
        assertEquals(Route.SignUpEmail(true, true, "2000-01-01", "FEMALE"), toEmail!!.screen)

        // Email step: an address that has no account yet gets a code and leads to the code step
        val emailStep = SignUpEmailViewModel(
            EmailViewModel(EmailAvailabilityRule(), Predicate2 { it.length >= 2 }, accountRepository, resources)
        )
        // Handing over the previous route is what gives this step the birthday and gender it
        // repeats in its own route.
        emailStep.dispatchScreen(toEmail.screen)
        emailStep.dataSource.post(EmailIntent.EmailTextChanged(email))
        emailStep.dataSource.post(EmailIntent.Submit)
        val toCode = awaitValue { emailStep.navigateEvent.value }
        assertNotNull(toCode)
        // The code route is the email route with the address added at the end.
        assertEquals(Route.SignUpCode(true, true, "2000-01-01", "FEMALE", email), toCode!!.screen)

        // Code step: the code sent by mail verifies the address
        val mail = backend.mailsTo(email).last()
        // The code is the first run of six digits in the mail; with no such run, the !! fails the
        // test.
        val code = Regex("\\d{6}").find(mail)!!.value
        val codeUseCase = SignUpCodeViewModel2(accountRepository)
        val codeStep = SignUpCodeViewModel(codeUseCase)
        codeStep.dispatchScreen(toCode.screen)
        codeUseCase.dispatch(CodeEvent.CodeTextChanged(code))
        codeUseCase.dispatch(CodeEvent.SubmitClicked)
        val toPassword = awaitValue { codeStep.navigateEvent.value }
        assertNotNull(toPassword)
        // The code stays in the route because the sign-up request below sends it again.
        assertEquals(Route.SignUpPassword(true, true, "2000-01-01", "FEMALE", email, code), toPassword!!.screen)

        // Password step: the server accepts the password and the profile step comes next
        val passwordUseCase = SignUpPasswordViewModel2(PasswordCharRule(), Predicate2 { it.length >= 8 }, accountRepository, resources)
        val passwordStep = SignUpPasswordViewModel(passwordUseCase)
        passwordStep.dispatchScreen(toPassword.screen)
        passwordUseCase.dispatch(PasswordInputEvent.PasswordTextChanged(password))
        // The navigation to the profile step is only expected after this event.
        passwordUseCase.dispatch(PasswordInputEvent.PasswordCleared)
        val toProfile = awaitValue { passwordStep.navigateEvent.value }
        assertNotNull(toProfile)
        // The cast fails the test if the password step routes anywhere other than the email
        // profile step.
        val profile = toProfile!!.screen as Route.Profile.SignUpProfile.Email
        assertEquals(email, profile.email)
        assertEquals(password, profile.password)

        // The profile step's sign-up call stores the account (and signs it in)
        var signUpResult: com.vellenor.data.remote.model.ResponseResult<*>? = null
        // Agreement flags, birthday, gender, email, password and code all come from the profile
        // route, so the request holds exactly what the earlier steps gathered.
        accountRepository.signUpWithEmail(
            SignUpEmailRequest(
                CommonSignUpRequest.UserAgreement(optionalPrivacy = profile.agreePrivacy, marketingEmail = profile.agreeMarketingEmail),
                CommonSignUpRequest.UserProfile(1L, "newreader", "", profile.birthDay, profile.gender),
                profile.email, profile.password, profile.code
            )
        ).subscribe { signUpResult = it }
        val signUp = awaitValue { signUpResult }
        // The result's text is the failure message, so a refused sign-up shows why.
        assertTrue(signUp.toString(), signUp is com.vellenor.data.remote.model.ResponseResult.Success<*>)

        // The new account signs in by email
        c.userSession.get().saveTokens("", "")
        // Events go to the inner component, and navigation is read from the outer view model.
        val signIn = SignInEmailViewModel(SignInViewModel2(accountRepository, resources))
        signIn.component.dispatch(SignInEvent.Email(email))
        signIn.component.dispatch(SignInEvent.Password(password))
        signIn.component.dispatch(SignInEvent.SubmitEvent())
        // A successful sign-in goes back to Login with the flag true.
        assertEquals(NavCommand.Back(Route.Login, true), awaitValue { signIn.navigationEvent.value })
        assertTrue(!c.userSession.get().accessToken.isNullOrEmpty())
    }
}
