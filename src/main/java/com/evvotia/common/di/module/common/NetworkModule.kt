package com.evvotia.common.di.module.common

import android.content.Context

import com.evvotia.common.MTicketingApplication
import com.evvotia.common.BuildConfig
import com.evvotia.common.data.Config
import com.evvotia.common.data.DebugConfig
import com.evvotia.common.data.IConfig
import com.evvotia.common.data.services.api.ApiService
import com.evvotia.common.data.storage.UfsServerSwitcher
import com.evvotia.common.model.common.ApiProvider
import com.evvotia.common.model.common.ApiRequestHandler
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.common.model.data.storage.prefs.UfsUuidStorage
import com.evvotia.common.model.repository.AdditionalDataRepository
import com.evvotia.common.utils.NetworkHelper

import java.util.concurrent.TimeUnit

import dagger.Module
import dagger.Provides

import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

@Module
class NetworkModule {

    @Provides
    fun provideApiProvider(config: IConfig, client: OkHttpClient.Builder): ApiProvider =
        ApiProvider(config, client)

    @Provides
    fun provideApi18Service(
        apiProvider: ApiProvider,
        networkHelper: NetworkHelper,
        apiRequestHandler: ApiRequestHandler,
        config: IConfig,
        additionalDataRepository: AdditionalDataRepository,
        lastAuthorizedStorage: LastAuthorizedStorage,
        uuidStorage: UfsUuidStorage
    ) = ApiService(apiProvider, networkHelper, apiRequestHandler, config, additionalDataRepository, lastAuthorizedStorage, uuidStorage)

    @Provides
    fun provideUfsServerSwitcher(application: MTicketingApplication) =
        UfsServerSwitcher(application)

    @Provides
    fun provideOkHttpCache(
        context: Context
    ): Cache {
        // 10 * 1024 * 1024 = 10,485,760 bytes. Cache takes a Long size, hence toLong.
        val cacheSize = 10 * 1024 * 1024 // 10 MiB
        return Cache(context.cacheDir, cacheSize.toLong())
    }

    /**
     * Unscoped, so every injection builds a new builder with its own dispatcher and thread pool.
     */
    @Provides
    fun provideOkHttpClient(cache: Cache): OkHttpClient.Builder {
        val okHttpClient = OkHttpClient.Builder()
        // With at most one request running, asynchronous calls from this client run one at a time
        // in queue order. Synchronous calls do not use this limit.
        okHttpClient.dispatcher(Dispatcher().apply { maxRequests = 1 })
        okHttpClient.connectTimeout(4, TimeUnit.MINUTES)
        okHttpClient.readTimeout(4, TimeUnit.MINUTES)
        okHttpClient.writeTimeout(4, TimeUnit.MINUTES)
        return okHttpClient
    }

    /**
     * Values are read from the switcher when Config is built. Being unscoped, each injection sees
     * the switcher's current server. With the system info screen on, its server and terminal
     * switches call the config setters, so DebugConfig, whose setters do not throw, is used.
     */
    @Provides
    fun provideConfig(uss: UfsServerSwitcher): IConfig = if (BuildConfig.SHOW_SYS_INFO) DebugConfig(
        uss.currentTerminal, uss.currentSwaggerUrl, uss.currentSwaggerApiNextUrl, uss.useProxy
    ) else Config(
        terminal = uss.currentTerminal,
        swaggerUrl = uss.currentSwaggerUrl,
        swaggerApiNextUrl = uss.currentSwaggerApiNextUrl,
        useProxy = uss.useProxy
    )
}
