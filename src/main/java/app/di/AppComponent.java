/*
 * Builds the application-wide object graph. The constructor stores the seven modules, then
 * initialize() gives each binding a lazy provider: a lambda that calls one module method with the
 * instances from the providers it depends on. Data runs from the application context through the
 * local stores (preferences, token store, environment source) into the network stack (token API,
 * refresh authenticator, OkHttp client, Retrofit), and from there into the API interfaces, the
 * comment and user data sources and the repositories. Many fields are second names for an earlier
 * field's provider object. Nothing is built until some caller invokes get(), for example inject()
 * or createDataStoreWrapper.
 */
package app.di;

import android.content.Context;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import java.util.Collections;
import java.util.Set;

import app.analytics4.AnalyticsTracker;
import app.analytics4.AppsFlyerStore;
import app.analytics4.BrazeStore;
import app.analytics4.DataStore;
import app.analytics4.PreferenceStore;
import app.analytics4.TokenStore;
import app.analytics4.UserEnvironmentSource;
import app.core.DimenResources;
import app.di2.ScopedProvider;
import app.nav.ScreenViewModel;
import app.network.auth.TokenRefreshAuthenticator;
import app.remote.CommentRemoteDataSource;
import app.repository.UserDataSource;
import app.repository2.AccountRepository;
import app.repository2.AgreementRepository;
import app.repository2.AutoplayRepository;
import app.repository2.CoinRepository;
import app.repository2.EmergencyRepository;
import app.repository2.EpisodeRepository;
import app.repository2.FeatureFlagReader;
import app.repository2.HomeRepository;
import app.repository2.InfoRepository;
import app.repository2.InterviewRepository;
import app.repository2.NewsRepository;
import app.repository2.PostTagSearchRepository;
import app.repository2.RalviVelRepository;
import app.repository2.SearchRepository;
import app.repository2.TitleRepository;
import app.repository2.UserRepository;
import app.repository2.ZenreRexRepository;
import app.repository2.AppLogRepository;
import app.repository2.CommentRepository;
import app.resources.ResourceProvider;
import app.settings.AppPreferences;
import app.settings.CommentLocalSource;
import app.settings.UserLocalSource;

import api.CommentApi;
import api.CommentCountApi;
import api.FileApi;
import api.TokenApi;
import api.UserApi;

import apputil.UtilModule;

import com.google.gson.Gson;
import com.vellenor.VellenorApplication;
import com.vellenor.data.local.VellenorRoomDatabase;

import datasource.LocalModule;
import datasource.LocalSourceModule;
import datasource.RemoteModule;
import datasource.RemoteSourceModule;

import hiltmodules.AppContextModule;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import observer.AppLifecycleObserver;

import network2.NetworkMonitor;

import okhttp3.OkHttpClient;

import providers.InstanceProvider;

import retrofit2.Retrofit;

/**
 * Application (singleton) component that BaseApplication builds from the seven modules. Every
 * binding is scoped: one instance per component, built on first get(). SingletonComponentImpl,
 * ActivityComponentImpl, FragmentInjector, ViewModelFactoryRegistry and the push service's
 * injector read its fields.
 */
public final class AppComponent extends BaseSignInHost {
    /**
     * The modules are kept in fields because the lambdas built in initialize() call their methods
     * only when a provider's get() runs, well after the constructor has returned.
     */
    public final AppContextModule contextModule;
    public final UtilModule utilModule;
    public final LocalSourceModule localSourceModule;
    public final RemoteSourceModule remoteSourceModule;
    public final RemoteModule remoteModule;
    public final LocalModule localModule;
    public final DimenResources dimenResources;

    /**
     * Two names for one provider: globalChannel is assigned this same object in initialize(), and
     * both the authenticator and the call adapter factory read the channel through that second
     * name.
     */
    public InstanceProvider<ScreenViewModel> provideGlobalEventChannelProvider;
    public InstanceProvider<ScreenViewModel> globalChannel;
    /** The process lifecycle observer; the application and the push service share this one. */
    public InstanceProvider<AppLifecycleObserver> createGsonConverterFactory;
    /**
     * Base bindings, each backed by its own provider created in initialize(). The lambdas read
     * other fields when get() runs, so a provider may refer to a field assigned later in that
     * method.
     */
    public InstanceProvider<PreferenceStore> preferenceStore;
    public InstanceProvider<TokenStore> userSession;
    public InstanceProvider<DataStore> dataStore;
    public InstanceProvider<ResourceProvider> resourceProvider;
    public InstanceProvider<UserEnvironmentSource> userEnvironmentSource;
    public InstanceProvider<String> baseUrl;
    public InstanceProvider<Gson> gson;
    public InstanceProvider<TokenApi> tokenApi;
    public InstanceProvider<TokenRefreshAuthenticator> tokenRefreshAuthenticator;
    public InstanceProvider<OkHttpClient> okHttpClient;
    public InstanceProvider<Retrofit> retrofit;
    public InstanceProvider<UserApi> userApi;
    public InstanceProvider<FileApi> fileApi;
    public InstanceProvider<CommentApi> commentApi;
    public InstanceProvider<CommentCountApi> commentCountApi;
    public InstanceProvider<VellenorRoomDatabase> roomDatabase;
    public InstanceProvider<BrazeStore> brazeStore;
    public InstanceProvider<AppsFlyerStore> appsFlyerStore;
    public InstanceProvider<AppPreferences> appPreferences;
    public InstanceProvider<CommentRemoteDataSource> commentRemoteDataSource;
    public InstanceProvider<CommentLocalSource> commentLocalSource;
    public InstanceProvider<CommentRepository> commentRepository;
    public InstanceProvider<AnalyticsTracker> amplitudeTracker;
    public InstanceProvider<UserLocalSource> userLocalSource;
    public InstanceProvider<UserDataSource> userDataSource;
    public InstanceProvider<AppLogRepository> appLogRepository;
    public InstanceProvider<AgreementRepository> agreementRepository;
    /** The view models' collaborators, under the names the view-model factories read them by. */
    public InstanceProvider<NetworkMonitor> analyticsTracker;
    /**
     * From tokenStore to localCacheSource each field is the very provider object of a base field
     * (tokenStore is userEnvironmentSource, settingsStore is dataStore, and so on). Calling get()
     * on either name goes through that one provider.
     */
    public InstanceProvider<UserEnvironmentSource> tokenStore;
    public InstanceProvider<ResourceProvider> localStorage;
    public InstanceProvider<CommentRepository> localDataSource;
    public InstanceProvider<AgreementRepository> syncService;
    public InstanceProvider<DataStore> settingsStore;
    public InstanceProvider<AppLogRepository> sessionRepository;
    public InstanceProvider<BrazeStore> localCacheSource;
    /**
     * From imageLoader to searchUseCase each field gets a new provider. Most of them build a
     * repository from API interfaces made from retrofit plus the Room database or local stores.
     */
    public InstanceProvider<UserRepository> imageLoader;
    public InstanceProvider<AccountRepository> betaUseCase;
    public InstanceProvider<CoinRepository> authUseCase;
    public InstanceProvider<RalviVelRepository> bannerUseCase;
    public InstanceProvider<PostTagSearchRepository> chapterRepository;
    public InstanceProvider<EpisodeRepository> commentUseCase;
    public InstanceProvider<HomeRepository> downloadUseCase;
    public InstanceProvider<EmergencyRepository> emergencyUseCase;
    public InstanceProvider<SearchRepository> genreUseCase;
    public InstanceProvider<AutoplayRepository> offlineUseCase;
    public InstanceProvider<NewsRepository> rankingUseCase;
    public InstanceProvider<InfoRepository> readerState;
    public InstanceProvider<FeatureFlagReader> readerUseCase;
    public InstanceProvider<TitleRepository> syncRepository;
    public InstanceProvider<InterviewRepository> episodeUseCase;
    public InstanceProvider<ZenreRexRepository> searchUseCase;
    /** Unscoped: each sign-in client gets its own disposables. */
    public InstanceProvider<CompositeDisposable> clock;
    /** The names the fragment and activity injectors read the base fields from. */
    public InstanceProvider<AppLogRepository> provideSessionRepositoryProvider;
    /**
     * provideLocalDataSourceProvider and cacheDao both point at amplitudeTracker, and
     * provideLocalCacheSourceProvider shares brazeStore with localCacheSource. None of these five
     * names adds a provider of its own.
     */
    public InstanceProvider<AnalyticsTracker> provideLocalDataSourceProvider;
    public InstanceProvider<BrazeStore> provideLocalCacheSourceProvider;
    public InstanceProvider<AppsFlyerStore> provideHistoryDaoProvider;
    public InstanceProvider<AnalyticsTracker> cacheDao;

    /**
     * The fields must be set before initialize() runs, because it reads contextModule.context at
     * once and every lambda it builds reads the module fields later.
     */
    public AppComponent(AppContextModule contextModule, UtilModule utilModule, LocalSourceModule localSourceModule,
            RemoteSourceModule remoteSourceModule, RemoteModule remoteModule, LocalModule localModule,
            DimenResources dimenResources) {
        this.contextModule = contextModule;
        this.utilModule = utilModule;
        this.localSourceModule = localSourceModule;
        this.remoteSourceModule = remoteSourceModule;
        this.remoteModule = remoteModule;
        this.localModule = localModule;
        this.dimenResources = dimenResources;
        initialize();
    }

    /**
     * Every provider built by a module call is wrapped here; the aliases and clock are not.
     */
    private static <T> InstanceProvider<T> scoped(InstanceProvider<T> factory) {
        return ScopedProvider.scopedOf(factory);
    }

    /**
     * Order matters only for plain assignments such as globalChannel =
     * provideGlobalEventChannelProvider, which copy the field's current value. Each of them must
     * come after its target is set, or the alias would hold null. The lambdas read fields only
     * when invoked, so their order is free.
     */
    private void initialize() {
        // Read once here and captured by every lambda, so the context stays fixed for the
        // component's life.
        final Context context = contextModule.context;
        provideGlobalEventChannelProvider = scoped(() -> utilModule.provideGlobalEventChannel());
        globalChannel = provideGlobalEventChannelProvider;
        createGsonConverterFactory = scoped(() -> utilModule.provideAppLifecycleObserver());
        preferenceStore = scoped(() -> localSourceModule.providePreferenceStore(context));
        userSession = scoped(() -> localSourceModule.provideTokenStore(preferenceStore.get()));
        dataStore = scoped(() -> localSourceModule.provideDataStore(context));
        resourceProvider = scoped(() -> localSourceModule.provideResourceProvider(context));
        userEnvironmentSource = scoped(() -> localSourceModule.provideUserEnvironmentSource(context,
                preferenceStore.get(), resourceProvider.get()));
        baseUrl = scoped(() -> remoteModule.provideBaseUrl(context));
        gson = scoped(() -> remoteModule.provideGson());
        // The token API is built from baseUrl, gson and the environment source, not from retrofit.
        // That keeps the chain from looping: okHttpClient needs the authenticator, and the
        // authenticator needs this API.
        tokenApi = scoped(() -> remoteModule.provideTokenApi(baseUrl.get(), gson.get(), userEnvironmentSource.get()));
        tokenRefreshAuthenticator = scoped(() -> remoteModule.provideTokenRefreshAuthenticator(tokenApi.get(),
                globalChannel.get(), userSession.get(), userEnvironmentSource.get()));
        okHttpClient = scoped(() -> remoteModule.provideOkHttpClient(userSession.get(), dataStore.get(),
                userEnvironmentSource.get(), tokenRefreshAuthenticator.get()));
        // The call adapter factory is made inside the lambda from the shared channel, so no field
        // holds it. A get() here pulls okHttpClient and, through it, the authenticator, token API,
        // token store, data store and environment source.
        retrofit = scoped(() -> remoteModule.provideRetrofit(baseUrl.get(), okHttpClient.get(), gson.get(),
                remoteModule.provideResponseCallAdapterFactory(globalChannel.get())));
        // All four API interfaces come from the instance the one retrofit provider yields.
        userApi = scoped(() -> remoteModule.provideUserApi(retrofit.get()));
        fileApi = scoped(() -> remoteModule.provideFileApi(retrofit.get()));
        commentApi = scoped(() -> remoteModule.provideCommentApi(retrofit.get()));
        commentCountApi = scoped(() -> remoteModule.provideCommentCountApi(retrofit.get()));
        roomDatabase = scoped(() -> localModule.provideRoomDatabase(context));
        brazeStore = scoped(() -> localSourceModule.provideBrazeStore(context));
        appsFlyerStore = scoped(() -> localSourceModule.provideAppsFlyerStore(context));
        appPreferences = scoped(() -> localSourceModule.provideAppPreferences(preferenceStore.get(), brazeStore.get()));
        commentRemoteDataSource = scoped(() -> remoteSourceModule.provideCommentRemoteDataSource(commentCountApi.get(),
                commentApi.get()));
        commentLocalSource = scoped(() -> localSourceModule.provideCommentLocalSource(roomDatabase.get()));
        commentRepository = scoped(() -> localSourceModule.provideCommentRepository(commentRemoteDataSource.get(),
                commentLocalSource.get(), preferenceStore.get()));
        // Worked trace: amplitudeTracker.get() needs commentRepository. That needs
        // commentRemoteDataSource (commentCountApi and commentApi, so retrofit and the whole
        // client chain), commentLocalSource (the Room database) and preferenceStore.
        amplitudeTracker = scoped(() -> localSourceModule.provideAnalyticsTracker(commentRepository.get()));
        // userLocalSource draws in amplitudeTracker, so appLogRepository, agreementRepository,
        // imageLoader, betaUseCase and rankingUseCase also pull the network and comment chain when
        // first built.
        userLocalSource = scoped(() -> localSourceModule.provideUserLocalSource(brazeStore.get(), amplitudeTracker.get(),
                appsFlyerStore.get(), roomDatabase.get(), userSession.get()));
        userDataSource = scoped(() -> remoteSourceModule.provideUserDataSource(userEnvironmentSource.get(), userSession.get(),
                userApi.get(), fileApi.get()));
        appLogRepository = scoped(() -> localSourceModule.provideAppLogRepository(context, userEnvironmentSource.get(),
                userLocalSource.get()));
        agreementRepository = scoped(() -> localSourceModule.provideAgreementRepository(appPreferences.get(),
                userDataSource.get(), userLocalSource.get()));
        // The NetworkMonitor binding needs only the context.
        analyticsTracker = scoped(() -> localSourceModule.provideNetworkMonitor(context));
        // localDataSource hands out through commentRepository's provider and syncService through
        // agreementRepository's. View models reading these names and the application's
        // settingRepository therefore draw on the same providers.
        tokenStore = userEnvironmentSource;
        localStorage = resourceProvider;
        localDataSource = commentRepository;
        syncService = agreementRepository;
        settingsStore = dataStore;
        sessionRepository = appLogRepository;
        localCacheSource = brazeStore;
        imageLoader = scoped(() -> localSourceModule.provideUserRepository(userDataSource.get(), userLocalSource.get()));
        // The account API is made inside this lambda rather than held in a field, so no other
        // binding of this component is given it.
        betaUseCase = scoped(() -> localSourceModule.provideAccountRepository(remoteModule.provideAccountApi(retrofit.get()),
                userEnvironmentSource.get(), userDataSource.get(), userLocalSource.get(), userSession.get(), dataStore.get()));
        authUseCase = scoped(() -> localSourceModule.provideCoinRepository(remoteModule.provideCoinApi(retrofit.get())));
        // bannerUseCase and chapterRepository each combine two APIs from retrofit with the Room
        // database.
        bannerUseCase = scoped(() -> localSourceModule.provideRalviVelRepository(
                remoteModule.provideRalviVelCountApi(retrofit.get()), remoteModule.provideRalviVelApi(retrofit.get()), roomDatabase.get()));
        chapterRepository = scoped(() -> localSourceModule.providePostTagSearchRepository(
                remoteModule.providePostTagApi(retrofit.get()), remoteModule.provideGalmeRioApi(retrofit.get()), roomDatabase.get()));
        commentUseCase = scoped(() -> localSourceModule.provideEpisodeRepository(remoteModule.provideEpisodeApi(retrofit.get()),
                roomDatabase.get()));
        downloadUseCase = scoped(() -> localSourceModule.provideHomeRepository(remoteModule.provideHomeApi(retrofit.get()),
                roomDatabase.get()));
        emergencyUseCase = scoped(() -> localSourceModule.provideEmergencyRepository(remoteModule.provideEmergencyApi(retrofit.get())));
        genreUseCase = scoped(() -> localSourceModule.provideSearchRepository(remoteModule.provideSearchApi(retrofit.get()),
                roomDatabase.get()));
        // offlineUseCase reads only preferenceStore, with no API.
        offlineUseCase = scoped(() -> localSourceModule.provideAutoplayRepository(preferenceStore.get()));
        rankingUseCase = scoped(() -> localSourceModule.provideNewsRepository(remoteModule.provideNewsApi(retrofit.get()),
                remoteModule.provideNewsFilterApi(retrofit.get()), userLocalSource.get()));
        readerState = scoped(() -> localSourceModule.provideInfoRepository(remoteModule.provideMainApi(retrofit.get()),
                roomDatabase.get()));
        readerUseCase = scoped(() -> localSourceModule.provideFeatureFlagReader());
        syncRepository = scoped(() -> localSourceModule.provideTitleRepository(remoteModule.provideTitleApi(retrofit.get()),
                remoteModule.providePickTitleApi(retrofit.get()), roomDatabase.get(), preferenceStore.get()));
        episodeUseCase = scoped(() -> localSourceModule.provideInterviewRepository(remoteModule.provideInterviewApi(retrofit.get()),
                remoteModule.provideInterviewLikeApi(retrofit.get()), roomDatabase.get()));
        searchUseCase = scoped(() -> localSourceModule.provideZenreRexRepository(remoteModule.providePostTagApi2(retrofit.get()),
                remoteModule.providePostApi(retrofit.get()), userEnvironmentSource.get(), preferenceStore.get()));
        // A constructor reference rather than a wrapped provider, so every get() returns a new
        // CompositeDisposable.
        clock = CompositeDisposable::new;
        // These last aliases also copy existing providers, so they must stay after
        // appLogRepository, amplitudeTracker, brazeStore and appsFlyerStore are assigned.
        provideSessionRepositoryProvider = appLogRepository;
        provideLocalDataSourceProvider = amplitudeTracker;
        provideLocalCacheSourceProvider = brazeStore;
        provideHistoryDaoProvider = appsFlyerStore;
        cacheDao = amplitudeTracker;
    }

    /** The settings store each view model gets as its subscription once it is built. */
    public static DataStore createDataStoreWrapper(AppComponent component) {
        // settingsStore is the dataStore provider, so this returns the same DataStore the OkHttp
        // client was built with.
        return component.settingsStore.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Each call makes a new SingletonHolder over this component.
        return new SingletonHolder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        // Each call makes a new AppComponentHolder over this component.
        return new AppComponentHolder(this);
    }

    /** Empty: the fragment getContext fix keeps its default. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public void inject(VellenorApplication application) {
        // Worked trace: this first get() builds the client chain (token store from preferences,
        // data store, environment source, token API, authenticator). The three lines after it
        // reuse those instances where their chains overlap; for example, agreementRepository's
        // userDataSource reuses the environment source and token store.
        application.okHttpClient = okHttpClient.get();
        application.appLifecycleObserver = createGsonConverterFactory.get();
        application.logRepository = appLogRepository.get();
        application.settingRepository = agreementRepository.get();
    }
}
