/*
 * Exposes calendar settings as an Observable taken from the shared SearchDepthsStorage singleton.
 */
package com.evvotia.mticketing.model.repository

import com.evvotia.mticketing.data.storage.SearchDepthsStorage
import com.evvotia.mticketing.domain.models.CalendarSettingModel
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository
import io.reactivex.Observable

/**
 * Репозиторий для получения календаря
 */
class DepartureDateRepository(
    private val clientSettingsRepository: ClientSettingsRepository,
    private val schedulersProvider: SchedulersProvider
) {
    /**
     * The singleton is fetched once when the repository is built, so every getSettings call reads
     * the same storage instance.
     */
    private val searchDepthsStorage = SearchDepthsStorage.getInstance()

    fun getSettings(): Observable<CalendarSettingModel> = searchDepthsStorage.settings
}
