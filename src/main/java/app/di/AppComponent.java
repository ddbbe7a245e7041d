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
import app.repository2.AgreementRepository;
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

import observer.AppLifecycleObserver;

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
    public final AppContextModule contextModule;
    public final UtilModule utilModule;
    public final LocalSourceModule localSourceModule;
    public final RemoteSourceModule remoteSourceModule;
    public final RemoteModule remoteModule;
    public final LocalModule localModule;
    public final DimenResources dimenResources;

    public InstanceProvider<ScreenViewModel> provideGlobalEventChannelProvider;
    public InstanceProvider<ScreenViewModel> globalChannel;
    /** The process lifecycle observer; the application and the push service share this one. */
    public InstanceProvider<AppLifecycleObserver> createGsonConverterFactory;
    public InstanceProvider<PreferenceStore> preferenceStore;
    public InstanceProvider<TokenStore> tokenStore;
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
    public InstanceProvider<AnalyticsTracker> analyticsTracker;
    public InstanceProvider<UserLocalSource> userLocalSource;
    public InstanceProvider<UserDataSource> userDataSource;
    public InstanceProvider<AppLogRepository> appLogRepository;
    public InstanceProvider<AgreementRepository> agreementRepository;
    /** The names the fragment and activity injectors read the base fields from. */
    public InstanceProvider<AppLogRepository> provideSessionRepositoryProvider;
    public InstanceProvider<AnalyticsTracker> provideLocalDataSourceProvider;
    public InstanceProvider<BrazeStore> provideLocalCacheSourceProvider;
    public InstanceProvider<AppsFlyerStore> provideHistoryDaoProvider;
    public InstanceProvider<AnalyticsTracker> cacheDao;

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

    private static <T> InstanceProvider<T> scoped(InstanceProvider<T> factory) {
        return ScopedProvider.scopedOf(factory);
    }

    private void initialize() {
        final Context context = contextModule.context;
        provideGlobalEventChannelProvider = scoped(() -> utilModule.provideGlobalEventChannel());
        globalChannel = provideGlobalEventChannelProvider;
        createGsonConverterFactory = scoped(() -> utilModule.provideAppLifecycleObserver());
        preferenceStore = scoped(() -> localSourceModule.providePreferenceStore(context));
        tokenStore = scoped(() -> localSourceModule.provideTokenStore(preferenceStore.get()));
        dataStore = scoped(() -> localSourceModule.provideDataStore(context));
        resourceProvider = scoped(() -> localSourceModule.provideResourceProvider(context));
        userEnvironmentSource = scoped(() -> localSourceModule.provideUserEnvironmentSource(context,
                preferenceStore.get(), resourceProvider.get()));
        baseUrl = scoped(() -> remoteModule.provideBaseUrl(context));
        gson = scoped(() -> remoteModule.provideGson());
        tokenApi = scoped(() -> remoteModule.provideTokenApi(baseUrl.get(), gson.get(), userEnvironmentSource.get()));
        tokenRefreshAuthenticator = scoped(() -> remoteModule.provideTokenRefreshAuthenticator(tokenApi.get(),
                globalChannel.get(), tokenStore.get(), userEnvironmentSource.get()));
        okHttpClient = scoped(() -> remoteModule.provideOkHttpClient(tokenStore.get(), dataStore.get(),
                userEnvironmentSource.get(), tokenRefreshAuthenticator.get()));
        retrofit = scoped(() -> remoteModule.provideRetrofit(baseUrl.get(), okHttpClient.get(), gson.get(),
                remoteModule.provideResponseCallAdapterFactory(globalChannel.get())));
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
        analyticsTracker = scoped(() -> localSourceModule.provideAnalyticsTracker(commentRepository.get()));
        userLocalSource = scoped(() -> localSourceModule.provideUserLocalSource(brazeStore.get(), analyticsTracker.get(),
                appsFlyerStore.get(), roomDatabase.get(), tokenStore.get()));
        userDataSource = scoped(() -> remoteSourceModule.provideUserDataSource(userEnvironmentSource.get(), tokenStore.get(),
                userApi.get(), fileApi.get()));
        appLogRepository = scoped(() -> localSourceModule.provideAppLogRepository(context, userEnvironmentSource.get(),
                userLocalSource.get()));
        agreementRepository = scoped(() -> localSourceModule.provideAgreementRepository(appPreferences.get(),
                userDataSource.get(), userLocalSource.get()));
        provideSessionRepositoryProvider = appLogRepository;
        provideLocalDataSourceProvider = analyticsTracker;
        provideLocalCacheSourceProvider = brazeStore;
        provideHistoryDaoProvider = appsFlyerStore;
        cacheDao = analyticsTracker;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new SingletonHolder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new AppComponentHolder(this);
    }

    /** Empty: the fragment getContext fix keeps its default. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }

    @Override
    public void inject(VellenorApplication application) {
        application.okHttpClient = okHttpClient.get();
        application.appLifecycleObserver = createGsonConverterFactory.get();
        application.logRepository = appLogRepository.get();
        application.settingRepository = agreementRepository.get();
    }
}
