package datasource

import android.content.Context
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

    fun providePreferenceStore(context: Context): PreferenceStore {
        val sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        return SharedPreferencesStore(sharedPreferences, sharedPreferences.edit())
    }

    fun provideTokenStore(preferenceStore: PreferenceStore): TokenStore = PreferenceTokenStore(preferenceStore)

    fun provideDataStore(context: Context): DataStore =
        DataStoreImpl(PreferenceDataStoreFactory.create { context.preferencesDataStoreFile(DATA_STORE_NAME) })

    fun provideResourceProvider(context: Context): ResourceProvider = ContextResourceProvider(context)

    fun provideUserEnvironmentSource(
        context: Context,
        preferenceStore: PreferenceStore,
        resourceProvider: ResourceProvider
    ): UserEnvironmentSource = DeviceRepositoryImpl(context, preferenceStore, resourceProvider)

    fun provideBrazeStore(context: Context): BrazeStore = BrazeStoreImpl(context)

    fun provideAppsFlyerStore(context: Context): AppsFlyerStore = AppsFlyerStoreImpl(context)

    fun provideAppPreferences(preferenceStore: PreferenceStore, brazeStore: BrazeStore): AppPreferences =
        UserPreferences(preferenceStore, brazeStore)

    fun provideCommentLocalSource(roomDatabase: VellenorRoomDatabase): CommentLocalSource =
        CommentLocalSourceImpl(roomDatabase)

    fun provideCommentRepository(
        commentRemoteDataSource: CommentRemoteDataSource,
        commentLocalSource: CommentLocalSource,
        preferenceStore: PreferenceStore
    ): CommentRepository = CommentRepositoryImpl(commentRemoteDataSource, commentLocalSource, preferenceStore)

    fun provideAnalyticsTracker(commentRepository: CommentRepository): AnalyticsTracker =
        AmplitudeStore(commentRepository)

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

    fun provideAppLogRepository(
        context: Context,
        userEnvironmentSource: UserEnvironmentSource,
        userLocalSource: UserLocalSource
    ): AppLogRepository = AppLogRepositoryImpl(
        AppLogDataSource(context, userEnvironmentSource, userLocalSource, CompositeDisposable()),
        FirebaseLogDataSource(context, userLocalSource, CompositeDisposable()),
        CrashlyticsLogDataSource()
    )

    companion object {
        const val PREFERENCES_NAME = "vellenor_preferences"
        const val DATA_STORE_NAME = "VELLENOR_datastore_prefs"
    }
}
