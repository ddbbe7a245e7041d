/*
 * Builds the app's view models on demand and exposes them in a map keyed by fully qualified class
 * name. The constructor creates one ViewModelProvider per view model, each tagged with an index
 * from 0 to 54 and given the app component, the singleton component and this registry.
 * getHiltViewModelMap pairs each provider field with the name of the class its index builds. When
 * a provider's get runs, the index picks a switch case that assembles collaborators from
 * module.appComponent providers and SingletonComponentImpl factory methods, constructs the view
 * model and sets its subscription from the registry's component. Field, index, map key and switch
 * case must stay matched.
 */
package app.di;

import app.core.EmailAvailabilityRule;
import app.alarm.AlarmSettingsViewModel;
import ixmerex.IxmeRexViewModel;
import app.banner.mapping.BannerViewModel;
import app.bottomnav.BottomNavigationViewModel2;
import valvorix.ValvoRixUseCase;
import app.character.CharacterViewModel2;
import app.coin2.CoinPurchaseViewModel;
import com.google.android.gms.internal.ads.d_2;
import androidx.lifecycle.ViewModel;
import com.google.common.collect.ImmutableMap;
import java.util.Map;
import javax.inject.Provider;
import com.vellenor.domain.usecase.web.WebUseCase;
import com.vellenor.ui.activity.MainActivityViewModel;
import com.vellenor.ui.alarm.AlarmViewModel;
import com.vellenor.ui.valvorix.ValvoRixViewModel;
import com.vellenor.ui.coin.CoinViewModel;
import com.vellenor.ui.comment.CommentViewModel;
import com.vellenor.ui.commentlist.CommentListViewModel;
import com.vellenor.ui.commentreplylist.CommentReplyListViewModel;
import com.vellenor.ui.episode.EpisodeViewModel;
import com.vellenor.ui.filter.FilterViewModel;
import com.vellenor.ui.followlist.FollowListViewModel;
import com.vellenor.ui.followmanage.FollowManageViewModel;
import com.vellenor.ui.gallery.GalleryViewModel;
import com.vellenor.ui.home.HomeViewModel;
import com.vellenor.ui.interview.InterviewViewModel;
import com.vellenor.ui.main.LotteryThemeDialogViewModel;
import com.vellenor.ui.main.MainViewModel;
import com.vellenor.ui.moreaction.MoreActionViewModel;
import com.vellenor.ui.mypage.MyPageViewModel;
import com.vellenor.ui.news.NewsViewModel;
import com.vellenor.ui.passwordchange.PasswordChangeViewModel;
import com.vellenor.ui.passwordfind.PasswordFindViewModel;
import com.vellenor.ui.profile.ProfileViewModel;
import com.vellenor.ui.profilepreview.ProfilePreviewViewModel;
import com.vellenor.ui.ralvivel.RalviVelViewModel;
import com.vellenor.ui.search.SearchViewModel;
import com.vellenor.ui.setting.SettingViewModel;
import com.vellenor.ui.signin.SignInViewModel;
import com.vellenor.ui.signinemail.SignInEmailViewModel;
import com.vellenor.ui.signout.SignOutViewModel;
import com.vellenor.ui.signupcharacter.CharacterViewModel;
import com.vellenor.ui.signupcode.SignUpCodeViewModel;
import com.vellenor.ui.signupemail.SignUpEmailViewModel;
import com.vellenor.ui.signuppassword.SignUpPasswordViewModel;
import com.vellenor.ui.signupprivacy.SignUpPrivacyViewModel;
import com.vellenor.ui.signupterm.SignUpTermViewModel;
import com.vellenor.ui.splash.SplashViewModel;
import com.vellenor.ui.tag.TagSearchResultViewModel;
import com.vellenor.ui.zenrerex.ZenreRexContainerViewModel;
import com.vellenor.ui.zenrerex.ZenreRexViewModel;
import com.vellenor.ui.tagtalkcomment.ZenreRexCommentViewModel;
import com.vellenor.ui.tagtalkcommentlist.ZenreRexCommentListViewModel;
import com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel;
import com.vellenor.ui.tagtalklist.ZenreRexListRecommendViewModel;
import com.vellenor.ui.tagtalkpost.ZenreRexPostViewModel;
import com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteViewModel;
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchViewModel;
import com.vellenor.ui.galmerio.GalmeRioViewModel;
import com.vellenor.ui.tagtalktaglist.ZenreRexTagListViewModel;
import com.vellenor.ui.title.TitleViewModel;
import com.vellenor.ui.titlelist.TitleListViewModel;
import com.vellenor.ui.titlelisttitle.TitleListTitleViewModel;
import com.vellenor.ui.videoautoplaysetting.VideoIxmeRexViewModel;
import com.vellenor.ui.videolist.VideoListViewModel;
import com.vellenor.ui.videoviewer.VideoViewerViewModel;
import com.vellenor.ui.web.WebViewModel;
import app.presentation.PageViewModel;
import app.comment.viewmodel.CommentViewModel2;
import app.comment4.CutCommentViewModel;
import app.episode.EpisodeViewModel2;
import app.follow.FollowListViewModel2;
import followmanage.ProfileViewModel2;
import gallery.GalleryViewModel3;
import app.home.HomeViewModel2;
import interview.InterviewViewModel2;
import app.session.SplashViewModel2;
import mainscreen.MainScreenUseCase;
import app.analytics.event.MainViewModel2;
import mypage.MyPageViewModel2;
import app.network.NetworkStatusViewModel;
import app.news2.NewsUseCaseImpl;
import app.account.password.ChangePasswordViewModel;
import app.login.LoginViewModel;
import passwordrule.PasswordCharRule;
import app.pick.PickTitleViewModel;
import app.pelvozo.PostReportViewModel;
import app.feed.model.PostTagViewModel;
import gallery.viewer.GalleryViewModel2;
import app.reader.ReaderViewModel;

import app.setting.SettingsViewModel;
import app.share.ShareViewModel;
import app.signin2.SignInViewModel2;
import coin2.CoinViewModel2;
import app.signup.SignUpCodeViewModel2;
import app.signup2.EmailViewModel;
import app.signup3.SignUpPasswordViewModel2;
import app.signup.privacy.BirthDayViewModel;
import signup.terms.SignUpTermsViewModel;
import update.UpdateViewModel;
import zenrerex.ZenreRexDataSource;
import app.zenrerex.ZenreRexViewModel2;
import app.zenrerex.search.GalmeRioViewModel2;
import app.zenrerex.search.GalmeRioViewModel3;
import app.title.viewmodel.TitleViewModel2;
import app.mapper.TitleDetailViewModel;
import status.StatusViewModel;
import app.titlelist.flow.TitleListTitleUseCaseImpl;
import app.videolist.VideoListViewModel2;
import videoviewer.PlayerController;
import webconfig.AppConfig;
import pelvozo.ZenreRexWriteViewModel;

/**
 * Its one overridden method, getHiltViewModelMap, is how callers reach the providers. The public
 * fields also let other code read a single provider directly. A view model reachable here needs
 * four things kept in step: a field, a constructor line with its index, a map entry and a switch
 * case.
 */
public final class ViewModelFactoryRegistry extends BaseHostHolder {

    /**
     * Assigned from the constructor's first argument. Every provider's get reads it through
     * owner.component when it sets the view model's subscription. The same object is also stored
     * in each provider's own component field.
     */
    public final AppComponent component;

    /**
     * The fields follow the constructor's index order: this one gets index 0, and
     * webViewModelProvider, the last, gets 54. They are public and not final, so other code can
     * replace one. A map already returned keeps the provider it was built with.
     */
    public ViewModelProvider alarmViewModelProvider;
    public ViewModelProvider valvoRixViewModelProvider;
    /**
     * Index 2 builds com.vellenor.ui.signupcharacter.CharacterViewModel.
     * app.character.CharacterViewModel2 is only the collaborator passed into it.
     */
    public ViewModelProvider characterViewModelProvider;
    public ViewModelProvider coinViewModelProvider;
    public ViewModelProvider commentListViewModelProvider;
    public ViewModelProvider commentReplyListViewModelProvider;
    public ViewModelProvider commentViewModelProvider;
    public ViewModelProvider episodeViewModelProvider;
    public ViewModelProvider filterViewModelProvider;
    public ViewModelProvider followListViewModelProvider;
    public ViewModelProvider followManageViewModelProvider;
    public ViewModelProvider galleryViewModelProvider;
    public ViewModelProvider homeViewModelProvider;
    public ViewModelProvider interviewViewModelProvider;
    public ViewModelProvider lotteryThemeDialogViewModelProvider;
    public ViewModelProvider mainActivityViewModelProvider;
    public ViewModelProvider mainViewModelProvider;
    public ViewModelProvider moreActionViewModelProvider;
    public ViewModelProvider myPageViewModelProvider;
    public ViewModelProvider newsViewModelProvider;
    public ViewModelProvider passwordChangeViewModelProvider;
    public ViewModelProvider passwordFindViewModelProvider;
    public ViewModelProvider profilePreviewViewModelProvider;
    public ViewModelProvider profileViewModelProvider;
    public ViewModelProvider ralviVelViewModelProvider;
    public ViewModelProvider searchViewModelProvider;
    public ViewModelProvider settingViewModelProvider;
    public ViewModelProvider signInEmailViewModelProvider;
    public ViewModelProvider signInViewModelProvider;
    public ViewModelProvider signOutViewModelProvider;
    public ViewModelProvider signUpCodeViewModelProvider;
    public ViewModelProvider signUpEmailViewModelProvider;
    public ViewModelProvider signUpPasswordViewModelProvider;
    public ViewModelProvider signUpPrivacyViewModelProvider;
    public ViewModelProvider signUpTermViewModelProvider;
    public ViewModelProvider splashViewModelProvider;
    public ViewModelProvider tagSearchResultViewModelProvider;
    public ViewModelProvider zenreRexCommentListViewModelProvider;
    public ViewModelProvider zenreRexCommentViewModelProvider;
    public ViewModelProvider zenreRexContainerViewModelProvider;
    public ViewModelProvider zenreRexIntegratedSearchViewModelProvider;
    public ViewModelProvider zenreRexListRecentViewModelProvider;
    public ViewModelProvider zenreRexListRecommendViewModelProvider;
    public ViewModelProvider zenreRexPostViewModelProvider;
    public ViewModelProvider zenreRexPostWriteViewModelProvider;
    public ViewModelProvider galmeRioViewModelProvider;
    public ViewModelProvider zenreRexTagListViewModelProvider;
    public ViewModelProvider zenreRexViewModelProvider;
    public ViewModelProvider titleListTitleViewModelProvider;
    public ViewModelProvider titleListViewModelProvider;
    public ViewModelProvider titleViewModelProvider;
    public ViewModelProvider videoIxmeRexViewModelProvider;
    public ViewModelProvider videoListViewModelProvider;
    public ViewModelProvider videoViewerViewModelProvider;
    public ViewModelProvider webViewModelProvider;

    /**
     * Passes both components unchanged to every provider. The singleton component becomes each
     * provider's module, through which get reaches module.appComponent and the static
     * SingletonComponentImpl factories.
     */
    public ViewModelFactoryRegistry(AppComponent app, SingletonComponentImpl singletonImpl) {
        // Set before any provider is created, so owner.component is already assigned when this
        // object, still under construction, is handed to the providers below.
        this.component = app;

        // Each index is the switch case in ViewModelProvider.get that this provider runs. Indices
        // run from 0 to 54 with no gaps or repeats, so 55 providers cover 55 cases. An appended
        // entry would take index 55 and needs a matching case, or its get throws AssertionError.
        alarmViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 0);
        valvoRixViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 1);
        characterViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 2);
        coinViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 3);
        commentListViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 4);
        commentReplyListViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 5);
        commentViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 6);
        episodeViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 7);
        filterViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 8);
        followListViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 9);
        followManageViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 10);
        galleryViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 11);
        homeViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 12);
        interviewViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 13);
        lotteryThemeDialogViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 14);
        mainActivityViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 15);
        mainViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 16);
        moreActionViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 17);
        myPageViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 18);
        newsViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 19);
        passwordChangeViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 20);
        passwordFindViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 21);
        profilePreviewViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 22);
        profileViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 23);
        ralviVelViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 24);
        searchViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 25);
        settingViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 26);
        signInEmailViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 27);
        signInViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 28);
        signOutViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 29);
        signUpCodeViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 30);
        signUpEmailViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 31);
        signUpPasswordViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 32);
        signUpPrivacyViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 33);
        signUpTermViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 34);
        splashViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 35);
        tagSearchResultViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 36);
        zenreRexCommentListViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 37);
        zenreRexCommentViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 38);
        zenreRexContainerViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 39);
        zenreRexIntegratedSearchViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 40);
        zenreRexListRecentViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 41);
        zenreRexListRecommendViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 42);
        zenreRexPostViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 43);
        zenreRexPostWriteViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 44);
        galmeRioViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 45);
        zenreRexTagListViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 46);
        zenreRexViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 47);
        titleListTitleViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 48);
        titleListViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 49);
        titleViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 50);
        videoIxmeRexViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 51);
        videoListViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 52);
        videoViewerViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 53);
        // Index 54 is the highest, and the switch has no case above it.
        webViewModelProvider = new ViewModelProvider<>(app, singletonImpl, this, 54);
    }

    // Maps each view model class name to the provider that creates it.
    @Override
    public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // 55 is both the number of providers and the number of entries below. It must change
        // whenever an entry is added or removed.
        // A new builder is filled on every call, using the provider fields as they stand at that
        // moment.
        ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(55);
        // Each key is the fully qualified name of the class the matching case constructs. For
        // example, characterViewModelProvider has index 2, and case 2 returns a CharacterViewModel
        // from com.vellenor.ui.signupcharacter, so that name is its key. A key naming another
        // class than the one built would hand callers an object of another type, because the cast
        // in get is unchecked.
        builder.put("com.vellenor.ui.alarm.AlarmViewModel", alarmViewModelProvider);
        builder.put("com.vellenor.ui.valvorix.ValvoRixViewModel", valvoRixViewModelProvider);
        // Entries are put in the same order as the indices, and ImmutableMap keeps insertion
        // order, so iterating the map visits providers from index 0 to 54.
        builder.put("com.vellenor.ui.signupcharacter.CharacterViewModel", characterViewModelProvider);
        builder.put("com.vellenor.ui.coin.CoinViewModel", coinViewModelProvider);
        builder.put("com.vellenor.ui.commentlist.CommentListViewModel", commentListViewModelProvider);
        builder.put("com.vellenor.ui.commentreplylist.CommentReplyListViewModel", commentReplyListViewModelProvider);
        builder.put("com.vellenor.ui.comment.CommentViewModel", commentViewModelProvider);
        builder.put("com.vellenor.ui.episode.EpisodeViewModel", episodeViewModelProvider);
        builder.put("com.vellenor.ui.filter.FilterViewModel", filterViewModelProvider);
        builder.put("com.vellenor.ui.followlist.FollowListViewModel", followListViewModelProvider);
        builder.put("com.vellenor.ui.followmanage.FollowManageViewModel", followManageViewModelProvider);
        builder.put("com.vellenor.ui.gallery.GalleryViewModel", galleryViewModelProvider);
        builder.put("com.vellenor.ui.home.HomeViewModel", homeViewModelProvider);
        builder.put("com.vellenor.ui.interview.InterviewViewModel", interviewViewModelProvider);
        builder.put("com.vellenor.ui.main.LotteryThemeDialogViewModel", lotteryThemeDialogViewModelProvider);
        builder.put("com.vellenor.ui.activity.MainActivityViewModel", mainActivityViewModelProvider);
        builder.put("com.vellenor.ui.main.MainViewModel", mainViewModelProvider);
        builder.put("com.vellenor.ui.moreaction.MoreActionViewModel", moreActionViewModelProvider);
        builder.put("com.vellenor.ui.mypage.MyPageViewModel", myPageViewModelProvider);
        builder.put("com.vellenor.ui.news.NewsViewModel", newsViewModelProvider);
        builder.put("com.vellenor.ui.passwordchange.PasswordChangeViewModel", passwordChangeViewModelProvider);
        builder.put("com.vellenor.ui.passwordfind.PasswordFindViewModel", passwordFindViewModelProvider);
        builder.put("com.vellenor.ui.profilepreview.ProfilePreviewViewModel", profilePreviewViewModelProvider);
        builder.put("com.vellenor.ui.profile.ProfileViewModel", profileViewModelProvider);
        builder.put("com.vellenor.ui.ralvivel.RalviVelViewModel", ralviVelViewModelProvider);
        builder.put("com.vellenor.ui.search.SearchViewModel", searchViewModelProvider);
        builder.put("com.vellenor.ui.setting.SettingViewModel", settingViewModelProvider);
        builder.put("com.vellenor.ui.signinemail.SignInEmailViewModel", signInEmailViewModelProvider);
        builder.put("com.vellenor.ui.signin.SignInViewModel", signInViewModelProvider);
        builder.put("com.vellenor.ui.signout.SignOutViewModel", signOutViewModelProvider);
        builder.put("com.vellenor.ui.signupcode.SignUpCodeViewModel", signUpCodeViewModelProvider);
        builder.put("com.vellenor.ui.signupemail.SignUpEmailViewModel", signUpEmailViewModelProvider);
        builder.put("com.vellenor.ui.signuppassword.SignUpPasswordViewModel", signUpPasswordViewModelProvider);
        builder.put("com.vellenor.ui.signupprivacy.SignUpPrivacyViewModel", signUpPrivacyViewModelProvider);
        builder.put("com.vellenor.ui.signupterm.SignUpTermViewModel", signUpTermViewModelProvider);
        builder.put("com.vellenor.ui.splash.SplashViewModel", splashViewModelProvider);
        builder.put("com.vellenor.ui.tag.TagSearchResultViewModel", tagSearchResultViewModelProvider);
        // Several keys sit in packages named tagtalk… while their fields use ZenreRex. A key
        // follows the package of the imported class, not the field name.
        builder.put("com.vellenor.ui.tagtalkcommentlist.ZenreRexCommentListViewModel", zenreRexCommentListViewModelProvider);
        builder.put("com.vellenor.ui.tagtalkcomment.ZenreRexCommentViewModel", zenreRexCommentViewModelProvider);
        builder.put("com.vellenor.ui.zenrerex.ZenreRexContainerViewModel", zenreRexContainerViewModelProvider);
        // ZenreRexIntegratedSearchViewModel and GalmeRioViewModel both live in
        // com.vellenor.ui.galmerio, matching their imports.
        builder.put("com.vellenor.ui.galmerio.ZenreRexIntegratedSearchViewModel", zenreRexIntegratedSearchViewModelProvider);
        builder.put("com.vellenor.ui.tagtalklist.ZenreRexListRecentViewModel", zenreRexListRecentViewModelProvider);
        builder.put("com.vellenor.ui.tagtalklist.ZenreRexListRecommendViewModel", zenreRexListRecommendViewModelProvider);
        builder.put("com.vellenor.ui.tagtalkpost.ZenreRexPostViewModel", zenreRexPostViewModelProvider);
        builder.put("com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteViewModel", zenreRexPostWriteViewModelProvider);
        builder.put("com.vellenor.ui.galmerio.GalmeRioViewModel", galmeRioViewModelProvider);
        builder.put("com.vellenor.ui.tagtalktaglist.ZenreRexTagListViewModel", zenreRexTagListViewModelProvider);
        builder.put("com.vellenor.ui.zenrerex.ZenreRexViewModel", zenreRexViewModelProvider);
        builder.put("com.vellenor.ui.titlelisttitle.TitleListTitleViewModel", titleListTitleViewModelProvider);
        builder.put("com.vellenor.ui.titlelist.TitleListViewModel", titleListViewModelProvider);
        builder.put("com.vellenor.ui.title.TitleViewModel", titleViewModelProvider);
        // This call is split across lines only for length. The key still matches the
        // VideoIxmeRexViewModel import from com.vellenor.ui.videoautoplaysetting.
        builder.put(
                "com.vellenor.ui.videoautoplaysetting.VideoIxmeRexViewModel",
                videoIxmeRexViewModelProvider);
        builder.put("com.vellenor.ui.videolist.VideoListViewModel", videoListViewModelProvider);
        builder.put("com.vellenor.ui.videoviewer.VideoViewerViewModel", videoViewerViewModelProvider);
        builder.put("com.vellenor.ui.web.WebViewModel", webViewModelProvider);
        // build throws IllegalArgumentException if two puts used the same key, so a duplicated
        // class name fails on every call of this method rather than overwriting. The returned map
        // cannot be modified, and a lookup of a name not listed returns null.
        return builder.build();
    }

    /**
     * One class serves every view model: the index chosen at construction decides what get builds,
     * so no subclass exists per view model. T is only a cast target. The registry stores these as
     * raw types, so nothing checks that T matches the class the index builds.
     */
    public static final class ViewModelProvider<T>
            implements Provider<T>  {

        /**
         * Stores its arguments and does no other work. All construction waits until get, so
         * creating the 55 providers in the registry performs no dependency lookups.
         */
        public ViewModelProvider(AppComponent component, SingletonComponentImpl module,
                                 ViewModelFactoryRegistry owner, int index) {
            this.component = component;
            this.module = module;
            this.owner = owner;
            this.index = index;
        }

        /**
         * Read only in case 28. Every other dependency in get goes through module.appComponent.
         */
        public final AppComponent component;
        /**
         * Supplies the appComponent providers and is the argument to the static
         * SingletonComponentImpl create… factories. Cases 23 and 28 also call its
         * createSignInStore.
         */
        public final SingletonComponentImpl module;
        /**
         * Used only as owner.component when each case sets the result's subscription.
         */
        public final ViewModelFactoryRegistry owner;
        /**
         * Selects the switch case in get. Only values 0 to 54 have one.
         */
        public final int index;

        // Creates the view model that belongs to this provider's index.
        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            // Each call constructs a new view model with new, so two calls return distinct
            // objects. Whether the collaborators fetched through provider get calls or
            // SingletonComponentImpl factories are shared is decided by those providers and
            // factories, not here. Every case builds collaborators, passes them positionally to
            // the view model's constructor, sets subscription, then casts.
            switch (index) {
                // Index 0. AlarmSettingsViewModel gets syncService, imageLoader and localStorage
                // in that order. Arguments are positional, so reordering any that share a type
                // would still compile but wire them wrongly.
                case 0: {
                    AlarmSettingsViewModel alarmSettings =
                            new AlarmSettingsViewModel(module.appComponent.syncService.get(), module.appComponent.imageLoader.get(), module.appComponent.localStorage.get());
                    AlarmViewModel result = new AlarmViewModel(alarmSettings);
                    // Every case ends the same way. subscription is assigned only after
                    // construction, so this code has not set it while the view model's constructor
                    // runs. It comes from the registry's component, not from module.
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    // The cast to T is unchecked and erased, so it cannot fail here. A caller
                    // expecting another type would fail only where it uses the result.
                    return (T) result;
                }
                // ValvoRixUseCase's only dependency is the value from the authUseCase provider.
                case 1: {
                    ValvoRixUseCase useCase = new ValvoRixUseCase(module.appComponent.authUseCase.get());
                    ValvoRixViewModel result = new ValvoRixViewModel(useCase);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // CharacterViewModel2 needs only imageLoader.
                case 2: {
                    CharacterViewModel2 characterUseCase =
                            new CharacterViewModel2(module.appComponent.imageLoader.get());
                    CharacterViewModel result = new CharacterViewModel(characterUseCase);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // CoinPurchaseViewModel takes authUseCase, localStorage and imageLoader. Case 0
                // passes imageLoader before localStorage, because each constructor's own parameter
                // order decides the order.
                case 3: {
                    CoinPurchaseViewModel coinPurchase =
                            new CoinPurchaseViewModel(module.appComponent.authUseCase.get(), module.appComponent.localStorage.get(), module.appComponent.imageLoader.get());
                    CoinViewModel result = new CoinViewModel(coinPurchase);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // Cases 4, 5, 7 and 37 each call createCommentViewModel separately. Nothing here
                // passes one instance between view models.
                case 4: {
                    CommentViewModel2 commentViewModel = SingletonComponentImpl.createCommentViewModel(module);
                    CommentListViewModel result = new CommentListViewModel(commentViewModel);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // CommentReplyListViewModel takes the shared comment collaborator first and the
                // reply collaborator, built from localDataSource and imageLoader, second.
                case 5: {
                    CommentViewModel2 commentViewModel = SingletonComponentImpl.createCommentViewModel(module);
                    // Written fully qualified because CommentViewModel2 in this file already means
                    // app.comment.viewmodel.CommentViewModel2. This case needs both types: the shared comment
                    // collaborator and this reply-specific one.
                    app.comment3.CommentViewModel2 replyViewModel =
                            new app.comment3.CommentViewModel2(module.appComponent.localDataSource.get(), module.appComponent.imageLoader.get());
                    CommentReplyListViewModel result = new CommentReplyListViewModel(commentViewModel, replyViewModel);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // Needs no component values: PageViewModel is built with no arguments. Case 38
                // uses the same wiring for ZenreRexCommentViewModel.
                case 6: {
                    PageViewModel pageViewModel = new PageViewModel();
                    CommentViewModel result = new CommentViewModel(pageViewModel);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // EpisodeViewModel takes seven collaborators: a twelve-argument EpisodeViewModel2,
                // five SingletonComponentImpl factory results and a CutCommentViewModel. They are
                // passed in the order they are created here.
                case 7: {
                    EpisodeViewModel2 episodeUseCase =
                            new EpisodeViewModel2(module.appComponent.commentUseCase.get(), module.appComponent.syncRepository.get(), module.appComponent.localDataSource.get(), module.appComponent.imageLoader.get(), module.appComponent.chapterRepository.get(), module.appComponent.readerUseCase.get(), module.appComponent.authUseCase.get(), module.appComponent.sessionRepository.get(), module.appComponent.localCacheSource.get(), module.appComponent.globalChannel.get(), module.appComponent.localStorage.get(), module.appComponent.analyticsTracker.get());
                    BannerViewModel banner = SingletonComponentImpl.createBannerViewModel(module);
                    // createAppDataSource supplies the ShareViewModel here and in cases 13, 18,
                    // 41, 42, 43, 46 and 50.
                    ShareViewModel share = SingletonComponentImpl.createAppDataSource(module);
                    ReaderViewModel readerUseCase = SingletonComponentImpl.createReaderViewModel(module);
                    PickTitleViewModel pickTitleViewModel = SingletonComponentImpl.createPickTitleViewModel(module);
                    CommentViewModel2 commentViewModel = SingletonComponentImpl.createCommentViewModel(module);
                    // Takes localDataSource, analyticsTracker, imageLoader and localStorage in
                    // that order.
                    CutCommentViewModel cutCommentUseCase =
                            new CutCommentViewModel(module.appComponent.localDataSource.get(), module.appComponent.analyticsTracker.get(), module.appComponent.imageLoader.get(), module.appComponent.localStorage.get()
                            );
                    EpisodeViewModel result =
                            new EpisodeViewModel(episodeUseCase, banner, share, readerUseCase, pickTitleViewModel, commentViewModel, cutCommentUseCase);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // Three different SearchViewModel2 classes are constructed in this switch, in
                // cases 8, 25 and 36, each written fully qualified. This one, from app.search2,
                // takes genreUseCase and localStorage.
                case 8: {
                    app.search2.SearchViewModel2 filterUseCase =
                            new app.search2.SearchViewModel2(module.appComponent.genreUseCase.get(), module.appComponent.localStorage.get());
                    FilterViewModel result = new FilterViewModel(filterUseCase);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // FollowListViewModel2 takes only imageLoader.
                case 9: {
                    FollowListViewModel2 followList =
                            new FollowListViewModel2(module.appComponent.imageLoader.get());
                    FollowListViewModel result = new FollowListViewModel(followList);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // The collaborator is followmanage.ProfileViewModel2, which takes only
                // imageLoader, like case 9's FollowListViewModel2.
                case 10: {
                    ProfileViewModel2 followManage =
                            new ProfileViewModel2(module.appComponent.imageLoader.get());
                    FollowManageViewModel result = new FollowManageViewModel(followManage);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // GalleryViewModel3 takes tokenStore and localStorage. Case 22 builds a different
                // class, GalleryViewModel2, with no arguments.
                case 11: {
                    GalleryViewModel3 galleryUseCase =
                            new GalleryViewModel3(module.appComponent.tokenStore.get(), module.appComponent.localStorage.get());
                    GalleryViewModel result = new GalleryViewModel(galleryUseCase);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // HomeViewModel2 takes no arguments. The navigation collaborator comes from
                // createBottomNavigationViewModel, which cases 50 and 52 also call.
                case 12: {
                    HomeViewModel2 homeUseCase = new HomeViewModel2();
                    BottomNavigationViewModel2 navigationViewModel = SingletonComponentImpl.createBottomNavigationViewModel(module);
                    HomeViewModel result = new HomeViewModel(homeUseCase, navigationViewModel);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // InterviewViewModel2 takes episodeUseCase and imageLoader and is built between
                // two factory calls. The three collaborators are passed in creation order.
                case 13: {
                    ShareViewModel share = SingletonComponentImpl.createAppDataSource(module);
                    InterviewViewModel2 interviewUseCase =
                            new InterviewViewModel2(module.appComponent.episodeUseCase.get(), module.appComponent.imageLoader.get());
                    ReaderViewModel readerUseCase = SingletonComponentImpl.createReaderViewModel(module);
                    InterviewViewModel result = new InterviewViewModel(share, interviewUseCase, readerUseCase);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // LotteryThemeDialogViewModel combines MainViewModel2, built from readerState,
                // analyticsTracker and localStorage, with the createTitleViewModel result that
                // cases 16 and 50 also use.
                case 14: {
                    MainViewModel2 lotteryUseCase =
                            new MainViewModel2(module.appComponent.readerState.get(), module.appComponent.analyticsTracker.get(), module.appComponent.localStorage.get());
                    TitleViewModel2 titleViewModel2 = SingletonComponentImpl.createTitleViewModel(module);
                    LotteryThemeDialogViewModel result = new LotteryThemeDialogViewModel(lotteryUseCase, titleViewModel2);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // Both collaborators read globalChannel and localStorage. Each calls get on those
                // providers by itself, once per collaborator.
                case 15: {
                    SplashViewModel2 splashUseCase =
                            new SplashViewModel2(module.appComponent.globalChannel.get(), module.appComponent.syncService.get(), module.appComponent.imageLoader.get(), module.appComponent.localStorage.get()
                            );
                    NetworkStatusViewModel liveSubscriptionUseCase =
                            new NetworkStatusViewModel(module.appComponent.globalChannel.get(), module.appComponent.analyticsTracker.get(), module.appComponent.localStorage.get()
                            );
                    MainActivityViewModel result = new MainActivityViewModel(splashUseCase, liveSubscriptionUseCase);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // MainViewModel takes an eleven-argument MainScreenUseCase, then banner, reader
                // and title collaborators from SingletonComponentImpl, in that order.
                case 16: {
                    MainScreenUseCase mainScreenUseCase =
                            new MainScreenUseCase(module.appComponent.commentUseCase.get(), module.appComponent.syncService.get(), module.appComponent.bannerUseCase.get(), module.appComponent.imageLoader.get(), module.appComponent.readerState.get(), module.appComponent.rankingUseCase.get(), module.appComponent.downloadUseCase.get(), module.appComponent.readerUseCase.get(), module.appComponent.offlineUseCase.get(), module.appComponent.localStorage.get(), module.appComponent.analyticsTracker.get());
                    BannerViewModel banner = SingletonComponentImpl.createBannerViewModel(module);
                    ReaderViewModel readerUseCase = SingletonComponentImpl.createReaderViewModel(module);
                    TitleViewModel2 titleViewModel2 = SingletonComponentImpl.createTitleViewModel(module);
                    MainViewModel result = new MainViewModel(mainScreenUseCase, banner, readerUseCase, titleViewModel2);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                case 17: {
                    // app.comment.menu.CommentViewModel2 is a different class from the imported
                    // app.comment.viewmodel.CommentViewModel2 used in cases 4, 5, 7 and 37.
                    app.comment.menu.CommentViewModel2 moreActionUseCase =
                            new app.comment.menu.CommentViewModel2(module.appComponent.localStorage.get(), module.appComponent.imageLoader.get(), module.appComponent.readerUseCase.get());
                    // MoreActionViewModel reaches localStorage, imageLoader and readerUseCase only
                    // through this collaborator.
                    MoreActionViewModel result = new MoreActionViewModel(moreActionUseCase);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // MyPageViewModel uses the PostTag, PostReport and Share collaborators that cases
                // 41, 42 and 46 also build. It adds a banner and a five-argument MyPageViewModel2,
                // passed first.
                case 18: {
                    MyPageViewModel2 myPageUseCase =
                            new MyPageViewModel2(module.appComponent.commentUseCase.get(), module.appComponent.imageLoader.get(), module.appComponent.syncRepository.get(), module.appComponent.localStorage.get(), module.appComponent.authUseCase.get());
                    PostTagViewModel postTagViewModel = SingletonComponentImpl.createPostTagViewModel(module);
                    PostReportViewModel postReportViewModel = SingletonComponentImpl.createPostReportViewModel(module);
                    ShareViewModel share = SingletonComponentImpl.createAppDataSource(module);
                    BannerViewModel banner = SingletonComponentImpl.createBannerViewModel(module);
                    MyPageViewModel result = new MyPageViewModel(myPageUseCase, postTagViewModel, postReportViewModel, share, banner);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // NewsUseCaseImpl takes rankingUseCase and imageLoader.
                case 19: {
                    NewsUseCaseImpl newsUseCase =
                            new NewsUseCaseImpl(module.appComponent.rankingUseCase.get(), module.appComponent.imageLoader.get()
                            );
                    NewsViewModel result = new NewsViewModel(newsUseCase);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // d_2 is constructed with 10 here and in case 32, and with 2 in case 31. Each case
                // makes its own instance, so editing one literal changes only the object built in
                // that case.
                case 20: {
                    d_2 rule = new d_2(10);
                    ChangePasswordViewModel changePassword =
                            new ChangePasswordViewModel(rule, module.appComponent.betaUseCase.get(), module.appComponent.localStorage.get());
                    PasswordChangeViewModel result = new PasswordChangeViewModel(changePassword);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // LoginViewModel takes betaUseCase and localStorage, the same two values case 27
                // passes to signin.SignInViewModel2.
                case 21: {
                    LoginViewModel loginViewModel =
                            new LoginViewModel(module.appComponent.betaUseCase.get(), module.appComponent.localStorage.get());
                    PasswordFindViewModel result = new PasswordFindViewModel(loginViewModel);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // Needs no component values. GalleryViewModel2 comes from gallery.viewer and is
                // built with no arguments.
                case 22: {
                    GalleryViewModel2 previewUseCase = new GalleryViewModel2();
                    ProfilePreviewViewModel result = new ProfilePreviewViewModel(previewUseCase);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // The collaborator is app.profile2.SignUpViewModel, written fully qualified. Its
                // last argument comes from module.createSignInStore(), which case 28 also calls.
                case 23: {
                    app.profile2.SignUpViewModel signUpViewModel =
                            new app.profile2.SignUpViewModel(module.appComponent.betaUseCase.get(), module.appComponent.imageLoader.get(), module.appComponent.localCacheSource.get(), module.appComponent.localStorage.get(), module.createSignInStore());
                    ProfileViewModel result = new ProfileViewModel(signUpViewModel);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // The fully qualified app.ralvivel.RalviVelViewModel is the collaborator, and the
                // imported com.vellenor.ui.ralvivel.RalviVelViewModel is the result. The two share
                // a simple name, so the qualifier is what tells them apart.
                case 24: {
                    app.ralvivel.RalviVelViewModel ralviVelUseCase =
                            new app.ralvivel.RalviVelViewModel(module.appComponent.bannerUseCase.get(), module.appComponent.imageLoader.get(), module.appComponent.commentUseCase.get(), module.appComponent.syncRepository.get(), module.appComponent.localStorage.get(), module.appComponent.globalChannel.get());
                    RalviVelViewModel result = new RalviVelViewModel(ralviVelUseCase);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // This class is distinct from case 8's app.search2 class, which pairs genreUseCase
                // with localStorage instead.
                case 25: {
                    search.SearchViewModel2 searchUseCase =
                            new search.SearchViewModel2(module.appComponent.genreUseCase.get(), module.appComponent.syncRepository.get());
                    SearchViewModel result = new SearchViewModel(searchUseCase);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // SettingsViewModel takes eight values, from syncService through tokenStore, with
                // localStorage just before tokenStore.
                case 26: {
                    SettingsViewModel settingsUseCase =
                            new SettingsViewModel(module.appComponent.syncService.get(), module.appComponent.readerState.get(), module.appComponent.imageLoader.get(), module.appComponent.readerUseCase.get(), module.appComponent.betaUseCase.get(), module.appComponent.offlineUseCase.get(), module.appComponent.localStorage.get(), module.appComponent.tokenStore.get());
                    SettingViewModel result = new SettingViewModel(settingsUseCase);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                case 27: {
                    // signin.SignInViewModel2 is a different class from the imported
                    // app.signin2.SignInViewModel2 built in case 28.
                    signin.SignInViewModel2 emailSignIn =
                            new signin.SignInViewModel2(module.appComponent.betaUseCase.get(), module.appComponent.localStorage.get());
                    SignInEmailViewModel result = new SignInEmailViewModel(emailSignIn);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // SignInViewModel2 takes the sign-in store first and betaUseCase second.
                case 28: {
                    SignInViewModel2 signInUseCase =
                            new SignInViewModel2(module.createSignInStore(), module.appComponent.betaUseCase.get());
                    // Only here is a dependency read through this provider's component field
                    // instead of module.appComponent. SignInViewModel also takes localStorage
                    // directly, besides its collaborator.
                    SignInViewModel result = new SignInViewModel(signInUseCase, component.localStorage.get());
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // SignOutViewModel's collaborator is coin2.CoinViewModel2, built from betaUseCase,
                // localStorage and authUseCase. It is not the CoinViewModel that case 3 returns.
                case 29: {
                    CoinViewModel2 signOutUseCase =
                            new CoinViewModel2(module.appComponent.betaUseCase.get(), module.appComponent.localStorage.get(), module.appComponent.authUseCase.get());
                    SignOutViewModel result = new SignOutViewModel(signOutUseCase);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // SignUpCodeViewModel2 takes only betaUseCase.
                case 30: {
                    SignUpCodeViewModel2 signUpCodeUseCase =
                            new SignUpCodeViewModel2(module.appComponent.betaUseCase.get());
                    SignUpCodeViewModel result = new SignUpCodeViewModel(signUpCodeUseCase);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // EmailAvailabilityRule is built with no arguments and passed first, ahead of the
                // d_2 built with 2, betaUseCase and localStorage.
                case 31: {
                    EmailAvailabilityRule emailUseCase = new EmailAvailabilityRule();
                    d_2 rule = new d_2(2);
                    EmailViewModel emailViewModel =
                            new EmailViewModel(emailUseCase, rule, module.appComponent.betaUseCase.get(), module.appComponent.localStorage.get());
                    SignUpEmailViewModel result = new SignUpEmailViewModel(emailViewModel);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // PasswordCharRule and a d_2 built with 10 go first and second. betaUseCase and
                // localStorage follow, in the same order as case 31.
                case 32: {
                    PasswordCharRule rule = new PasswordCharRule();
                    d_2 lengthUseCase = new d_2(10);
                    SignUpPasswordViewModel2 signUpPassword =
                            new SignUpPasswordViewModel2(rule, lengthUseCase, module.appComponent.betaUseCase.get(), module.appComponent.localStorage.get());
                    SignUpPasswordViewModel result = new SignUpPasswordViewModel(signUpPassword);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // BirthDayViewModel from app.signup.privacy takes only betaUseCase.
                case 33: {
                    BirthDayViewModel birthDay =
                            new BirthDayViewModel(module.appComponent.betaUseCase.get());
                    SignUpPrivacyViewModel result = new SignUpPrivacyViewModel(birthDay);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // SignUpTermsViewModel, the collaborator, and SignUpTermViewModel, the result,
                // differ by one letter. The collaborator takes only localStorage.
                case 34: {
                    SignUpTermsViewModel signUpTerms =
                            new SignUpTermsViewModel(module.appComponent.localStorage.get());
                    SignUpTermViewModel result = new SignUpTermViewModel(signUpTerms);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // SplashViewModel is built around UpdateViewModel, which takes emergencyUseCase,
                // readerState and syncService. Case 15 builds SplashViewModel2 for
                // MainActivityViewModel, not for this view model.
                case 35: {
                    UpdateViewModel updateViewModel =
                            new UpdateViewModel(module.appComponent.emergencyUseCase.get(), module.appComponent.readerState.get(), module.appComponent.syncService.get());
                    SplashViewModel result = new SplashViewModel(updateViewModel);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                case 36: {
                    // app.search.SearchViewModel2 takes only genreUseCase, unlike
                    // search.SearchViewModel2 in case 25, which also takes syncRepository.
                    app.search.SearchViewModel2 tagSearchUseCase =
                            new app.search.SearchViewModel2(module.appComponent.genreUseCase.get());
                    TagSearchResultViewModel result = new TagSearchResultViewModel(tagSearchUseCase);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // Same wiring as case 4: a single createCommentViewModel result.
                case 37: {
                    CommentViewModel2 commentViewModel = SingletonComponentImpl.createCommentViewModel(module);
                    ZenreRexCommentListViewModel result = new ZenreRexCommentListViewModel(commentViewModel);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // Same wiring as case 6. Each call builds its own PageViewModel.
                case 38: {
                    PageViewModel pageViewModel = new PageViewModel();
                    ZenreRexCommentViewModel result = new ZenreRexCommentViewModel(pageViewModel);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // ZenreRexContainerViewModel here and ZenreRexViewModel in case 47 both depend
                // only on settingsStore, through different collaborator classes.
                case 39: {
                    ZenreRexViewModel2 zenreRexContainerUseCase =
                            new ZenreRexViewModel2(module.appComponent.settingsStore.get());
                    ZenreRexContainerViewModel result = new ZenreRexContainerViewModel(zenreRexContainerUseCase);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // GalmeRioViewModel3 takes only chapterRepository, as GalmeRioViewModel2 does in
                // case 45.
                case 40: {
                    GalmeRioViewModel3 integratedSearchUseCase =
                            new GalmeRioViewModel3(module.appComponent.chapterRepository.get());
                    ZenreRexIntegratedSearchViewModel result = new ZenreRexIntegratedSearchViewModel(integratedSearchUseCase);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // The PostTag, PostReport and Share trio is passed in that order. Cases 42 and 46
                // use identical wiring, and only the result class differs.
                case 41: {
                    PostTagViewModel postTagViewModel = SingletonComponentImpl.createPostTagViewModel(module);
                    PostReportViewModel postReportViewModel = SingletonComponentImpl.createPostReportViewModel(module);
                    ShareViewModel share = SingletonComponentImpl.createAppDataSource(module);
                    ZenreRexListRecentViewModel result = new ZenreRexListRecentViewModel(postTagViewModel, postReportViewModel, share);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // Identical to case 41 apart from the result class.
                case 42: {
                    PostTagViewModel postTagViewModel = SingletonComponentImpl.createPostTagViewModel(module);
                    PostReportViewModel postReportViewModel = SingletonComponentImpl.createPostReportViewModel(module);
                    ShareViewModel share = SingletonComponentImpl.createAppDataSource(module);
                    ZenreRexListRecommendViewModel result = new ZenreRexListRecommendViewModel(postTagViewModel, postReportViewModel, share);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // Omits the PostTag collaborator that cases 41, 42 and 46 pass.
                // ZenreRexPostViewModel takes report first and share second.
                case 43: {
                    PostReportViewModel postReportViewModel = SingletonComponentImpl.createPostReportViewModel(module);
                    ShareViewModel share = SingletonComponentImpl.createAppDataSource(module);
                    ZenreRexPostViewModel result = new ZenreRexPostViewModel(postReportViewModel, share);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // ZenreRexWriteViewModel takes localStorage, searchUseCase, chapterRepository and
                // localCacheSource. searchUseCase is read in no other case.
                case 44: {
                    ZenreRexWriteViewModel postWriteUseCase =
                            new ZenreRexWriteViewModel(module.appComponent.localStorage.get(), module.appComponent.searchUseCase.get(), module.appComponent.chapterRepository.get(), module.appComponent.localCacheSource.get()
                            );
                    ZenreRexPostWriteViewModel result = new ZenreRexPostWriteViewModel(postWriteUseCase);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // GalmeRioViewModel2 takes only chapterRepository.
                case 45: {
                    GalmeRioViewModel2 galmeRioUseCase =
                            new GalmeRioViewModel2(module.appComponent.chapterRepository.get());
                    GalmeRioViewModel result = new GalmeRioViewModel(galmeRioUseCase);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // Same trio and order as cases 41 and 42.
                case 46: {
                    PostTagViewModel postTagViewModel = SingletonComponentImpl.createPostTagViewModel(module);
                    PostReportViewModel postReportViewModel = SingletonComponentImpl.createPostReportViewModel(module);
                    ShareViewModel share = SingletonComponentImpl.createAppDataSource(module);
                    ZenreRexTagListViewModel result = new ZenreRexTagListViewModel(postTagViewModel, postReportViewModel, share);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // ZenreRexDataSource takes only settingsStore.
                case 47: {
                    ZenreRexDataSource zenreRexDataSource =
                            new ZenreRexDataSource(module.appComponent.settingsStore.get());
                    ZenreRexViewModel result = new ZenreRexViewModel(zenreRexDataSource);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // TitleListTitleUseCaseImpl takes genreUseCase and syncRepository, the same pair
                // case 25 passes to search.SearchViewModel2.
                case 48: {
                    TitleListTitleUseCaseImpl titleListTitleUseCase =
                            new TitleListTitleUseCaseImpl(module.appComponent.genreUseCase.get(), module.appComponent.syncRepository.get()
                            );
                    TitleListTitleViewModel result = new TitleListTitleViewModel(titleListTitleUseCase);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                case 49: {
                    // app.home2.HomeViewModel2 is distinct from the imported home.HomeViewModel2
                    // in case 12. Both are built with no arguments.
                    app.home2.HomeViewModel2 titleListUseCase = new app.home2.HomeViewModel2();
                    // TitleListViewModel takes the no-argument collaborator first and the banner
                    // second.
                    BannerViewModel banner = SingletonComponentImpl.createBannerViewModel(module);
                    TitleListViewModel result = new TitleListViewModel(titleListUseCase, banner);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // TitleViewModel takes eight collaborators, the most of any case: StatusViewModel,
                // TitleDetailViewModel and six SingletonComponentImpl factory results, passed in
                // creation order.
                case 50: {
                    // commentUseCase.get() is called twice in this case, once for StatusViewModel
                    // and once for TitleDetailViewModel.
                    StatusViewModel source = new StatusViewModel(
                            module.appComponent.commentUseCase.get()
                    );
                    TitleDetailViewModel twistUseCase =
                            new TitleDetailViewModel(module.appComponent.syncRepository.get(), module.appComponent.commentUseCase.get(), module.appComponent.chapterRepository.get(), module.appComponent.authUseCase.get(), module.appComponent.localStorage.get(), module.appComponent.imageLoader.get()
                            );
                    TitleViewModel2 titleViewModel2 = SingletonComponentImpl.createTitleViewModel(module);
                    ShareViewModel share = SingletonComponentImpl.createAppDataSource(module);
                    PickTitleViewModel pickTitleViewModel = SingletonComponentImpl.createPickTitleViewModel(module);
                    BottomNavigationViewModel2 navigationViewModel = SingletonComponentImpl.createBottomNavigationViewModel(module);
                    ReaderViewModel readerUseCase = SingletonComponentImpl.createReaderViewModel(module);
                    BannerViewModel banner = SingletonComponentImpl.createBannerViewModel(module);
                    TitleViewModel result = new TitleViewModel(source, twistUseCase, titleViewModel2, share, pickTitleViewModel, navigationViewModel, readerUseCase, banner);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // IxmeRexViewModel takes only offlineUseCase.
                case 51: {
                    IxmeRexViewModel ixmeRex =
                            new IxmeRexViewModel(module.appComponent.offlineUseCase.get());
                    VideoIxmeRexViewModel result = new VideoIxmeRexViewModel(ixmeRex);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // VideoListViewModel2 takes readerState and readerUseCase. The navigation
                // collaborator comes from the same factory as in cases 12 and 50.
                case 52: {
                    VideoListViewModel2 videoListUseCase =
                            new VideoListViewModel2(module.appComponent.readerState.get(), module.appComponent.readerUseCase.get());
                    BottomNavigationViewModel2 navigationViewModel = SingletonComponentImpl.createBottomNavigationViewModel(module);
                    VideoListViewModel result = new VideoListViewModel(videoListUseCase, navigationViewModel);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // Needs no component values. PlayerController is built with no arguments and is
                // the only collaborator.
                case 53: {
                    PlayerController player = new PlayerController();
                    VideoViewerViewModel result = new VideoViewerViewModel(player);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                // AppConfig is built with no arguments on every call and passed as WebUseCase's
                // second argument. userSession is read in no other case.
                case 54: {
                    AppConfig config = new AppConfig();
                    WebUseCase webUseCase =
                            new WebUseCase(module.appComponent.analyticsTracker.get(), config, module.appComponent.imageLoader.get(), module.appComponent.syncService.get(), module.appComponent.userSession.get(), module.appComponent.localStorage.get(), module.appComponent.tokenStore.get()
                            );
                    // WebViewModel takes the web collaborator first and the reader collaborator
                    // second.
                    ReaderViewModel readerUseCase = SingletonComponentImpl.createReaderViewModel(module);
                    WebViewModel result = new WebViewModel(webUseCase, readerUseCase);
                    result.subscription = AppComponent.createDataStoreWrapper(owner.component);
                    return (T) result;
                }
                default:
                    // AssertionError is an Error, so catch blocks for Exception do not catch it. A
                    // provider made with index 55, or any negative index, ends here with the index
                    // as the message, for example "55".
                    throw new AssertionError(index);
            }
        }
    }
}
