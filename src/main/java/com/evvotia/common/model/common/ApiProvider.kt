/*
 * The Retrofit instance is built on first use and reused; after clearCache the next call rebuilds
 * it from the current config URL and a new client.
 */
package com.evvotia.common.model.common

import com.evvotia.common.data.IConfig
import com.evvotia.common.di.module.common.GsonModule
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds the Retrofit interfaces on the server URL of the config. Each interface is created once
 * and kept until clearCache; plain-text bodies (the init-payment form) are read as they are.
 */
class ApiProvider(private val config: IConfig, private val builder: OkHttpClient.Builder) {

    private val apis = HashMap<Class<*>, Any>()

    private var retrofit: Retrofit? = null

    /**
     * Only reached under provideApi's lock, so the null check and assignment never race. A missing
     * trailing slash is added because Retrofit's baseUrl rejects a path not ending in /, and
     * Scalars goes before Gson because Retrofit asks converters in order, so String bodies never
     * reach Gson.
     */
    private fun getRetrofit(): Retrofit = retrofit ?: Retrofit.Builder()
        .baseUrl(config.getSwaggerUrl().let { if (it.endsWith("/")) it else "$it/" })
        .client(builder.build())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(GsonModule().provideGson()))
        .build()
        .also { retrofit = it }

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> provideApi(api: Class<T>, testCaseId: String?): T =
        apis.getOrPut(api) { getRetrofit().create(api) as Any } as T

    @Synchronized
    fun clearCache() {
        apis.clear()
        retrofit = null
    }
}
