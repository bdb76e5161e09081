/*
 * Supplies one Gson that reads and writes Joda DateTime and LocalDate through custom serializers;
 * @Singleton keeps a single instance per component, so every injection point shares these
 * adapters.
 */
package com.evvotia.common.di.module.common

import com.evvotia.common.data.storage.DateTimeSerializer
import com.evvotia.common.data.storage.LocalDateSerializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import org.joda.time.DateTime
import org.joda.time.LocalDate

/**
 * Joda dates go as "yyyy-MM-dd'T'HH:mm:ss'Z'" (UTC) and "yyyy-MM-dd", as in the stored orders.
 */
@Module
class GsonModule {

    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapter(DateTime::class.java, DateTimeSerializer())
        .registerTypeAdapter(LocalDate::class.java, LocalDateSerializer())
        .create()
}
