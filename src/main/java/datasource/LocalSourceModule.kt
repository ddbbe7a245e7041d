/*
 * Constructs the on-device stores and the repositories that combine them with the API clients.
 * Each function builds new objects on every call, so sharing one instance is up to the caller. The
 * functions form a chain: the preference store feeds the token store, the user environment source
 * and several repositories, and the Room database feeds the local sources.
 * provideCommentRepository must run before provideAnalyticsTracker, which must run before
 * provideUserLocalSource, whose result the agreement, log, user, account and news repositories
 * need.
 */
package datasource

import android.content.Context
import api.AccountApi
import api.CoinApi
import api.EmergencyApi
import api.EpisodeApi
import api.GalmeRioApi
import api.HomeApi
import api.InterviewApi
import api.InterviewLikeApi
import api.MainApi
import api.NewsApi
import api.NewsFilterApi
import api.PickTitleApi
import api.PostApi
import api.PostTagApi
import api.PostTagApi2
import api.RalviVelApi
import api.RalviVelCountApi
import api.SearchApi
import api.TitleApi
import app.remote.ZenreRexRemoteDataSourceImpl
import app.repository.AccountDataSourceImpl
import app.repository.CoinDataSourceImpl
import app.repository.TitleDataSourceImpl
import app.repository2.AccountRepository
import app.repository2.AccountRepositoryImpl
import app.repository2.AutoplayRepository
import app.repository2.CoinRepository
import app.repository2.CoinRepositoryImpl
import app.repository2.EmergencyRepository
import app.repository2.EpisodeRepository
import app.repository2.FeatureFlagReader
import app.repository2.HomeRepository
import app.repository2.InfoRepository
import app.repository2.InterviewRepository
import app.repository2.NewsRepository
import app.repository2.PostTagSearchRepository
import app.repository2.RalviVelRepository
import app.repository2.RemoteConfigFlagReader
import app.repository2.SearchRepository
import app.repository2.TitleRepository
import app.repository2.TitleRepositoryImpl
import app.repository2.UserRepository
import app.repository2.UserRepositoryImpl
import app.repository2.VideoAutoplayRepositoryImpl
import app.repository2.ZenreRexRepository
import app.repository2.ZenreRexRepositoryImpl
import app.settings.EpisodeLocalSourceImpl
import app.settings.HomeDataSourceImpl
import app.settings.IntegratedSearchHistoryDataSourceImpl
import app.settings.InterviewDataSourceImpl
import app.settings.LatestInfoLocalDataSourceImpl
import app.settings.PostTagSearchHistoryDataSourceImpl
import app.settings.RalviVelTotalCountDataSourceImpl
import app.settings.SearchDataSourceImpl
import app.settings.TimeStoreImpl
import app.settings.TitleLocalSourceImpl
import network2.ConnectivityNetworkMonitor
import network2.NetworkMonitor
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.analytics3.AppLogDataSource
import app.analytics3.CrashlyticsLogDataSource
import app.analytics3.FirebaseLogDataSource
import app.analytics4.AmplitudeStore
import app.analytics4.AnalyticsTracker
import app.analytics4.AppsFlyerStore
import app.analytics4.AppsFlyerStoreImpl
import app.analytics4.BrazeStore
import app.analytics4.BrazeStoreImpl
import app.analytics4.DataStore
import app.analytics4.DataStoreImpl
import app.analytics4.DeviceRepositoryImpl
import app.analytics4.PreferenceStore
import app.analytics4.PreferenceTokenStore
import app.analytics4.SharedPreferencesStore
import app.analytics4.TokenStore
import app.analytics4.UserEnvironmentSource
import app.remote.CommentRemoteDataSource
import app.repository.UserDataSource
import app.repository2.AgreementRepository
import app.repository2.AgreementRepositoryImpl
import app.repository2.AppLogRepository
import app.repository2.AppLogRepositoryImpl
import app.repository2.CommentRepository
import app.repository2.CommentRepositoryImpl
import app.resources.ContextResourceProvider
import app.resources.ResourceProvider
import app.settings.AppPreferences
import app.settings.CommentLocalSource
import app.settings.CommentLocalSourceImpl
import app.settings.UserLocalDataSourceImpl
import app.settings.UserLocalSource
import app.settings.UserPreferences
import com.vellenor.data.local.VellenorRoomDatabase
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Module of the on-device sources the application component needs: the preference and token
 * stores, the DataStore, the device source, the SDK stores, the Room-backed local sources and the
 * repositories built on them. The DataStore file is the one app.datastore.DataStoreHolder names.
 */
class LocalSourceModule {

    /**
     * getSharedPreferences opens the file named PREFERENCES_NAME, private to this app. The store
     * receives that object together with one Editor created here.
     */
    fun providePreferenceStore(context: Context): PreferenceStore {
        val sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        return SharedPreferencesStore(sharedPreferences, sharedPreferences.edit())
    }

    /**
     * Tokens go through the preference store, so they are kept in the same shared-preferences file
     * as the other values.
     */
    fun provideTokenStore(preferenceStore: PreferenceStore): TokenStore = PreferenceTokenStore(preferenceStore)

    /**
     * preferencesDataStoreFile places DATA_STORE_NAME under the app's files directory. DataStore
     * allows only one active instance per file in a process, so a second call would produce a
     * second instance on the same file; the result has to be shared instead of rebuilt.
     */
    fun provideDataStore(context: Context): DataStore =
        DataStoreImpl(PreferenceDataStoreFactory.create { context.preferencesDataStoreFile(DATA_STORE_NAME) })

    fun provideResourceProvider(context: Context): ResourceProvider = ContextResourceProvider(context)

    /**
     * Returned as a UserEnvironmentSource, which the log and account repositories and
     * ZenreRexRemoteDataSourceImpl all take.
     */
    fun provideUserEnvironmentSource(
        context: Context,
        preferenceStore: PreferenceStore,
        resourceProvider: ResourceProvider
    ): UserEnvironmentSource = DeviceRepositoryImpl(context, preferenceStore, resourceProvider)

    fun provideBrazeStore(context: Context): BrazeStore = BrazeStoreImpl(context)

    fun provideAppsFlyerStore(context: Context): AppsFlyerStore = AppsFlyerStoreImpl(context)

    /**
     * UserPreferences combines the shared preference store with the Braze store.
     */
    fun provideAppPreferences(preferenceStore: PreferenceStore, brazeStore: BrazeStore): AppPreferences =
        UserPreferences(preferenceStore, brazeStore)

    /**
     * Reads and writes comments through the Room database passed in.
     */
    fun provideCommentLocalSource(roomDatabase: VellenorRoomDatabase): CommentLocalSource =
        CommentLocalSourceImpl(roomDatabase)

    /**
     * Joins the remote comment source with the Room-backed source and the preference store.
     * provideAnalyticsTracker needs this result.
     */
    fun provideCommentRepository(
        commentRemoteDataSource: CommentRemoteDataSource,
        commentLocalSource: CommentLocalSource,
        preferenceStore: PreferenceStore
    ): CommentRepository = CommentRepositoryImpl(commentRemoteDataSource, commentLocalSource, preferenceStore)

    /**
     * AmplitudeStore is returned as the AnalyticsTracker and takes the comment repository as its
     * only argument.
     */
    fun provideAnalyticsTracker(commentRepository: CommentRepository): AnalyticsTracker =
        AmplitudeStore(commentRepository)

    /**
     * Each UserLocalDataSourceImpl gets a new CompositeDisposable of its own, so its subscriptions
     * are grouped apart from those of every other source.
     */
    fun provideUserLocalSource(
        brazeStore: BrazeStore,
        analyticsTracker: AnalyticsTracker,
        appsFlyerStore: AppsFlyerStore,
        roomDatabase: VellenorRoomDatabase,
        tokenStore: TokenStore
    ): UserLocalSource =
        UserLocalDataSourceImpl(brazeStore, CompositeDisposable(), analyticsTracker, appsFlyerStore, roomDatabase, tokenStore)

    fun provideAgreementRepository(
        appPreferences: AppPreferences,
        userDataSource: UserDataSource,
        userLocalSource: UserLocalSource
    ): AgreementRepository = AgreementRepositoryImpl(appPreferences, userDataSource, userLocalSource)

    /**
     * Combines three log sinks. AppLogDataSource and FirebaseLogDataSource each get their own
     * CompositeDisposable, while CrashlyticsLogDataSource takes no arguments.
     */
    fun provideAppLogRepository(
        context: Context,
        userEnvironmentSource: UserEnvironmentSource,
        userLocalSource: UserLocalSource
    ): AppLogRepository = AppLogRepositoryImpl(
        AppLogDataSource(context, userEnvironmentSource, userLocalSource, CompositeDisposable()),
        FirebaseLogDataSource(context, userLocalSource, CompositeDisposable()),
        CrashlyticsLogDataSource()
    )

    fun provideNetworkMonitor(context: Context): NetworkMonitor = ConnectivityNetworkMonitor(context)

    fun provideUserRepository(userDataSource: UserDataSource, userLocalSource: UserLocalSource): UserRepository =
        UserRepositoryImpl(userDataSource, userLocalSource)

    /**
     * AccountDataSourceImpl is built inline from the API and the environment source. The account
     * repository is the only one in this module that is given the DataStore.
     */
    fun provideAccountRepository(
        accountApi: AccountApi,
        userEnvironmentSource: UserEnvironmentSource,
        userDataSource: UserDataSource,
        userLocalSource: UserLocalSource,
        tokenStore: TokenStore,
        dataStore: DataStore
    ): AccountRepository = AccountRepositoryImpl(
        AccountDataSourceImpl(accountApi, userEnvironmentSource), userDataSource, userLocalSource, tokenStore, dataStore
    )

    /**
     * The coin data source is built inline, and the repository has no local source.
     */
    fun provideCoinRepository(coinApi: CoinApi): CoinRepository = CoinRepositoryImpl(CoinDataSourceImpl(coinApi))

    /**
     * Two classes share the simple name RalviVelRepositoryImpl, so both are written with their
     * packages. The app.repository2 class wraps the app.repository class, which calls the two
     * APIs, and also takes a Room-backed total-count source.
     */
    fun provideRalviVelRepository(
        ralviVelCountApi: RalviVelCountApi,
        ralviVelApi: RalviVelApi,
        roomDatabase: VellenorRoomDatabase
    ): RalviVelRepository = app.repository2.RalviVelRepositoryImpl(
        app.repository.RalviVelRepositoryImpl(ralviVelCountApi, ralviVelApi), RalviVelTotalCountDataSourceImpl(roomDatabase)
    )

    /**
     * The post tag history and the integrated search history are both Room-backed and read the
     * same database.
     */
    fun providePostTagSearchRepository(
        postTagApi: PostTagApi,
        galmeRioApi: GalmeRioApi,
        roomDatabase: VellenorRoomDatabase
    ): PostTagSearchRepository = app.repository2.PostTagRepositoryImpl(
        app.repository.PostTagRepositoryImpl(postTagApi, galmeRioApi),
        PostTagSearchHistoryDataSourceImpl(roomDatabase),
        IntegratedSearchHistoryDataSourceImpl(roomDatabase)
    )

    /**
     * The app.repository2 wrapper combines the API-backed implementation with the Room-backed
     * episode source.
     */
    fun provideEpisodeRepository(episodeApi: EpisodeApi, roomDatabase: VellenorRoomDatabase): EpisodeRepository =
        app.repository2.EpisodeRepositoryImpl(app.repository.EpisodeRepositoryImpl(episodeApi), EpisodeLocalSourceImpl(roomDatabase))

    /**
     * app.repository2.MainRepositoryImpl is returned as the HomeRepository and owns a new
     * CompositeDisposable.
     */
    fun provideHomeRepository(homeApi: HomeApi, roomDatabase: VellenorRoomDatabase): HomeRepository =
        app.repository2.MainRepositoryImpl(
            app.repository.MainRepositoryImpl(homeApi), HomeDataSourceImpl(roomDatabase), CompositeDisposable()
        )

    /**
     * This wrapper has no local source; it takes only the API-backed implementation.
     */
    fun provideEmergencyRepository(emergencyApi: EmergencyApi): EmergencyRepository =
        app.repository2.EmergencyRepositoryImpl(app.repository.EmergencyRepositoryImpl(emergencyApi))

    fun provideSearchRepository(searchApi: SearchApi, roomDatabase: VellenorRoomDatabase): SearchRepository =
        app.repository2.SearchRepositoryImpl(app.repository.SearchRepositoryImpl(searchApi), SearchDataSourceImpl(roomDatabase))

    fun provideAutoplayRepository(preferenceStore: PreferenceStore): AutoplayRepository =
        VideoAutoplayRepositoryImpl(preferenceStore)

    /**
     * The news wrapper takes the user local source in place of a Room-backed source.
     */
    fun provideNewsRepository(newsApi: NewsApi, newsFilterApi: NewsFilterApi, userLocalSource: UserLocalSource): NewsRepository =
        app.repository2.NewsRepositoryImpl(app.repository.NewsRepositoryImpl(newsApi, newsFilterApi), userLocalSource)

    fun provideInfoRepository(mainApi: MainApi, roomDatabase: VellenorRoomDatabase): InfoRepository =
        app.repository2.InfoRepositoryImpl(app.repository.InfoRepositoryImpl(mainApi), LatestInfoLocalDataSourceImpl(roomDatabase))

    fun provideInterviewRepository(
        interviewApi: InterviewApi,
        interviewLikeApi: InterviewLikeApi,
        roomDatabase: VellenorRoomDatabase
    ): InterviewRepository = app.repository2.InterviewRepositoryImpl(
        app.repository.InterviewRepositoryImpl(interviewApi, interviewLikeApi), InterviewDataSourceImpl(roomDatabase)
    )

    fun provideFeatureFlagReader(): FeatureFlagReader = RemoteConfigFlagReader()

    /**
     * TitleRepositoryImpl needs no package prefix because only one class of that name is imported.
     * The preference store is passed straight through to the repository.
     */
    fun provideTitleRepository(
        titleApi: TitleApi,
        pickTitleApi: PickTitleApi,
        roomDatabase: VellenorRoomDatabase,
        preferenceStore: PreferenceStore
    ): TitleRepository = TitleRepositoryImpl(TitleDataSourceImpl(titleApi, pickTitleApi), TitleLocalSourceImpl(roomDatabase), preferenceStore)

    /**
     * TimeStoreImpl is built on the shared preference store, so its value sits in the same file as
     * the other preferences.
     */
    fun provideZenreRexRepository(
        postTagApi2: PostTagApi2,
        postApi: PostApi,
        userEnvironmentSource: UserEnvironmentSource,
        preferenceStore: PreferenceStore
    ): ZenreRexRepository = ZenreRexRepositoryImpl(
        ZenreRexRemoteDataSourceImpl(postTagApi2, postApi, userEnvironmentSource), TimeStoreImpl(preferenceStore)
    )

    companion object {
        // Changing either name opens a different, empty file, so values stored under the old name
        // are no longer read.
        const val PREFERENCES_NAME = "vellenor_preferences"
        const val DATA_STORE_NAME = "VELLENOR_datastore_prefs"
    }
}
