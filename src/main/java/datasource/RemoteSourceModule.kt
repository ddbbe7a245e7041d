/*
 * Turns Apis and the token and environment stores into data source implementations. Each function
 * builds a new instance on every call, so any sharing is up to the caller.
 */
package datasource

import api.CommentApi
import api.CommentCountApi
import api.FileApi
import api.UserApi
import app.analytics4.TokenStore
import app.analytics4.UserEnvironmentSource
import app.remote.CommentRemoteDataSource
import app.remote.CommentRemoteDataSourceImpl
import app.repository.UserDataSource
import app.repository.UserDataSourceImpl

/**
 * Module of the backend data sources the application component needs, built on the Apis of
 * RemoteModule.
 */
class RemoteSourceModule {

    /**
     * The implementation takes FileApi as well as UserApi, in this constructor order.
     */
    fun provideUserDataSource(
        userEnvironmentSource: UserEnvironmentSource,
        tokenStore: TokenStore,
        userApi: UserApi,
        fileApi: FileApi
    ): UserDataSource = UserDataSourceImpl(userEnvironmentSource, tokenStore, userApi, fileApi)

    fun provideCommentRemoteDataSource(commentCountApi: CommentCountApi, commentApi: CommentApi): CommentRemoteDataSource =
        CommentRemoteDataSourceImpl(commentCountApi, commentApi)
}
