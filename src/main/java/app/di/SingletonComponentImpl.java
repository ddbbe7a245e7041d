package app.di;

import android.content.Context;

import banner.BannerDelegate;

import bundle.DeepLinkHandler;
import app.bundle.DeepLinkResolver;
import app.bundle.ScreenIdProvider;
import app.bundle.ScreenIdResolver;

import app.nav.ScreenViewModel;

import comment.CommentDelegate;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import providers.InstanceProvider;

import app.feed.model.ZenreRexDelegate;


import pick.PickTitleDelegate;

import posttag.PostTagDelegate;

import report.PostReportDelegate;

import app.di2.ScopedProvider;

import share.ShareMessenger;
import share.SystemShareProvider;

import sharing.ShareDelegate;

import app.signin.FacebookSignIn;
import app.signin.GoogleSignIn;
import app.signin.KakaoSignIn;
import app.signin.NaverLoginProvider;
import app.signin.SignInProviderRouter;

import title.TitleDelegate;

import app.toolbar.ScreenItemMapper;
import app.toolbar.ToolbarScreenMapper;

import usecase.CommentUseCase;
import usecase.EpisodeUseCase;
import usecase.TagTalkUseCase;
import usecase.TitleUseCase;

import dagger.internal.Preconditions;

import app.comment.viewmodel.ReaderDelegate;

/**
 * Singleton-level component. All four provider fields are set by initialize() in the constructor,
 * so they are non-null once construction returns.
 */
public final class SingletonComponentImpl extends BaseComponentActivity {
    public final AppComponent appComponent;

    public InstanceProvider<ActivityRetainedLifecycle> activityRetainedBuilderProvider;

    public InstanceProvider<DeepLinkHandler> dataSourceProvider;

    public InstanceProvider<ScreenIdProvider> repositoryProvider;

    public InstanceProvider<ScreenItemMapper> loggerProvider;

    public final SingletonComponentImpl self = this;

    /**
     * One class serves several types: index picks what get() builds. The cast to T is unchecked,
     * so an index that does not match the field's type fails with ClassCastException where the
     * value is used, not here.
     */
    public static final class SwitchingProvider<T> implements InstanceProvider<T> {
        public final AppComponent appComponent;

        public final int index;

        public SwitchingProvider(AppComponent appComponent, int index) {
            this.appComponent = appComponent;
            this.index = index;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            // Each call builds a new object; cases 1 and 3 also read app component providers at
            // that moment, so those must be ready before the first get().
            switch (index) {
                case 0: // ActivityRetainedLifecycle
                    return (T) new RetainedLifecycleImpl();

                case 1: // DeepLinkHandler
                    return (T) new DeepLinkResolver(appComponent.globalChannel.get());

                case 2: // ScreenIdProvider
                    return (T) new ScreenIdResolver();

                case 3: // ScreenItemMapper
                    return (T) new ToolbarScreenMapper(appComponent.commentUseCase.get());

                // Only indexes 0 to 3 are valid; any other fails on the first get(), not at
                // construction.
                default: throw new AssertionError(index);
            }
        }
    }

    public SingletonComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;

        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // Each index must match the case in SwitchingProvider.get for this field's type.
        this.activityRetainedBuilderProvider = ScopedProvider.scopedOf(new SwitchingProvider<>(appComponent, 0));
        this.dataSourceProvider = ScopedProvider.scopedOf(new SwitchingProvider<>(appComponent, 1));
        this.repositoryProvider = ScopedProvider.scopedOf(new SwitchingProvider<>(appComponent, 2));
        this.loggerProvider = ScopedProvider.scopedOf(new SwitchingProvider<>(appComponent, 3));
    }

    /**
     * These static factories pull dependencies from the app component on each call and return a
     * new delegate; none is cached here.
     */
    public static ReaderDelegate createReaderDelegate(SingletonComponentImpl component) {
        AppComponent appComponent = component.appComponent;
        return new ReaderDelegate(appComponent.readerSettings.get(), appComponent.accountRepository.get(),
                appComponent.localStorage.get(), appComponent.commentUseCase.get(), appComponent.globalChannel.get());
    }

    public static PickTitleDelegate createPickTitleDelegate(SingletonComponentImpl component) {
        AppComponent appComponent = component.appComponent;
        return new PickTitleDelegate(appComponent.pickRepository.get(), appComponent.commentUseCase.get(),
                appComponent.localStorage.get());
    }

    public static ShareDelegate createShareDelegate(SingletonComponentImpl component) {
        AppComponent appComponent = component.appComponent;
        TitleUseCase titleUseCase = appComponent.titleUseCase.get();
        CommentUseCase commentUseCase = appComponent.commentUseCase.get();
        TagTalkUseCase zenreRexUseCase = appComponent.zenreRexUseCase.get();
        EpisodeUseCase episodeUseCase = appComponent.episodeUseCase.get();
        // The context is read as a field, not through a provider, and is checked before
        // SystemShareProvider receives it.
        Context context = appComponent.contextModule.context;
        Preconditions.checkNotNull(context);
        // A new SystemShareProvider and ShareMessenger are built for each delegate.
        SystemShareProvider shareProvider = new SystemShareProvider(context);
        ShareMessenger shareMessenger = new ShareMessenger(shareProvider);
        ScreenViewModel globalChannel = appComponent.globalChannel.get();
        return new ShareDelegate(titleUseCase, commentUseCase, zenreRexUseCase, episodeUseCase, shareMessenger,
                globalChannel);
    }

    public static BannerDelegate createBannerDelegate(SingletonComponentImpl component) {
        AppComponent appComponent = component.appComponent;
        return new BannerDelegate(appComponent.accountRepository.get(), appComponent.commentUseCase.get());
    }

    public static CommentDelegate createCommentDelegate(SingletonComponentImpl component) {
        AppComponent appComponent = component.appComponent;
        return new CommentDelegate(appComponent.accountRepository.get(), appComponent.titleRepository.get(),
                appComponent.titleUseCase.get(), appComponent.commentUseCase.get(), appComponent.localStorage.get());
    }

    public static TitleDelegate createTitleDelegate(SingletonComponentImpl component) {
        AppComponent appComponent = component.appComponent;
        return new TitleDelegate(appComponent.accountRepository.get(), appComponent.titleRepository.get(),
                appComponent.titleUseCase.get(), appComponent.episodeUseCase.get(),
                appComponent.lotteryRepository.get(), appComponent.analyticsTracker.get());
    }

    public static PostTagDelegate createPostTagDelegate(SingletonComponentImpl component) {
        AppComponent appComponent = component.appComponent;
        return new PostTagDelegate(appComponent.titleRepository.get(), appComponent.zenreRexRepository.get());
    }

    public static ZenreRexDelegate createZenreRexDelegate(SingletonComponentImpl component) {
        AppComponent appComponent = component.appComponent;
        return new ZenreRexDelegate(appComponent.accountRepository.get(), appComponent.episodeUseCase.get(),
                appComponent.postRepository.get(), appComponent.localStorage.get(),
                appComponent.zenreRexRepository.get(), appComponent.reportRepository.get());
    }

    public static PostReportDelegate createPostReportDelegate(SingletonComponentImpl component) {
        AppComponent appComponent = component.appComponent;
        return new PostReportDelegate(appComponent.episodeUseCase.get(), appComponent.postRepository.get(),
                appComponent.accountRepository.get(), appComponent.localStorage.get(),
                appComponent.reportRepository.get());
    }

    @Override
    public final ActivityRetainedHolder activityComponentBuilder() {
        // A new holder per call; it shares this component itself.
        return new ActivityRetainedHolder(appComponent, self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Goes through the index 0 provider set up in initialize().
        return activityRetainedBuilderProvider.get();
    }

    public final SignInProviderRouter createSignInProviderRouter() {
        // localStorage.get() is called once per sign-in provider, four times per router; only
        // FacebookSignIn also takes the clock.
        return new SignInProviderRouter(
            new FacebookSignIn(appComponent.clock.get(), appComponent.localStorage.get()), 
            new NaverLoginProvider(appComponent.localStorage.get()), 
            new GoogleSignIn(appComponent.localStorage.get()), 
            new KakaoSignIn(appComponent.localStorage.get()));
    }
}
