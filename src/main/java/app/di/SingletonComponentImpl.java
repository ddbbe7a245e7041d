/*
 * A component that owns four lazily built bindings, plus factory methods for several view models
 * and a sign-in router. The constructor wraps one index-switching provider per binding with
 * ScopedProvider.scopedOf; each index picks which object that provider constructs. The static
 * factories and createSignInStore pull dependencies from the shared app component on every call.
 * activityComponentBuilder passes this instance down so activity components reach the same
 * providers.
 */
package app.di;

import android.content.Context;

import app.banner.mapping.BannerViewModel;
import app.bottomnav.BottomNavigationResources;
import app.bottomnav.BottomNavigationViewModel2;
import app.comment.viewmodel.CommentViewModel2;
import app.feed.model.PostTagViewModel;
import app.pelvozo.PostReportViewModel;
import app.pick.PickTitleViewModel;
import app.reader.ReaderViewModel;
import app.share.ShareViewModel;
import app.title.viewmodel.TitleViewModel2;

import sharing.SystemShareProvider;


import bundle.DeepLinkHandler;
import app.bundle.DeepLinkResolver;
import app.bundle.ScreenIdProvider;
import app.bundle.ScreenIdResolver;

import app.nav.ScreenViewModel;


import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import providers.InstanceProvider;






import app.di2.ScopedProvider;



import app.signin.FacebookSignIn;
import app.signin.GoogleSignIn;
import app.signin.KakaoSignIn;
import app.signin.NaverLoginProvider;
import app.signin.SignInProviderRouter;


import app.toolbar.ScreenItemMapper;
import app.toolbar.ToolbarScreenMapper;


import dagger.internal.Preconditions;


public final class SingletonComponentImpl extends BaseComponentActivity {
    public final AppComponent appComponent;

    /**
     * This field and the three below are assigned only in initialize, which the constructor calls.
     * They are null only while construction is still running.
     */
    public InstanceProvider<ActivityRetainedLifecycle> activityRetainedBuilderProvider;

    public InstanceProvider<DeepLinkHandler> dataSourceProvider;

    public InstanceProvider<ScreenIdProvider> repositoryRepositoryProvider;

    public InstanceProvider<ScreenItemMapper> loggerProvider;

    public final SingletonComponentImpl self = this;

    /**
     * One class serves all four bindings, and the index chooses the branch. The provider itself
     * keeps no instance: each get call constructs a new object.
     */
    public static final class SwitchingProvider<T> implements InstanceProvider<T> {
        public final AppComponent appComponent;

        /**
         * The index must match the T the provider is used as, because the cast in get is
         * unchecked. A mismatch surfaces as a ClassCastException where the caller uses the value,
         * not here.
         */
        public final int index;

        public SwitchingProvider(AppComponent appComponent, int index) {
            this.appComponent = appComponent;
            this.index = index;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            // For example, index 2 returns a new ScreenIdResolver, and index 3 returns a
            // ToolbarScreenMapper built from the app component's current commentUseCase value.
            switch (index) {
                case 0: // ActivityRetainedLifecycle
                    return (T) new RetainedLifecycleImpl();

                case 1: // DeepLinkHandler
                    // The global channel is read from the app component when get runs, not when
                    // the provider is created.
                    return (T) new DeepLinkResolver(appComponent.globalChannel.get());

                case 2: // ScreenIdProvider
                    return (T) new ScreenIdResolver();

                case 3: // ScreenItemMapper
                    return (T) new ToolbarScreenMapper(appComponent.commentUseCase.get());

                // Any index outside 0 to 3, such as 4, throws AssertionError carrying that index.
                // A new binding needs both a new case here and a matching field set in initialize.
                default: throw new AssertionError(index);
            }
        }
    }

    /**
     * initialize must finish before any provider field is read. For example,
     * getActivityRetainedLifecycle depends on it.
     */
    public SingletonComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;

        initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        this.activityRetainedBuilderProvider = ScopedProvider.scopedOf(new SwitchingProvider<>(appComponent, 0));
        this.dataSourceProvider = ScopedProvider.scopedOf(new SwitchingProvider<>(appComponent, 1));
        this.repositoryRepositoryProvider = ScopedProvider.scopedOf(new SwitchingProvider<>(appComponent, 2));
        this.loggerProvider = ScopedProvider.scopedOf(new SwitchingProvider<>(appComponent, 3));
    }

    /**
     * These static factories pull dependencies from the app component on each call and return a
     * new collaborator; none is cached here.
     */
    public static ReaderViewModel createReaderViewModel(SingletonComponentImpl component) {
        AppComponent appComponent = component.appComponent;
        return new ReaderViewModel(appComponent.imageLoader.get(), appComponent.commentUseCase.get());
    }

    public static PickTitleViewModel createPickTitleViewModel(SingletonComponentImpl component) {
        AppComponent appComponent = component.appComponent;
        return new PickTitleViewModel(appComponent.syncRepository.get(), appComponent.commentUseCase.get(),
                appComponent.imageLoader.get());
    }

    /**
     * Returns a ShareViewModel. Apart from the shared channel and app-component dependencies, it
     * gets a share provider created just for it.
     */
    public static ShareViewModel createAppDataSource(SingletonComponentImpl component) {
        AppComponent appComponent = component.appComponent;
        Context context = appComponent.contextModule.context;
        // Dagger's checkNotNull throws NullPointerException if the context module has no context,
        // before any dependency provider is asked for a value.
        Preconditions.checkNotNull(context);
        // A new SystemShareProvider is built for each share view model.
        SystemShareProvider shareProvider = new SystemShareProvider(context);
        // The channel is fetched before the other arguments; the remaining get calls then run left
        // to right, as Java evaluates arguments.
        ScreenViewModel globalChannel = appComponent.globalChannel.get();
        return new ShareViewModel(appComponent.syncRepository.get(), appComponent.commentUseCase.get(),
                appComponent.episodeUseCase.get(), appComponent.searchUseCase.get(), shareProvider, globalChannel);
    }

    public static BannerViewModel createBannerViewModel(SingletonComponentImpl component) {
        AppComponent appComponent = component.appComponent;
        return new BannerViewModel(appComponent.readerState.get(), appComponent.commentUseCase.get(),
                appComponent.localStorage.get());
    }

    public static CommentViewModel2 createCommentViewModel(SingletonComponentImpl component) {
        AppComponent appComponent = component.appComponent;
        return new CommentViewModel2(appComponent.localDataSource.get(), appComponent.imageLoader.get(),
                appComponent.localStorage.get());
    }

    public static TitleViewModel2 createTitleViewModel(SingletonComponentImpl component) {
        AppComponent appComponent = component.appComponent;
        return new TitleViewModel2(appComponent.syncService.get(), appComponent.analyticsTracker.get());
    }

    public static PostTagViewModel createPostTagViewModel(SingletonComponentImpl component) {
        AppComponent appComponent = component.appComponent;
        return new PostTagViewModel(appComponent.imageLoader.get(), appComponent.searchUseCase.get(),
                appComponent.chapterRepository.get(), appComponent.localStorage.get(),
                appComponent.analyticsTracker.get(), appComponent.readerUseCase.get());
    }

    public static BottomNavigationViewModel2 createBottomNavigationViewModel(SingletonComponentImpl component) {
        AppComponent appComponent = component.appComponent;
        Context context = appComponent.contextModule.context;
        // imageLoader.get() is called twice: once for the resources object and once as the last
        // argument. Whether both calls return the same object depends on that provider.
        return new BottomNavigationViewModel2(new BottomNavigationResources(context, appComponent.imageLoader.get()),
                appComponent.searchUseCase.get(), appComponent.syncRepository.get(), appComponent.imageLoader.get());
    }

    public static PostReportViewModel createPostReportViewModel(SingletonComponentImpl component) {
        AppComponent appComponent = component.appComponent;
        return new PostReportViewModel(appComponent.imageLoader.get(), appComponent.searchUseCase.get());
    }

    /**
     * Each call returns a new builder carrying this instance, so all activity components built
     * through it share these four providers.
     */
    @Override
    public final ActivityRetainedHolder activityComponentBuilder() {
        return new ActivityRetainedHolder(appComponent, self);
    }

    /**
     * Delegates to the index-0 provider on every call instead of keeping a copy in a field here.
     */
    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return activityRetainedBuilderProvider.get();
    }

    /**
     * An instance method that builds a new router and four new sign-in providers per call, calling
     * localStorage.get() four times. The router's constructor takes the providers by position, so
     * their order must match its parameters.
     */
    public final SignInProviderRouter createSignInStore() {
        return new SignInProviderRouter(
            new FacebookSignIn(appComponent.clock.get(), appComponent.localStorage.get()), 
            new NaverLoginProvider(appComponent.localStorage.get()), 
            new GoogleSignIn(appComponent.localStorage.get()), 
            new KakaoSignIn(appComponent.localStorage.get()));
    }
}
