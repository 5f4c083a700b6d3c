/*
 * Wires the HTTP stack for Hilt: one shared Gson, an interceptor that attaches the stored bearer
 * token, and three OkHttp clients (normal, short, long) that differ in timeouts and in whether
 * they authenticate. Each client feeds the Retrofit with the matching qualifier, and the normal
 * client also backs the Apollo GraphQL client. Every API interface provided at the bottom is
 * created from the normal Retrofit, so all of them share its auth header, logging rule and
 * 15-second call limit. All bindings are singletons, so each client is built once per process.
 */
package com.garmetix.di

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.network.okHttpClient
import com.garmetix.analytics.AnalyticsConfig
import com.garmetix.analytics.AnalyticsInterceptor
import com.garmetix.data.datastore.AuthStore
import com.garmetix.data.remote.api.BusDetailApi
import com.garmetix.data.remote.api.BusSignupApi
import com.garmetix.data.remote.api.CommentsApi
import com.garmetix.data.remote.api.EventApi
import com.garmetix.data.remote.api.FavCatsApi
import com.garmetix.data.remote.api.FollowingsApi
import com.garmetix.data.remote.api.HomeApi
import com.garmetix.data.remote.api.InboxApi
import com.garmetix.data.remote.api.LoginApi
import com.garmetix.data.remote.api.MainApi
import com.garmetix.data.remote.api.PostsLazyApi
import com.garmetix.data.remote.api.ProfileApi
import com.garmetix.data.remote.api.ReportApi
import com.garmetix.data.remote.api.ReserveApi
import com.garmetix.data.remote.api.buspanel.BusPanelCommentsApi
import com.garmetix.data.remote.api.buspanel.BusPanelDetailApi
import com.garmetix.data.remote.api.buspanel.BusPanelDocsApi
import com.garmetix.data.remote.api.buspanel.BusPanelFeaturesApi
import com.garmetix.data.remote.api.buspanel.BusPanelGalleryApi
import com.garmetix.data.remote.api.buspanel.BusPanelMainApi
import com.garmetix.data.remote.api.buspanel.BusPanelPartnersApi
import com.garmetix.data.remote.api.buspanel.BusPanelPostApi
import com.garmetix.data.remote.api.buspanel.BusPanelReserveApi
import com.garmetix.data.remote.api.buspanel.BusPanelServiceApi
import com.garmetix.data.remote.api.buspanel.BusPanelWorkTimeApi
import com.garmetix.ui.business.panel.stats.StatsApi
import com.garmetix.utils.serverUrl
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder().create()

    @Provides
    @Singleton
    fun provideHeaderInterceptor(authStore: AuthStore): Interceptor {
        // The token is read from AuthStore on every request, on whichever thread runs the call, so
        // a login or logout applies to the next request without rebuilding any client.
        return Interceptor { chain ->
            val token: String? = authStore.getToken()
            val request = chain.request().newBuilder().apply {
                // A null, empty or whitespace-only token sends no header at all; for example,
                // token abc yields Authorization: Bearer abc.
                if (!token.isNullOrBlank()) {
                    addHeader("Authorization", "Bearer $token")
                }
            }.build()
            chain.proceed(request)
        }
    }

    // -------------------- OkHttp Clients --------------------
    @Provides
    @Singleton
    @NormalOkHttpClient
    fun provideNormalOkHttpClient(
        headerInterceptor: Interceptor,
        analyticsInterceptor: AnalyticsInterceptor
    ): OkHttpClient {
        // The level is fixed when the client is built: AnalyticsConfig.isEnabled() is read only
        // once, so changing it later leaves this singleton's logging unchanged. Enabled means no
        // logging; otherwise full headers and bodies are logged.
        val logging = HttpLoggingInterceptor().apply {
            if (AnalyticsConfig.isEnabled()){
                level = HttpLoggingInterceptor.Level.NONE
            }else{
                level = HttpLoggingInterceptor.Level.BODY
            }
            // Keep the bearer token out of the logs
            redactHeader("Authorization")
        }

        // Interceptors run in the order they are added. The header interceptor runs first, so the
        // analytics and logging interceptors both see Authorization, which is why the logger
        // redacts it. callTimeout caps the whole call, including connect and body reads. A server
        // that sends data every 9 seconds passes the 10-second read limit but still fails at 15
        // seconds total.
        return OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(analyticsInterceptor)
            .addInterceptor(logging)
            .connectTimeout(10, TimeUnit.SECONDS) // Normal
            .readTimeout(10, TimeUnit.SECONDS) // کوتاه
            .callTimeout(15, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Unlike the other two clients, this one has no header interceptor, so its requests carry no
     * bearer token. It backs the short Retrofit for the update host.
     */
    @Provides
    @Singleton
    @ShortOkHttpClient
    fun provideShortOkHttpClient(
        analyticsInterceptor: AnalyticsInterceptor
    ): OkHttpClient {
        val logging = HttpLoggingInterceptor().apply {
            if (AnalyticsConfig.isEnabled()){
                level = HttpLoggingInterceptor.Level.NONE
            }else{
                level = HttpLoggingInterceptor.Level.BODY
            }
        }

        // Limits of 3 seconds to connect, 3 seconds per read and 5 seconds overall make a slow or
        // unreachable host fail fast. For example, a 2-second connect followed by two 2.5-second
        // read waits passes each per-step limit but hits the 5-second total.
        return OkHttpClient.Builder()
            .addInterceptor(analyticsInterceptor)
            .addInterceptor(logging)
            .connectTimeout(3, TimeUnit.SECONDS) // کوتاه
            .readTimeout(3, TimeUnit.SECONDS) // کوتاه
            .callTimeout(5, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Same header, analytics and logging chain as the normal client, but meant for slow transfers.
     */
    @Provides
    @Singleton
    @LongOkHttpClient
    fun provideLongOkHttpClient(
        headerInterceptor: Interceptor,
        analyticsInterceptor: AnalyticsInterceptor
    ): OkHttpClient {
        val logging = HttpLoggingInterceptor().apply {
            if (AnalyticsConfig.isEnabled()){
                level = HttpLoggingInterceptor.Level.NONE
            }else{
                level = HttpLoggingInterceptor.Level.BODY
            }
            // Keep the bearer token out of the logs
            redactHeader("Authorization")
        }
        // A read may wait up to 10 minutes between bytes, and the whole call may last 11 minutes.
        // A transfer still running at 11 minutes is cancelled even while data keeps flowing, and
        // connecting still fails after 10 seconds.
        return OkHttpClient.Builder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(analyticsInterceptor)
            .addInterceptor(logging)
            .connectTimeout(10, TimeUnit.SECONDS) //normal
            .readTimeout(10, TimeUnit.MINUTES)  // 👈 طولانی
            .callTimeout(11, TimeUnit.MINUTES)
            .build()
    }


    // -------------------- Apollo GraphQL --------------------
    @Provides
    @Singleton
    fun provideGraphql(@NormalOkHttpClient okHttpClient: OkHttpClient): ApolloClient {
        // GraphQL requests go through the normal client, so they get the bearer token, analytics,
        // logging and the 15-second call limit.
        return ApolloClient.Builder()
            .serverUrl(serverUrl("https://api.app.example/graphql"))
            .okHttpClient(okHttpClient)
            .build()
    }

    // -------------------- Retrofit --------------------
    @Provides
    @Singleton
    @NormalRetrofit
    fun provideNormalRetrofit(
        @NormalOkHttpClient okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit {
        // Retrofit requires the value passed to baseUrl to end with a slash; endpoint paths in the
        // API interfaces resolve relative to it.
        return Retrofit.Builder()
            .baseUrl(serverUrl("https://api.app.example/v1/"))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @Singleton
    @ShortRetrofit
    fun provideShortRetrofit(
        @ShortOkHttpClient okHttpClient: OkHttpClient,
        gson: Gson
    ): Retrofit {
        // Points at the update host rather than the API host and uses the unauthenticated short
        // client.
        return Retrofit.Builder()
            .baseUrl(serverUrl("https://updates.example/app/android/"))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @Singleton
    @LongRetrofit
    fun provideLongRetrofit(@LongOkHttpClient okHttpClient: OkHttpClient, gson: Gson): Retrofit {
        // Same base URL as the normal Retrofit; only the client differs, so an interface created
        // from this instance reaches the same endpoints under the long timeouts.
        return Retrofit.Builder()
            .baseUrl(serverUrl("https://api.app.example/v1/"))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    // -------------------- API Services --------------------
    // main
    @Provides
    @Singleton
    fun provideLoginApiService(
        @NormalRetrofit retrofit: Retrofit
    ): LoginApi = retrofit.create(LoginApi::class.java)

    @Provides
    @Singleton
    fun provideProfileApiService(
        @NormalRetrofit retrofit: Retrofit
    ): ProfileApi = retrofit.create(ProfileApi::class.java)

    @Provides
    @Singleton
    fun provideBusSignupApiService(
        @NormalRetrofit retrofit: Retrofit
    ): BusSignupApi = retrofit.create(BusSignupApi::class.java)

    // BusPanel
    @Provides  @Singleton
    fun providePanelDetailApiService(@NormalRetrofit retrofit: Retrofit):
    BusPanelDetailApi = retrofit.create(BusPanelDetailApi::class.java)

    /**
     * The panel services follow the same pattern: each one is a proxy over the normal client and
     * shares its auth header and timeouts.
     */
    @Provides  @Singleton
    fun providePanelPostApiService(@NormalRetrofit retrofit: Retrofit):
    BusPanelPostApi = retrofit.create(BusPanelPostApi::class.java)

    @Provides  @Singleton
    fun providePanelGalleryApiService(@NormalRetrofit retrofit: Retrofit):
    BusPanelGalleryApi = retrofit.create(BusPanelGalleryApi::class.java)

    @Provides  @Singleton
    fun providePanelWorkTimeApiService(@NormalRetrofit retrofit: Retrofit):
    BusPanelWorkTimeApi = retrofit.create(BusPanelWorkTimeApi::class.java)

    @Provides  @Singleton
    fun providePanelServicesApiService(@NormalRetrofit retrofit: Retrofit):
    BusPanelServiceApi = retrofit.create(BusPanelServiceApi::class.java)

    @Provides  @Singleton
    fun providePanelCommentsApiService(@NormalRetrofit retrofit: Retrofit):
    BusPanelCommentsApi = retrofit.create(BusPanelCommentsApi::class.java)

    @Provides  @Singleton
    fun providePanelPartnersApiService(@NormalRetrofit retrofit: Retrofit):
    BusPanelPartnersApi = retrofit.create(BusPanelPartnersApi::class.java)

    @Provides  @Singleton
    fun providePanelReserveApiService(@NormalRetrofit retrofit: Retrofit):
    BusPanelReserveApi = retrofit.create(BusPanelReserveApi::class.java)

    @Provides  @Singleton
    fun providePanelMainApiService(@NormalRetrofit retrofit: Retrofit):
    BusPanelMainApi = retrofit.create(BusPanelMainApi::class.java)

    // Home
    @Provides
    @Singleton
    fun provideHomeApiService(
        @NormalRetrofit retrofit: Retrofit
    ): HomeApi = retrofit.create(HomeApi::class.java)

    @Provides
    @Singleton
    fun provideBusDetailApiService(
        @NormalRetrofit retrofit: Retrofit
    ): BusDetailApi = retrofit.create(BusDetailApi::class.java)

    @Provides
    @Singleton
    fun provideCommentsApiService(
        @NormalRetrofit retrofit: Retrofit
    ): CommentsApi = retrofit.create(CommentsApi::class.java)

    @Provides
    @Singleton
    fun provideInboxApiService(
        @NormalRetrofit retrofit: Retrofit
    ): InboxApi = retrofit.create(InboxApi::class.java)

    @Provides
    @Singleton
    fun provideFollowingApiService(
        @NormalRetrofit retrofit: Retrofit
    ): FollowingsApi = retrofit.create(FollowingsApi::class.java)

    @Provides
    @Singleton
    fun provideFavCatsApiService(
        @NormalRetrofit retrofit: Retrofit
    ): FavCatsApi = retrofit.create(FavCatsApi::class.java)

    @Provides
    @Singleton
    fun provideMainApiService(
        @NormalRetrofit retrofit: Retrofit
    ): MainApi = retrofit.create(MainApi::class.java)

    // lazy posts
    @Provides
    @Singleton
    fun provideLazyPostsApiService(
        @NormalRetrofit retrofit: Retrofit
    ): PostsLazyApi = retrofit.create(PostsLazyApi::class.java)
    /**
     * Document calls also go through the normal client, so they are bound by its 15-second call
     * limit, not the long client's.
     */
    @Provides @Singleton
    fun provideBusPanelDocsApiService(
        @NormalRetrofit retrofit: Retrofit
    ): BusPanelDocsApi = retrofit.create(BusPanelDocsApi::class.java)

    @Provides
    @Singleton
    fun provideReportApiService(
        @NormalRetrofit retrofit: Retrofit
    ): ReportApi = retrofit.create(ReportApi::class.java)

    @Provides  @Singleton
    fun provideBusPanelFeaturesApiService(@NormalRetrofit retrofit: Retrofit): BusPanelFeaturesApi
    = retrofit.create(BusPanelFeaturesApi::class.java)

    @Provides
    @Singleton
    fun provideReserveApiService(
        @NormalRetrofit retrofit: Retrofit
    ): ReserveApi = retrofit.create(ReserveApi::class.java)

    @Provides @Singleton
    fun provideStatsApiService(
        @NormalRetrofit retrofit: Retrofit
    ): StatsApi = retrofit.create(StatsApi::class.java)

    /**
     * Last binding. A new API interface needs its own provider here, with the Retrofit qualifier
     * that matches its timeout and auth needs.
     */
    @Provides @Singleton
    fun provideEventApiService(
        @NormalRetrofit retrofit: Retrofit
    ): EventApi = retrofit.create(EventApi::class.java)
}
