/*
 * Builds the networking chain. UfsServerSwitcher supplies the current terminal, URLs and proxy
 * flag, which become an IConfig, and an OkHttp builder carries the dispatcher and timeouts.
 * ApiProvider and ApiService are assembled from these plus the helpers and storages. Nothing is
 * scoped, so each IConfig request creates a new switcher and Config, and ApiProvider and
 * ApiService each receive their own Config, read at injection time.
 */
package com.evvotia.mticketing.di.module.common

import android.content.Context

import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.data.Config
import com.evvotia.mticketing.data.IConfig
import com.evvotia.mticketing.data.services.api.ApiService
import com.evvotia.mticketing.data.storage.UfsServerSwitcher
import com.evvotia.mticketing.model.common.ApiProvider
import com.evvotia.mticketing.model.common.ApiRequestHandler
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage
import com.evvotia.mticketing.model.data.storage.prefs.UfsUuidStorage
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.utils.NetworkHelper

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import dagger.Module
import dagger.Provides

import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

@Module
class NetworkModule {

    @Provides
    fun provideApiProvider(config: IConfig,
                           client: OkHttpClient.Builder): ApiProvider {
        return ApiProvider(config, client)
    }

    @Provides
    fun provideUfsServerSwitcher(application: MTicketingApplication): UfsServerSwitcher {
        return UfsServerSwitcher(application)
    }

    @Provides
    fun provideConfig(uss: UfsServerSwitcher): IConfig = Config(uss.currentTerminal, uss.currentSwaggerUrl,
            uss.currentSwaggerApiNextUrl, uss.useProxy)

    @Provides
    fun provideOkHttpCache(context: Context): Cache {
        val cacheDir = context.cacheDir
        // 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB), computed as an Int and then widened to
        // Long for the Cache constructor.
        return Cache(cacheDir, (10 * 1024 * 1024).toLong())
    }

    @Provides
    fun provideOkHttpClient(cache: Cache): OkHttpClient.Builder {
        val okHttpClient = OkHttpClient.Builder()
        // With a fixed pool of one thread, asynchronous calls through this client run one after
        // another. Calls made with execute() run on the caller's thread instead.
        val executor = Executors.newFixedThreadPool(1 /*max*/)
        okHttpClient.dispatcher(Dispatcher(executor))
        // Connect, read and write each get 4 minutes before OkHttp gives up on the call.
        okHttpClient.connectTimeout(4, TimeUnit.MINUTES)
        okHttpClient.readTimeout(4, TimeUnit.MINUTES)
        okHttpClient.writeTimeout(4, TimeUnit.MINUTES)
        // Returns the builder rather than a built client, and ApiProvider receives it in that
        // form.
        return okHttpClient
    }

    @Provides
    fun provideApi18Service(apiProvider: ApiProvider,
                            networkHelper: NetworkHelper,
                            apiRequestHandler: ApiRequestHandler,
                            config: IConfig,
                            additionalDataRepository: AdditionalDataRepository,
                            lastAuthorizedStorage: LastAuthorizedStorage,
                            uuidStorage: UfsUuidStorage): ApiService {
        return ApiService(apiProvider, networkHelper, apiRequestHandler, config, additionalDataRepository, lastAuthorizedStorage,
                uuidStorage)
    }
}
