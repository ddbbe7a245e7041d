package app.profile2

import com.vellenor.R
import com.vellenor.data.remote.model.ResponseResult
import com.vellenor.data.remote.model.response.VellenorErrorResponse
import com.vellenor.widget.VellenorEditText
import app.signin.SignInProviderRouter
import app.resources.ResourceProvider
import app.extensions.castErrorMessage
import app.extensions.castFailureMessage
import app.extensions.castVellenorErrorResponse
import app.extensions.castSuccess
import app.extensions.filterByLatest
import app.extensions.mapToLatestFrom
import app.extensions.skipInitial
import app.extensions.startWithDefault
import app.nav.NavCommand
import app.nav.NavigationEvent
import app.nav.Route
import app.nav.ViewAction
import app.state.CommentReplyTextWatcher
import app.repository2.AccountRepository
import app.repository2.UserRepository
import app.analytics.events.EntityEvent
import app.analytics.events.LogEntity
import app.auth.SignInNavigator
import app.analytics4.BrazeStore

/**
 * Drives the sign-up and profile-edit screens from one set of streams; the route in screenEvents
 * decides whether email sign-up, social sign-up or a profile change is sent.
 */
class SignUpViewModel(
    val accountRepository: AccountRepository,
    val userRepository: UserRepository,
    val appboyStore: BrazeStore,
    val resourcesProvider: ResourceProvider,
    signInProviderRouter: SignInProviderRouter
) : MainState() {

    /**
     * Kept as the router it was built from, so the cast in attach always succeeds.
     */
    val navigator: SignInNavigator = signInProviderRouter

    val profileCharacterState = androidx.lifecycle.f0_2<ProfileViewState.ProfileImageState>()
    val nicknameState = androidx.lifecycle.f0_2<ProfileViewState.NickNameState>()
    val signUpTypeState = androidx.lifecycle.f0_2<ProfileViewState.NextButtonState>()
    val nicknameSubject = CommentReplyTextWatcher<ProfileViewState.InitNickNameState>()
    val dialogEvents = CommentReplyTextWatcher<ProfileViewState.ProfileEmptyState>()
    val navigationEvents = CommentReplyTextWatcher<NavCommand.NavigateToGallery>()
    val profileEvents = CommentReplyTextWatcher<NavCommand.NavigateToCharacter>()
    val signUpStateEvents = CommentReplyTextWatcher<NavCommand.Navigate>()
    val submitEvents = CommentReplyTextWatcher<Unit>()
    val errorEvents = CommentReplyTextWatcher<ProfileViewState.ProfileLoadingState>()

    // Nickname the profile starts with, "" until the edit screen provides one.
    val defaultNickname: ru.c_2 = screenEvents.s(Route.Profile.ProfileEdit::class.java)
            .x(ProfileEditNicknameLoader(this))
            .x(NicknameOrEmptyMapper).share().u().startWithDefault("")

    // Nickname currently typed, starting from the default one.
    val nickname: ru.b0_2 = io.reactivex.rxjava3.core.Observable
        .n(
            actionRelay.s(ProfileEvent.NicknameTextChanged::class.java).x(NicknameTextMapper),
            defaultNickname
        )
        .u()

    /**
     * Only a confirmed nickname that differs from the default one is sent to the server. Unchanged
     * confirmations skip the check and go through nicknameChangeStream.
     */
    val nicknameRequest: ru.b0_2 = actionRelay
        .s(ProfileEvent.NicknameConfirmed::class.java)
        .filterByLatest(isNicknameChanged())
        .mapToLatestFrom(nickname)
        .x(ImageUploadMapper(this))
        .u()

    /**
     * Sent once the image step succeeds, and only while the route is the email sign-up profile.
     */
    val emailSignUpRequest: ru.b0_2 = uploadedProfileImageUrl()
        .A(
            screenEvents.s(Route.Profile.SignUpProfile.SignUpEmailProfile::class.java),
            getProfileState(),
            nickname,
            EmailSignUpInputCombiner
        )
        .x(EmailSignUpRequester(this))
        .u()

    /**
     * Same as the email request, but for the SNS sign-up route.
     */
    val socialSignUpRequest: ru.b0_2 = uploadedProfileImageUrl()
        .A(
            screenEvents.s(Route.Profile.SignUpProfile.SignUpSnsProfile::class.java),
            getProfileState(),
            nickname,
            SocialSignUpInputCombiner
        )
        .x(SocialSignUpRequester(this))
        .u()

    /**
     * On the edit route, saves the uploaded image URL, the profile character and the nickname in
     * one call.
     */
    val changeProfileRequest: ru.b0_2 = uploadedProfileImageUrl()
        .A(
            screenEvents.s(Route.Profile.ProfileEdit::class.java),
            getProfileState(),
            nickname,
            CombineProfileInputs
        )
        .x(SaveProfileMapper(this))
        .u()

    /**
     * One message stream for the screen: sign-up success, server error text, a generic sign-up
     * failure string for ServerError, profile change errors and image upload failures.
     */
    override fun observeLoading(): io.reactivex.rxjava3.core.Observable<ViewAction.ShowMessage> = io.reactivex.rxjava3.core.Observable
        .q(
            signUpSuccessStream().x(SignUpSuccessMessageMapper(this)),
            io.reactivex.rxjava3.core.Observable
                .n(
                    emailSignUpRequest.castVellenorErrorResponse(),
                    socialSignUpRequest.castVellenorErrorResponse()
                )
                .x { response: VellenorErrorResponse -> response.errorMessage() },
            io.reactivex.rxjava3.core.Observable
                .n(
                    emailSignUpRequest.s(ResponseResult.Error.ServerError::class.java),
                    socialSignUpRequest.s(ResponseResult.Error.ServerError::class.java)
                )
                .x { _: ResponseResult.Error.ServerError ->
                    resourcesProvider.getString(R.string.sign_up_fail_message)
                },
            changeProfileRequest.castErrorMessage(),
            uploadProfileImageRequest().castFailureMessage()
        )
        .x { message: String -> ViewAction.ShowMessage(message) }

    /**
     * Pairs the default and the typed nickname and is true when they differ. For example, "kim"
     * against "kim" is false, so no server check is made.
     */
    fun isNicknameChanged(): ru.x_2 {
        return io.reactivex.rxjava3.core.Observable.d(defaultNickname, nickname) { t1: String, t2: String -> t1 to t2 }.map({ (defaultName, currentName): Pair<String, String> -> defaultName != currentName })
    }

    // True when the nickname or the profile character differs from the stored profile.
    fun isSubmitEnabled(): io.reactivex.rxjava3.core.Observable<Boolean> = io.reactivex.rxjava3.core.Observable
        .c(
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
     * Until the signed user arrives, the drawable URI with id 0 is used. Id 0 is not <= -1, so
     * this default never counts as a picked image.
     */
    fun loadDefaultProfile(): ru.c_2 = userRepository
        .observeSignedUser()
        .x(SignedUserProfileMapper)
        .startWithDefault(
            ProfileViewState.ProfileImageState(
                resourcesProvider.getDrawableUri(),
                0L
            )
        )

    /**
     * The profile shown is the stored one, a picked character, or an album image preview. Each
     * call builds a new stream chain.
     */
    fun getProfileState(): io.reactivex.rxjava3.core.Observable<ProfileViewState.ProfileImageState> {
        return io.reactivex.rxjava3.core.Observable
            .o(
                loadDefaultProfile(),
                loadRelay
                    .s(NavigationEvent.NavigateToCharacter::class.java)
                    .x(SelectedCharacterMapper),
                actionRelay
                    .s(ProfileEvent.ProfileImagePreview::class.java)
                    .x(SelectedAlbumMapper)
                    .u()
            )
    }

    /**
     * Turns a successful upload into the URL to send, using the profile state current at that
     * moment.
     */
    fun uploadedProfileImageUrl(): ru.b0_2 {
        return uploadProfileImageRequest()
            .castSuccess()
            .z(getProfileState(), UploadResultCombiner)
            .x(ProfileImageUrlMapper)
            .u()
    }

    /**
     * Runs only after the nickname step passes and something differs from the stored profile. The
     * Boolean tells ProfileSubmitMapper whether the image itself changed.
     */
    fun uploadProfileImageRequest(): ru.b0_2 {
        return nicknameChangeStream()
            .filterByLatest(isSubmitEnabled())
            .B(
                io.reactivex.rxjava3.core.Observable.d(
                    loadDefaultProfile(),
                    getProfileState(),
                    ProfileChangedFilter
                ),
                getProfileState(),
                ProfileCombiner
            )
            .x(ProfileSubmitMapper(this))
            .u()
    }

    // Emits when the nickname was accepted by the server or did not need a check.
    fun nicknameChangeStream(): io.reactivex.rxjava3.core.Observable<Any> = io.reactivex.rxjava3.core.Observable
        .n(
            nicknameRequest.castSuccess(),
            actionRelay
                .s(ProfileEvent.NicknameConfirmed::class.java)
                .filterByLatest(isNicknameChanged().x { changed: Boolean -> !changed })
        )

    /**
     * Tags each sign-up success with the latest profile route for the mappers that consume it.
     */
    fun signUpSuccessStream(): ru.b0_2 = io.reactivex.rxjava3.core.Observable
        .n(
            emailSignUpRequest.castSuccess(),
            socialSignUpRequest.castSuccess()
        )
        .mapToLatestFrom(screenEvents.s(Route.Profile::class.java))
        .u()

    /**
     * The activity is handed to the router so it can start provider sign-in.
     */
    override fun attach(activity: androidx.fragment.app.u_2?) {
        (navigator as SignInProviderRouter).attach(activity)
    }

    override fun editProfileActions(): io.reactivex.rxjava3.core.Observable<ViewAction.EditProfile> = screenEvents
        .s(Route.Profile.ProfileEdit::class.java)
        .x { _: Route.Profile.ProfileEdit -> ViewAction.EditProfile() }

    override fun initialize() {
        super.initialize()
        // Nickname field state starts as Normal with "". skipInitial keeps the starting nickname
        // from being treated as typing. Server errors from the nickname check replace the state.
        bind(getProfileState(), profileCharacterState)
        bind(
            io.reactivex.rxjava3.core.Observable
                .n(
                    nickname.skipInitial().x(NicknameInputStateMapper(this)),
                    nicknameRequest.castVellenorErrorResponse().x(NicknameErrorStateMapper)
                )
                .z(nickname, NicknameStateCombiner)
                .startWithDefault(
                    VellenorEditText.Value(
                        VellenorEditText.State.Normal,
                        ""
                    )
                )
                .x(NicknameViewStateMapper),
            nicknameState
        )
        // The next button depends on a non-blank nickname and on which profile route is open.
        bind(
            nickname
                .x { text: String -> text.isNotBlank() }
                .z(screenEvents.s(Route.Profile::class.java), NextButtonStateMapper(this)),
            signUpTypeState
        )
        // Seeds the text field with the stored nickname.
        bind(defaultNickname.x(NicknameMapper), nicknameSubject)
        // Cancelling an edit with unsaved changes asks for confirmation instead of leaving.
        bind(
            actionRelay
                .s(ProfileEvent.ProfileCancelled::class.java)
                .mapToLatestFrom(screenEvents.s(Route.Profile.ProfileEdit::class.java))
                .filterByLatest(isSubmitEnabled())
                .x(ProfileEmptyStateMapper),
            dialogEvents
        )
        // The image type picked chooses between album and camera before opening the gallery.
        bind(
            io.reactivex.rxjava3.core.Observable
                .n(
                    actionRelay.s(ProfileEvent.ProfileImageTypeClicked::class.java).filter(AlbumTypeFilter(this)).x(AlbumPickMapper),
                    actionRelay.s(ProfileEvent.ProfileImageTypeClicked::class.java).filter(CameraTypeFilter(this)).x(CameraPickMapper)
                )
                .x(GalleryNavigationMapper),
            navigationEvents
        )
        // The character screen receives the currently shown profile.
        bind(
            actionRelay.s(ProfileEvent.ProfileImageTypeClicked::class.java).filter(CharacterTypeFilter(this))
                .mapToLatestFrom(getProfileState())
                .x(CharacterSelectionMapper)
                .x(CharacterNavigationMapper),
            profileEvents
        )
        // All navigation in one stream. Success restarts at Login, a cancel with no changes leaves
        // the screen, and a nickname confirmation with nothing changed goes back.
        bind(
            io.reactivex.rxjava3.core.Observable.q(
                signUpSuccessStream().x(ToSignUpStateMapper),
                io.reactivex.rxjava3.core.Observable
                    .n(
                        emailSignUpRequest.s(ResponseResult.Error.ServerError::class.java),
                        socialSignUpRequest.s(ResponseResult.Error.ServerError::class.java)
                    )
                    .x(SignUpFailedNavigationMapper),
                changeProfileRequest.castSuccess().x(ProfileChangedNavigationMapper),
                actionRelay
                        .s(ProfileEvent.ProfileCancelled::class.java)
                        .mapToLatestFrom(screenEvents.s(Route.Profile::class.java)).filter(SignUpProfileFilter).x(SignUpCancelNavigationMapper),
                actionRelay
                    .s(ProfileEvent.ProfileCancelled::class.java)
                    .mapToLatestFrom(screenEvents.s(Route.Profile.ProfileEdit::class.java))
                    .filterByLatest(isSubmitEnabled().x { changed: Boolean -> !changed })
                    .x(EditCancelNavigationMapper),
                actionRelay
                    .s(ProfileEvent.ProfileSubmitted::class.java)
                    .x(SubmitNavigationMapper),
                nicknameChangeStream()
                    .filterByLatest(isSubmitEnabled().x { changed: Boolean -> !changed })
                    .x(BackNavigationMapper)
            ),
            signUpStateEvents
        )
        // With changes present, a passed nickname step submits the current nickname.
        bind(
            nicknameChangeStream()
                .filterByLatest(isSubmitEnabled())
                .z(nickname) { _: Any, currentNickname: String -> currentNickname }
                .x(NicknameSubmitMapper(this)),
            submitEvents
        )
        bind(
            actionRelay
                .s(ProfileEvent.ProfileImageClicked::class.java)
                .x(ProfileLoadingStateMapper),
            errorEvents
        )
    }

    /**
     * Analytics fire only on sign-up success, not on profile edit.
     */
    override fun analyticsEntity(): io.reactivex.rxjava3.core.Observable<EntityEvent> = signUpSuccessStream()
        .x(SignUpEntityMapper)

    override fun logEntities(): io.reactivex.rxjava3.core.Observable<LogEntity> = screenEvents
        .s(Route.Profile.SignUpProfile::class.java)
        .x(LoginTypeMapper)

    override fun navigation(): io.reactivex.rxjava3.core.Observable<ViewAction.SignUp> = screenEvents
        .s(Route.Profile.SignUpProfile::class.java)
        .x { _: Route.Profile.SignUpProfile -> ViewAction.SignUp() }
}
