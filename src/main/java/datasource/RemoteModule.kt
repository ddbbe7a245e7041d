/*
 * Assembles the app's network stack from provider functions that take each other's results, so
 * callers must run them in dependency order. provideBaseUrl and provideGson feed provideTokenApi,
 * and its TokenApi feeds provideTokenRefreshAuthenticator. That authenticator and three header
 * interceptors make the main OkHttpClient, and that client, Gson and ResponseCallAdapterFactory
 * make the Retrofit from which each Api is created. The module keeps no fields. The same
 * ScreenViewModel goes to both the authenticator and the call-adapter factory, and the same
 * UserEnvironmentSource goes to both clients, so refresh calls and ordinary calls carry the same
 * device headers.
 */
package datasource

import api.AccountApi
import api.CoinApi
import api.CommentApi
import api.CommentCountApi
import api.EmergencyApi
import api.EpisodeApi
import api.FileApi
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
import api.UserApi
import api.TokenApi
import app.analytics4.DataStore
import app.analytics4.TokenStore
import app.analytics4.UserEnvironmentSource
import app.gson.GsonHolder
import app.nav.ScreenViewModel
import app.network.adapter.ResponseCallAdapterFactory
import app.network.auth.TokenRefreshAuthenticator
import app.progress.ProgressPolicy
import app.remote.NoOpNetworkErrorPolicy
import app.remote2.ConverterFactory
import app.remote2.RequestAdapterFactory
import android.content.Context
import com.google.gson.Gson
import com.vellenor.R
import interceptor.AuthHeaderInterceptor
import interceptor.DateHeaderInterceptor
import interceptor.DeviceHeaderInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the HTTP client, Retrofit and every Api of the app's backend.
 *
 * The base URL is a setting: the string resource api_base_url, which the system property
 * vellenor.api.baseUrl overrides when it is set.
 */
class RemoteModule {

    /**
     * The property wins whenever it is non-null, and the resource is read only otherwise.
     * Retrofit's baseUrl rejects a URL whose path has segments but no trailing slash, so a value
     * with a path must end in one.
     */
    fun provideBaseUrl(context: Context): String =
        System.getProperty(BASE_URL_PROPERTY) ?: context.getString(R.string.api_base_url)

    /**
     * Returns the GsonHolder instance rather than building a new Gson, so both Retrofit builders
     * given it parse with the same adapters.
     */
    fun provideGson(): Gson = GsonHolder.gson

    /**
     * The refresh call goes through a client of its own, without the authenticator, so a failed
     * refresh is never refreshed again.
     */
    fun provideTokenApi(baseUrl: String, gson: Gson, deviceDataStore: UserEnvironmentSource): TokenApi =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder().addInterceptor(DeviceHeaderInterceptor(deviceDataStore)).build())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(TokenApi::class.java)

    /**
     * Must receive the TokenApi from provideTokenApi. One created from provideRetrofit's Retrofit
     * would send refresh calls through the very client this authenticator is attached to.
     */
    fun provideTokenRefreshAuthenticator(
        tokenApi: TokenApi,
        globalChannel: ScreenViewModel,
        tokenStore: TokenStore,
        deviceDataStore: UserEnvironmentSource
    ): TokenRefreshAuthenticator = TokenRefreshAuthenticator(tokenApi, globalChannel, tokenStore, deviceDataStore)

    /**
     * Application interceptors run in the order added for each call: device headers, then the auth
     * header, then the date header. On a 401 response OkHttp asks the authenticator for a new
     * request. That retry is made below these interceptors, so the request the authenticator
     * returns is sent without passing through them again.
     */
    fun provideOkHttpClient(
        tokenStore: TokenStore,
        dataStore: DataStore,
        deviceDataStore: UserEnvironmentSource,
        authenticator: TokenRefreshAuthenticator
    ): OkHttpClient =
        OkHttpClient.Builder()
            .addInterceptor(DeviceHeaderInterceptor(deviceDataStore))
            .addInterceptor(AuthHeaderInterceptor(tokenStore))
            .addInterceptor(DateHeaderInterceptor(dataStore))
            .authenticator(authenticator)
            .build()

    /**
     * The outer factory gets the plain RxJava3 adapter plus request and converter factories that
     * share the same ScreenViewModel. The anonymous ProgressPolicy overrides nothing, so its
     * default members apply.
     */
    fun provideResponseCallAdapterFactory(globalChannel: ScreenViewModel): ResponseCallAdapterFactory =
        ResponseCallAdapterFactory(
            globalChannel,
            RxJava3CallAdapterFactory.create(),
            RequestAdapterFactory(globalChannel, NoOpNetworkErrorPolicy()),
            ConverterFactory(globalChannel, object : ProgressPolicy {})
        )

    /**
     * Retrofit consults this factory before its built-in adapters for each Api method's return
     * type, and bodies go through the Gson converter.
     */
    fun provideRetrofit(
        baseUrl: String,
        client: OkHttpClient,
        gson: Gson,
        callAdapterFactory: ResponseCallAdapterFactory
    ): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(callAdapterFactory)
            .build()

    /**
     * Each Api below comes from the Retrofit passed in and so shares its client, headers and token
     * refresh. Retrofit checks a method's annotations on that method's first call, not at create.
     */
    fun provideAccountApi(retrofit: Retrofit): AccountApi = retrofit.create(AccountApi::class.java)

    fun provideCoinApi(retrofit: Retrofit): CoinApi = retrofit.create(CoinApi::class.java)

    fun provideCommentApi(retrofit: Retrofit): CommentApi = retrofit.create(CommentApi::class.java)

    fun provideCommentCountApi(retrofit: Retrofit): CommentCountApi = retrofit.create(CommentCountApi::class.java)

    fun provideEmergencyApi(retrofit: Retrofit): EmergencyApi = retrofit.create(EmergencyApi::class.java)

    fun provideEpisodeApi(retrofit: Retrofit): EpisodeApi = retrofit.create(EpisodeApi::class.java)

    fun provideFileApi(retrofit: Retrofit): FileApi = retrofit.create(FileApi::class.java)

    fun provideGalmeRioApi(retrofit: Retrofit): GalmeRioApi = retrofit.create(GalmeRioApi::class.java)

    fun provideHomeApi(retrofit: Retrofit): HomeApi = retrofit.create(HomeApi::class.java)

    fun provideInterviewApi(retrofit: Retrofit): InterviewApi = retrofit.create(InterviewApi::class.java)

    fun provideInterviewLikeApi(retrofit: Retrofit): InterviewLikeApi = retrofit.create(InterviewLikeApi::class.java)

    fun provideMainApi(retrofit: Retrofit): MainApi = retrofit.create(MainApi::class.java)

    fun provideNewsApi(retrofit: Retrofit): NewsApi = retrofit.create(NewsApi::class.java)

    fun provideNewsFilterApi(retrofit: Retrofit): NewsFilterApi = retrofit.create(NewsFilterApi::class.java)

    fun providePickTitleApi(retrofit: Retrofit): PickTitleApi = retrofit.create(PickTitleApi::class.java)

    fun providePostApi(retrofit: Retrofit): PostApi = retrofit.create(PostApi::class.java)

    fun providePostTagApi(retrofit: Retrofit): PostTagApi = retrofit.create(PostTagApi::class.java)

    fun providePostTagApi2(retrofit: Retrofit): PostTagApi2 = retrofit.create(PostTagApi2::class.java)

    fun provideRalviVelApi(retrofit: Retrofit): RalviVelApi = retrofit.create(RalviVelApi::class.java)

    fun provideRalviVelCountApi(retrofit: Retrofit): RalviVelCountApi = retrofit.create(RalviVelCountApi::class.java)

    fun provideSearchApi(retrofit: Retrofit): SearchApi = retrofit.create(SearchApi::class.java)

    fun provideTitleApi(retrofit: Retrofit): TitleApi = retrofit.create(TitleApi::class.java)

    fun provideUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)

    companion object {
        // Must be set before provideBaseUrl runs; a later change does not reach a Retrofit already
        // built.
        const val BASE_URL_PROPERTY = "vellenor.api.baseUrl"
    }
}
