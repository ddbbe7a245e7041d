/*
 * Runs the profile screen used for email sign-up, SNS sign-up and profile editing, turning
 * actions, screen routes and picked characters into server calls and UI output. A
 * ProfileBackPressed action starts a save. A changed nickname is first sent to updateNickname. If
 * anything then differs from the stored profile, uploadRequest uploads a newly picked image or
 * passes the current one on. The resulting URL feeds the email sign-up, SNS sign-up or profile
 * change request, each of which fires only after screenEvents has emitted its own route type.
 * Results become toasts, Back commands and analytics events, and the state and event holders
 * receive values only through initUseCase.
 */
package app.profile2

import com.vellenor.R
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.VellenorErrorResponse
import com.vellenor.widget.VellenorEditText
import app.signin.SignInProviderRouter
import app.resources.ResourceProvider
import app.extensions.filterErrorMessage
import app.extensions.filterErrorOrDefault
import app.extensions.filterVellenorError
import app.extensions.successes
import app.extensions.successes as castSuccess
import app.extensions.filterWhen
import app.extensions.zipWithOther
import app.extensions.pairwise
import app.extensions.chainValue
import app.extensions.withLatestValue
import app.nav.NavCommand
import app.nav.NavigationEvent2
import app.nav.Route
import app.nav.UiEvent
import app.state.CommentReplyTextWatcher
import app.repository2.AccountRepository
import app.repository2.UserRepository
import app.analytics.events.AppsFlyerEventEntity
import app.analytics.events.LogEntity
import com.vellenor.data.remote.model.response.RefreshTokenResponse
import com.vellenor.data.remote.model.response.UserProfileImageUploadResponse
import io.reactivex.rxjava3.core.Observable
import app.auth.SignInNavigator
import app.analytics4.BrazeStore

class SignUpViewModel(
    val accountRepository: AccountRepository,
    val userRepository: UserRepository,
    val appboyStore: BrazeStore,
    val resourcesProvider: ResourceProvider,
    signInProviderRouter: SignInProviderRouter
) : ProfileViewModel2() {

    /**
     * Kept as the router it was built from, so the cast in onResult always succeeds.
     */
    val navigator: SignInNavigator = signInProviderRouter

    /**
     * Current profile image state for the view, fed from getProfileState() in initUseCase.
     */
    val profileCharacterState = androidx.lifecycle.MutableLiveData<ProfileViewState.ProfileImageState>()
    /**
     * Nickname field state, built in initUseCase from the typed text and nickname-check error
     * responses.
     */
    val nicknameState = androidx.lifecycle.MutableLiveData<ProfileViewState.NickNameState>()
    /**
     * Next button state: whether the nickname is non-blank, combined with the current route by
     * NextButtonTextMapper.
     */
    val signUpTypeState = androidx.lifecycle.MutableLiveData<ProfileViewState.NextButtonState>()
    /**
     * Outputs filled in initUseCase: nicknameSubject, navigationEvents and profileEvents through
     * bindToState, and the rest through bind.
     */
    val nicknameSubject = CommentReplyTextWatcher<ProfileViewState.InitNickNameState>()
    val dialogEvents = CommentReplyTextWatcher<ProfileViewState.ProfileEmptyState>()
    val navigationEvents = CommentReplyTextWatcher<NavCommand.NavigateToGallery>()
    val profileEvents = CommentReplyTextWatcher<NavCommand.NavigateToCharacter>()
    val signUpStateEvents = CommentReplyTextWatcher<NavCommand.Back>()
    val submitEvents = CommentReplyTextWatcher<Unit>()
    val errorEvents = CommentReplyTextWatcher<ProfileViewState.ProfileLoadingState>()

    // Nickname the profile starts with, "" until the edit screen provides one.
    // Fetched on the first showing only: back from the gallery, the field keeps what was typed.
    val defaultNickname: Observable<String> = screenEvents.ofType(Route.Profile.ProfileEdit::class.java)
            .take(1)
            .switchMap(ImageUploadRequester(this))
            .map(NicknameFromUserMapper)
            .hide().share().chainValue("")

    // Nickname currently typed, starting from the default one.
    val nickname: Observable<String> = Observable
        .merge(
            actionRelay.ofType(ProfileEvent.NicknameTextChanged::class.java).map(NicknameTextExtractor),
            defaultNickname
        )
        .share()

    /**
     * Server nickname check, gated by isNicknameChanged(): a back press sends the current nickname
     * to updateNickname. switchMap drops a pending request when a newer press arrives, and share
     * keeps one call for the save chain and the field-error chain.
     */
    val nicknameRequest: Observable<ResponseResult<Unit>> = actionRelay
        .ofType(ProfileEvent.ProfileBackPressed::class.java)
        .filterWhen(isNicknameChanged())
        .zipWithOther(nickname)
        .switchMap(ImageUploadMapper(this))
        .share()

    // One upload per save, shared by the sign-up, profile change and message streams (declared
    // before them, which read it as they are built).
    private val uploadRequest by lazy {
        // Runs only after the nickname step passes and isSubmitEnabled() allows it. It then takes
        // the latest changed flag (stored vs current profile state) and the latest profile state.
        // getProfileState() is called twice, so each argument is its own subscription.
        nicknameChangeStream()
            .filterWhen(isSubmitEnabled())
            .withLatestFrom(
                Observable.combineLatest(
                    loadDefaultProfile(),
                    getProfileState(),
                    ProfileChangedFilter
                ),
                getProfileState(),
                ProfileCombiner
            )
            .switchMap(ProfileSubmitMapper(this))
            .share()
    }

    /**
     * Email sign-up: each uploaded URL is combined with the Email route, the latest profile state
     * and the nickname by ProfileScreenZipper, then sent through EmailSignUpMapper. Until an Email
     * route has been seen nothing is emitted, because withLatestFrom waits for every input.
     */
    val emailSignUpRequest: Observable<ResponseResult<RefreshTokenResponse>> = uploadedProfileImageUrl()
        .withLatestFrom(
            screenEvents.ofType(Route.Profile.SignUpProfile.Email::class.java),
            getProfileState(),
            nickname,
            ProfileScreenZipper
        )
        .switchMap(EmailSignUpMapper(this))
        .share()

    /**
     * Same as emailSignUpRequest for the Sns route, using ScreenProfileZipper and
     * SocialSignUpMapper.
     */
    val socialSignUpRequest: Observable<ResponseResult<RefreshTokenResponse>> = uploadedProfileImageUrl()
        .withLatestFrom(
            screenEvents.ofType(Route.Profile.SignUpProfile.Sns::class.java),
            getProfileState(),
            nickname,
            ScreenProfileZipper
        )
        .switchMap(SocialSignUpMapper(this))
        .share()

    /**
     * Profile edit save: needs a ProfileEdit route and sends image URL, profile id and nickname to
     * changeProfile through CombineProfileInputs and SaveProfileMapper.
     */
    val changeProfileRequest: Observable<ResponseResult<Unit>> = uploadedProfileImageUrl()
        .withLatestFrom(
            screenEvents.ofType(Route.Profile.ProfileEdit::class.java),
            getProfileState(),
            nickname,
            CombineProfileInputs
        )
        .switchMap(SaveProfileMapper(this))
        .share()

    /**
     * Every toast text for the screen: the sign-up finished message, server error messages from
     * either sign-up, sign_up_fail_message for ServerError results, profile change error messages
     * and upload errors.
     */
    override fun observeLoading(): Observable<UiEvent.ShowToast> = Observable
        .mergeArray(
            signUpSuccessStream().map(SignUpFinishMessageMapper(this)),
            Observable
                .merge(
                    emailSignUpRequest.filterVellenorError(),
                    socialSignUpRequest.filterVellenorError()
                )
                .map { response: VellenorErrorResponse -> response.errorMessage() },
            Observable
                .merge(
                    emailSignUpRequest.ofType(ResponseResult.Error.ServerError::class.java),
                    socialSignUpRequest.ofType(ResponseResult.Error.ServerError::class.java)
                )
                .map { _: ResponseResult.Error.ServerError ->
                    resourcesProvider.getString(R.string.sign_up_fail_message)
                },
            changeProfileRequest.filterErrorMessage(),
            uploadProfileImageRequest().filterErrorOrDefault()
        )
        .map { message: String -> UiEvent.ShowToast(message) }

    /**
     * Compares the latest default and typed nicknames and emits only once both have a value. With
     * default "" on sign-up screens, typing "abc" gives true and clearing back to "" gives false.
     */
    fun isNicknameChanged(): Observable<Boolean> {
        return Observable.combineLatest(defaultNickname, nickname) { t1: String, t2: String -> t1 to t2 }
            .map { (defaultName, currentName): Pair<String, String> -> defaultName != currentName }
    }

    // True when the nickname or the profile character differs from the stored profile.
    fun isSubmitEnabled(): Observable<Boolean> = Observable
        .combineLatest(
            defaultNickname,
            loadDefaultProfile(),
            nickname,
            getProfileState()
        ) { defaultNickName: String,
            defaultProfileCharacter: ProfileViewState.ProfileImageState,
            currentNickname: String,
            profileCharacter: ProfileViewState.ProfileImageState ->
            defaultNickName != currentNickname ||
                defaultProfileCharacter.id != profileCharacter.id ||
                defaultProfileCharacter.imageUrl != profileCharacter.imageUrl
        }

    /**
     * Stored profile of the signed-in user. Before the user arrives it starts with the app
     * drawable URI and id 0; ProfileSubmitMapper never treats that as a new image, since 0 > -1.
     */
    fun loadDefaultProfile(): Observable<ProfileViewState.ProfileImageState> = userRepository
        .observeSignedUser()
        .map(SignedUserProfileMapper)
        .chainValue(
            ProfileViewState.ProfileImageState(
                resourcesProvider.getDrawableUri(),
                0L
            )
        )

    /**
     * Profile image state from three sources: the stored profile, a character arriving as
     * CharacterParam on loadRelay, and an image preview action. Each call builds a new chain, so
     * every caller subscribes to the stored profile separately.
     */
    fun getProfileState(): Observable<ProfileViewState.ProfileImageState> {
        return Observable
            .merge(
                loadDefaultProfile(),
                loadRelay
                    .ofType(NavigationEvent2.CharacterParam::class.java)
                    .map(CharacterMapper),
                actionRelay
                    .ofType(ProfileEvent.ProfileImagePreview::class.java)
                    .map(CharacterImageMapper)
                    .share()
            )
    }

    /**
     * URL to save, taken from successful upload results only and paired with the latest profile
     * state. Upload results also feed observeLoading's toasts through filterErrorOrDefault.
     */
    fun uploadedProfileImageUrl(): Observable<String> {
        return uploadProfileImageRequest()
            .castSuccess()
            .withLatestValue(getProfileState())
            .map(ProfileImageUrlMapper)
            .share()
    }

    /**
     * Returns the single shared upload stream; the first call builds it.
     */
    fun uploadProfileImageRequest(): Observable<ResponseResult<List<UserProfileImageUploadResponse>>> {
        return uploadRequest
    }

    // Emits when the nickname was accepted by the server or did not need a check.
    fun nicknameChangeStream(): Observable<Any> = Observable
        .merge(
            nicknameRequest.castSuccess(),
            actionRelay
                .ofType(ProfileEvent.ProfileBackPressed::class.java)
                .filterWhen(isNicknameChanged().map { changed: Boolean -> !changed })
        )

    fun signUpSuccessStream(): Observable<Route.Profile> = Observable
        .merge(
            emailSignUpRequest.castSuccess(),
            socialSignUpRequest.castSuccess()
        )
        .zipWithOther(screenEvents.ofType(Route.Profile::class.java))
        .share()

    override fun onResult(activity: androidx.fragment.app.FragmentActivity) {
        (navigator as SignInProviderRouter).attach(activity)
    }

    override fun observeDialogs(): Observable<UiEvent.Loading> = screenEvents
        .ofType(Route.Profile.ProfileEdit::class.java)
        .map { _: Route.Profile.ProfileEdit -> UiEvent.Loading() }

    override fun initUseCase() {
        super.initUseCase()
        // Nickname field state starts as Normal with "". pairwise keeps the starting nickname
        // from being treated as typing. Server errors from the nickname check replace the state.
        bind(getProfileState(), profileCharacterState)
        // Nickname field: a change is mapped by NickNameErrorMapper and a server error response by
        // ErrorResponseToNickNameErrorMapper. Either one is joined with the latest nickname before
        // NickNameStateMapper.
        bind(
            Observable
                .merge(
                    nickname.pairwise().map(NickNameErrorMapper(this)),
                    nicknameRequest.filterVellenorError().map(ErrorResponseToNickNameErrorMapper)
                )
                .withLatestFrom(nickname, NickNameStateCombiner)
                .chainValue(
                    VellenorEditText.Value(
                        VellenorEditText.State.Normal,
                        ""
                    )
                )
                .map(NickNameStateMapper),
            nicknameState
        )
        // Next button: true when the nickname has a non-whitespace character, so "  " gives false.
        // Nothing is emitted until a Route.Profile has been seen.
        bind(
            nickname
                .map { text: String -> text.isNotBlank() }
                .withLatestFrom(screenEvents.ofType(Route.Profile::class.java), NextButtonTextMapper(this)),
            signUpTypeState
        )
        // Sends each defaultNickname value, including the starting "", to nicknameSubject as
        // InitNickNameState.
        bindToState(defaultNickname.map(NicknameMapper), nicknameSubject)
        // Cancel on the edit screen opens the dialog only while isSubmitEnabled() reports
        // differences from the stored profile.
        bind(
            actionRelay
                .ofType(ProfileEvent.ProfileCancelled::class.java)
                .zipWithOther(screenEvents.ofType(Route.Profile.ProfileEdit::class.java))
                .filterWhen(isSubmitEnabled())
                .map(ProfileStateMapper).cast(ProfileViewState.ProfileEmptyState::class.java),
            dialogEvents
        )
        // Gallery navigation: a ProfileImageTypeClicked that passes AlbumImageFilter maps to
        // false, and one that passes CameraImageFilterAlt maps to true. EnabledToScreenMapper
        // turns the flag into NavigateToGallery.
        bindToState(
            Observable
                .merge(
                    actionRelay.ofType(ProfileEvent.ProfileImageTypeClicked::class.java)
                        .filter(AlbumImageFilter(this)).map(FalseMapper),
                    actionRelay.ofType(ProfileEvent.ProfileImageTypeClicked::class.java)
                        .filter(CameraImageFilterAlt(this)).map(ImageTypeClickedTrueMapper)
                )
                .map(EnabledToScreenMapper).cast(NavCommand.NavigateToGallery::class.java),
            navigationEvents
        )
        // Character screen navigation: a click that passes CameraImageFilter is joined with the
        // profile state and mapped to NavigateToCharacter.
        bindToState(
            actionRelay.ofType(ProfileEvent.ProfileImageTypeClicked::class.java)
                .filter(CameraImageFilter(this))
                .zipWithOther(getProfileState())
                .map(CharacterStateMapper)
                .map(ProfileEventMapper).cast(NavCommand.NavigateToCharacter::class.java),
            profileEvents
        )
        // Every Back command comes from one of these: sign-up success (to Login), a sign-up
        // ServerError, a successful profile change, or cancel on a route kept by
        // NotProfileImagePreviewFilter. Also cancel on the edit screen with nothing changed,
        // ProfileSubmitted, or a passed nickname step with nothing to save. Cancel with changes on
        // the edit screen goes to dialogEvents instead.
        bind(
            Observable.mergeArray(
                signUpSuccessStream().map(ToSignUpStateMapper),
                Observable
                    .merge(
                        emailSignUpRequest.ofType(ResponseResult.Error.ServerError::class.java),
                        socialSignUpRequest.ofType(ResponseResult.Error.ServerError::class.java)
                    )
                    .map(ServerErrorStateMapper),
                changeProfileRequest.successes().map(ErrorStateMapper),
                actionRelay
                    .ofType(ProfileEvent.ProfileCancelled::class.java)
                    .zipWithOther(screenEvents.ofType(Route.Profile::class.java))
                    .filter(NotProfileImagePreviewFilter)
                    .map(DefaultStateMapper),
                actionRelay
                    .ofType(ProfileEvent.ProfileCancelled::class.java)
                    .zipWithOther(screenEvents.ofType(Route.Profile.ProfileEdit::class.java))
                    .filterWhen(isSubmitEnabled().map { changed: Boolean -> !changed })
                    .map(ActionStateMapper),
                actionRelay
                    .ofType(ProfileEvent.ProfileSubmitted::class.java)
                    .map(SocialErrorStateMapper),
                nicknameChangeStream()
                    .filterWhen(isSubmitEnabled().map { changed: Boolean -> !changed })
                    .map(SocialDefaultStateMapper)
            ).cast(NavCommand.Back::class.java),
            signUpStateEvents
        )
        // A passed nickname step with changes to save hands the current nickname to NicknameSaver;
        // the same condition starts uploadRequest.
        bind(
            nicknameChangeStream()
                .filterWhen(isSubmitEnabled())
                .withLatestFrom(nickname) { _: Any, currentNickname: String -> currentNickname }
                .map(NicknameSaver(this)),
            submitEvents
        )
        // ProfileImageClicked actions go to errorEvents through SignUpCompleteMapper.
        bind(
            actionRelay
                .ofType(ProfileEvent.ProfileImageClicked::class.java)
                .map(SignUpCompleteMapper).cast(ProfileViewState.ProfileLoadingState::class.java),
            errorEvents
        )
    }

    /**
     * One AppsFlyer event per successful email or SNS sign-up.
     */
    override fun observeFormEvents(): Observable<AppsFlyerEventEntity> = signUpSuccessStream()
        .map(SignUpCompleteEventMapper)

    /**
     * One View log per sign-up route shown, tagged with the sign-up type by LoginTypeMapper.
     */
    override fun observeRefresh(): Observable<LogEntity> = screenEvents
        .ofType(Route.Profile.SignUpProfile::class.java)
        .map(LoginTypeMapper)

    /**
     * Each sign-up route emits Idle; the edit route gets Loading from observeDialogs instead.
     */
    override fun observeNavigation(): Observable<UiEvent.Idle> = screenEvents
        .ofType(Route.Profile.SignUpProfile::class.java)
        .map { _: Route.Profile.SignUpProfile -> UiEvent.Idle() }
}
