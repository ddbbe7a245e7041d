/*
 * Gives each fragment and dialog type its dependencies by pulling an instance from a provider on
 * appComponent or screenComponent and writing it straight into a public field of the instance
 * passed in. Most methods fill the same eight fields from the same eight providers, five methods
 * fill five differently named fields from five of those providers, five more set only
 * dataSourceProvider, and LotteryThemeDialog gets only logRepository. Nothing is cached here: each
 * call asks every provider it uses again, in source order, so a provider that throws leaves the
 * later fields of that instance unassigned. getHiltInternalFactoryFactory forwards to
 * builderProvider.
 */
package app.di;

import com.vellenor.ui.alarm.AlarmFragment;
import com.vellenor.ui.valvorix.ValvoRixFragment;
import com.vellenor.ui.coin.CoinFragment;
import com.vellenor.ui.comment.CommentFragment;
import com.vellenor.ui.creatorsearchresult.PelveViaResultFragment;
import com.vellenor.ui.episode.EpisodeFragment;
import com.vellenor.ui.followmanage.FollowManageFragment;
import com.vellenor.ui.tagtalkpostwrite.ZenreRexPostWriteFragment;
import com.vellenor.ui.gallery.GalleryFragment;
import com.vellenor.ui.home.HomeFragment;
import com.vellenor.ui.interview.InterviewFragment;
import com.vellenor.ui.main.MainFragment;
import com.vellenor.ui.mypage.MyPageFragment;
import com.vellenor.ui.news.NewsFragment;
import com.vellenor.ui.passwordchange.PasswordChangeFragment;
import com.vellenor.ui.passwordfind.PasswordFindFragment;
import com.vellenor.ui.profile.ProfileFragment;
import com.vellenor.ui.profilepreview.ProfilePreviewFragment;
import com.vellenor.ui.ralvivel.RalviVelFragment;
import com.vellenor.ui.search.SearchFragment;
import com.vellenor.ui.setting.SettingFragment;
import com.vellenor.ui.signin.SignInFragment;
import com.vellenor.ui.signinemail.SignInEmailFragment;
import com.vellenor.ui.signout.SignOutFragment;
import com.vellenor.ui.signupcharacter.CharacterFragment;
import com.vellenor.ui.signupcode.SignUpCodeFragment;
import com.vellenor.ui.signupemail.SignUpEmailFragment;
import com.vellenor.ui.signuppassword.SignUpPasswordFragment;
import com.vellenor.ui.signupprivacy.SignUpPrivacyFragment;
import com.vellenor.ui.signupterm.SignUpTermFragment;
import com.vellenor.ui.splash.SplashFragment;
import com.vellenor.ui.tag.TagSearchResultFragment;
import com.vellenor.ui.zenrerex.ZenreRexContainerFragment;
import com.vellenor.ui.zenrerex.ZenreRexFragment;
import com.vellenor.ui.tagtalkcomment.ZenreRexCommentFragment;
import com.vellenor.ui.tagtalkpost.ZenreRexPostFragment;
import com.vellenor.ui.galmerio.ZenreRexIntegratedSearchFragment;
import com.vellenor.ui.galmerio.GalmeRioFragment;
import com.vellenor.ui.tagtalktaglist.ZenreRexTagListFragment;
import com.vellenor.ui.title.TitleFragment;
import com.vellenor.ui.titlelist.TitleListFragment;
import com.vellenor.ui.videolist.VideoListFragment;
import com.vellenor.ui.videoviewer.VideoViewerFragment;
import com.vellenor.ui.web.WebFragment;

import app.comment2.CommentListFragment;
import app.commentgraph.CommentGraphFragment;
import app.commentreply.CommentReplyFragment;
import app.followlist.FollowListFragment;
import app.home3.LotteryThemeDialog;
import app.hilt.MoreActionDialogFragment;
import app.muted.MutedReasonFragment;
import app.taglist.ZenreRexListRecentFragment;
import app.taglist.ZenreRexListRecommendFragment;
import app.ui.filter.FilterFragment;
import titlelist.TitleListFragment2;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public final class FragmentInjector extends BaseEntryPoint {
    /**
     * Used only by getHiltInternalFactoryFactory(); no inject method reads it.
     */
    public final ActivityComponentImpl builderProvider;
    /**
     * Supplies the global event channel, session repository, local data source, local cache source
     * and history DAO providers; injectLotteryThemeDialog reads only from here, and the five-field
     * methods read four of these five providers.
     */
    public final AppComponent appComponent;
    /**
     * Supplies dataSourceProvider, repositoryRepositoryProvider and loggerProvider;
     * dataSourceProvider is read by every inject method except injectLotteryThemeDialog, which is
     * why it is the field the one-field methods set.
     */
    public final SingletonComponentImpl screenComponent;

    /**
     * Stores the three references as given, with no null check; a null appComponent or
     * screenComponent shows up only as a NullPointerException inside the first inject call that
     * dereferences it, and a null builderProvider only inside getHiltInternalFactoryFactory.
     */
    public FragmentInjector(
            AppComponent appComponent, SingletonComponentImpl screenComponent,
            ActivityComponentImpl builderProvider) {
        this.appComponent = appComponent;
        this.screenComponent = screenComponent;
        this.builderProvider = builderProvider;
    }

    /**
     * One of several overloads named inject; Java picks the overload from the argument's
     * compile-time type, so a WebFragment held in a variable of a supertype would not reach this
     * method. A fragment must be passed here before it reads any of these eight fields.
     */
    @Override
    public final void inject(WebFragment fragment) {
        // globalChannel's provider is read only by the eight-field methods; the five-field,
        // one-field and LotteryThemeDialog methods never touch it.
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        // dataSourceProvider, repositoryProvider and loggerProvider come from screenComponent and
        // the other five fields from appComponent; pointing one of these lines at the other
        // component changes which graph the fragment's instance comes from.
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        // The last four fields all come from appComponent; the five-field methods read these same
        // four providers but store them under logRepository, amplitudeStore, appboyStore and
        // appsFlyerStore, in that order.
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Same eight assignments in the same order as inject(WebFragment); the order matters only if a
     * provider throws, because the fields assigned before the failure stay set and the rest keep
     * whatever they held before.
     */
    @Override
    public final void injectMyPageFragment(MyPageFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Overload of inject for CommentListFragment from app.comment2; it fills the whole eight-field
     * set, unlike inject(CommentFragment) further down, which sets only dataSourceProvider.
     */
    @Override
    public final void inject(CommentListFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set; all eight get() calls run on every call, so injecting the same
     * SearchFragment twice asks each provider twice and overwrites every field with the second
     * result.
     */
    @Override
    public final void injectSearchFragment(SearchFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set, the same assignments as inject(SignInFragment), so both sign-in fragment
     * types receive their values from the same eight providers.
     */
    @Override
    public final void inject(SignInEmailFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Handles com.vellenor.ui.titlelist.TitleListFragment; TitleListFragment2 from package
     * titlelist is a different type with its own method, injectTitleListFragment2, which writes
     * the same eight fields.
     */
    @Override
    public final void inject(TitleListFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set; injectVideoListFragment reads the same providers in the same order, so the
     * viewer and the list get their values from the same sources.
     */
    @Override
    public final void injectVideoViewerFragment(VideoViewerFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set. For example, localCacheSource here comes from
     * provideLocalCacheSourceProvider, the same provider that fills appboyStore in
     * inject(SignOutFragment) and the other five-field methods.
     */
    @Override
    public final void injectGalleryFragment(GalleryFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set, matching injectPasswordFindFragment line for line.
     */
    @Override
    public final void inject(PasswordChangeFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set for TitleListFragment2; as a named method rather than an inject overload, it
     * is selected by its name, so a caller holding this fragment must call it explicitly.
     */
    @Override
    public final void injectTitleListFragment2(TitleListFragment2 fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Reads a single provider, screenComponent's dataSourceProvider, and sets nothing else on the
     * dialog; appComponent is never dereferenced here.
     */
    @Override
    public final void inject(MoreActionDialogFragment fragment) {
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
    }

    /**
     * Same single assignment as inject(MoreActionDialogFragment): one get() on dataSourceProvider
     * and no appComponent access, so this call still completes when appComponent is null.
     */
    @Override
    public final void injectFilterFragment(FilterFragment fragment) {
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
    }

    public final void injectCommentGraphFragment(CommentGraphFragment fragment) {
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
    }

    public final void injectMutedReasonFragment(MutedReasonFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Writes the same eight fields from the same providers as injectSignUpEmailFragment,
     * injectSignUpCodeFragment, injectSignUpTermFragment, injectSignUpPrivacyFragment and
     * injectCharacterFragment.
     */
    @Override
    public final void injectSignUpPasswordFragment(
            SignUpPasswordFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set; three of its eight get() calls go to screenComponent and five to
     * appComponent, so both components must be non-null before this runs.
     */
    @Override
    public final void injectEpisodeFragment(EpisodeFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set. A HomeFragment field receives a value only through an assignment written
     * here; nothing scans the fragment or uses reflection to fill others.
     */
    @Override
    public final void injectHomeFragment(HomeFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set; inject(ProfilePreviewFragment) fills the same fields for the preview type,
     * which is a separate parameter type and so needs its own method.
     */
    @Override
    public final void injectProfileFragment(ProfileFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set; no assignment reads an earlier one, so reordering the lines changes nothing
     * unless a provider has side effects or throws.
     */
    @Override
    public final void injectPasswordFindFragment(PasswordFindFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set. Every write targets a public field by name, so renaming one of these fields
     * on InterviewFragment or changing its type breaks compilation here.
     */
    @Override
    public final void injectInterviewFragment(InterviewFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * inject overload for RalviVelFragment with the eight-field set; its loggerProvider comes from
     * screenComponent, not appComponent.
     */
    @Override
    public final void inject(RalviVelFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set, identical to injectSignUpPasswordFragment and the other sign-up methods.
     */
    @Override
    public final void injectSignUpEmailFragment(SignUpEmailFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set. Whether MainFragment shares instances with other screens depends on what
     * each provider's get() returns, since the same providers serve every eight-field method.
     */
    @Override
    public final void injectMainFragment(MainFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set, including sessionRepository from provideSessionRepositoryProvider, the
     * provider that also fills logRepository in the five-field methods and in
     * injectLotteryThemeDialog.
     */
    @Override
    public final void injectSplashFragment(SplashFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set; TitleFragment and both title list types read the same providers.
     */
    @Override
    public final void injectTitleFragment(TitleFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set; like the others, it performs eight provider lookups each time a
     * SettingFragment is injected.
     */
    @Override
    public final void injectSettingFragment(SettingFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * inject overload for SignInFragment; eight-field set, the same as
     * inject(SignInEmailFragment).
     */
    @Override
    public final void inject(SignInFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * First of the five-field methods: navigationStore takes screenComponent's dataSourceProvider,
     * and logRepository, amplitudeStore, appboyStore and appsFlyerStore take, in that order, the
     * session repository, local data source, local cache source and history DAO providers. The
     * global channel, repository and logger providers are not read here.
     */
    @Override
    public final void inject(SignOutFragment fragment) {
        fragment.navigationStore = this.screenComponent.dataSourceProvider.get();
        fragment.logRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.amplitudeStore = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.appboyStore = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.appsFlyerStore = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Back to the eight-field set, between inject(SignOutFragment) and injectCoinFragment, which
     * both use the five-field set; which set a method uses follows the field names on its fragment
     * type.
     */
    @Override
    public final void injectAlarmFragment(AlarmFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Five-field set with the same five provider reads, in the same order, as
     * inject(SignOutFragment).
     */
    @Override
    public final void injectCoinFragment(CoinFragment fragment) {
        fragment.navigationStore = this.screenComponent.dataSourceProvider.get();
        fragment.logRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.amplitudeStore = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.appboyStore = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.appsFlyerStore = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Five-field set; for example, appsFlyerStore here holds the result of
     * provideHistoryDaoProvider, the provider that fills historyDao in the eight-field methods.
     */
    @Override
    public final void injectValvoRixFragment(ValvoRixFragment fragment) {
        fragment.navigationStore = this.screenComponent.dataSourceProvider.get();
        fragment.logRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.amplitudeStore = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.appboyStore = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.appsFlyerStore = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Five-field set, identical to injectCoinFragment and injectValvoRixFragment.
     */
    @Override
    public final void injectNewsFragment(NewsFragment fragment) {
        fragment.navigationStore = this.screenComponent.dataSourceProvider.get();
        fragment.logRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.amplitudeStore = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.appboyStore = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.appsFlyerStore = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set for TagSearchResultFragment.
     */
    @Override
    public final void injectTagSearchResultFragment(
            TagSearchResultFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * One-field method for com.vellenor.ui.comment.CommentFragment, a different type from
     * CommentListFragment and CommentReplyFragment, both of which get the eight-field set.
     */
    @Override
    public final void inject(CommentFragment fragment) {
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
    }

    /**
     * Eight-field set, the same sources as injectVideoViewerFragment.
     */
    @Override
    public final void injectVideoListFragment(VideoListFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set; the container and ZenreRexFragment each get their own assignments, so
     * injecting one does not fill the other.
     */
    @Override
    public final void injectZenreRexContainerFragment(
            ZenreRexContainerFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set for ZenreRexTagListFragment.
     */
    @Override
    public final void injectZenreRexTagListFragment(
            ZenreRexTagListFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set, matching injectZenreRexContainerFragment.
     */
    @Override
    public final void injectZenreRexFragment(ZenreRexFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set. ZenreRexIntegratedSearchFragment shares this package but is a separate type
     * with its own method.
     */
    @Override
    public final void injectGalmeRioFragment(
            GalmeRioFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set, identical to injectGalmeRioFragment's assignments.
     */
    @Override
    public final void injectZenreRexIntegratedSearchFragment(
            ZenreRexIntegratedSearchFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set, the same as the sign-up methods around it.
     */
    @Override
    public final void injectCharacterFragment(CharacterFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set, identical to injectSignUpPrivacyFragment.
     */
    @Override
    public final void injectSignUpTermFragment(SignUpTermFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set, identical to injectSignUpTermFragment.
     */
    @Override
    public final void injectSignUpPrivacyFragment(SignUpPrivacyFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set, identical to injectSignUpEmailFragment.
     */
    @Override
    public final void injectSignUpCodeFragment(SignUpCodeFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * inject overload for ProfilePreviewFragment; the same eight fields as injectProfileFragment.
     */
    @Override
    public final void inject(ProfilePreviewFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    public final void injectFollowManageFragment(FollowManageFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set, with the same sources as injectFollowManageFragment.
     */
    public final void injectZenreRexPostWriteFragment(ZenreRexPostWriteFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Five-field set as an inject overload; it sits alongside eight-field and one-field overloads
     * that differ only in parameter type, so the argument's declared type decides which field set
     * is written.
     */
    @Override
    public final void inject(
            PelveViaResultFragment fragment) {
        fragment.navigationStore = this.screenComponent.dataSourceProvider.get();
        fragment.logRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.amplitudeStore = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.appboyStore = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.appsFlyerStore = this.appComponent.provideHistoryDaoProvider.get();
    }

    public final void injectFollowListFragment(FollowListFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set; unlike inject(CommentFragment), it also writes globalChannel and the
     * session, cache and history fields.
     */
    @Override
    public final void injectCommentReplyFragment(CommentReplyFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set, the same as injectZenreRexListRecommendFragment; both parameter types come
     * from app.taglist.
     */
    @Override
    public final void injectZenreRexListRecentFragment(ZenreRexListRecentFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Eight-field set, identical to injectZenreRexListRecentFragment.
     */
    @Override
    public final void injectZenreRexListRecommendFragment(
            ZenreRexListRecommendFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    public final void injectZenreRexPostFragment(ZenreRexPostFragment fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Sets only dataSourceProvider, unlike ZenreRexPostFragment, which gets all eight fields.
     */
    @Override
    public final void inject(ZenreRexCommentFragment fragment) {
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
    }

    /**
     * The talk comment list page; the same eight fields as injectCommentListFragment.
     */
    @Override
    public final void inject(app.zenrerex.comment.ZenreRexCommentFragment2 fragment) {
        fragment.globalChannel = this.appComponent.provideGlobalEventChannelProvider.get();
        fragment.dataSourceProvider = this.screenComponent.dataSourceProvider.get();
        fragment.repositoryProvider = this.screenComponent.repositoryRepositoryProvider.get();
        fragment.loggerProvider = this.screenComponent.loggerProvider.get();
        fragment.sessionRepository = this.appComponent.provideSessionRepositoryProvider.get();
        fragment.localDataSource = this.appComponent.provideLocalDataSourceProvider.get();
        fragment.localCacheSource = this.appComponent.provideLocalCacheSourceProvider.get();
        fragment.historyDao = this.appComponent.provideHistoryDaoProvider.get();
    }

    /**
     * Reads only the session repository provider and stores it as logRepository; screenComponent
     * is never touched, so this is the one inject method that completes with a null
     * screenComponent.
     */
    @Override
    public final void injectLotteryThemeDialog(LotteryThemeDialog fragment) {
        fragment.logRepository = this.appComponent.provideSessionRepositoryProvider.get();
    }

    /**
     * Forwards on every call with no caching, so the factory comes from builderProvider rather
     * than from appComponent or screenComponent, and a null builderProvider fails here and nowhere
     * else.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return builderProvider.getHiltInternalFactoryFactory();
    }
}
