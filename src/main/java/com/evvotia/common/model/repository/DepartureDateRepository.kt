/*
 * Forwards requests for calendar settings, both the normal ones and the lucky-search ones, to the
 * shared SearchDepthsStorage instance.
 */
package com.evvotia.common.model.repository

import com.evvotia.common.data.storage.SearchDepthsStorage
import com.evvotia.common.domain.models.CalendarSettingModel
import io.reactivex.Observable

class DepartureDateRepository {

    private val searchDepthsStorage = SearchDepthsStorage.instance

    fun getSettings(): Observable<CalendarSettingModel> = searchDepthsStorage.getSettings()

    fun getSettingsForLucky(): Observable<CalendarSettingModel> = searchDepthsStorage.getSettingsForLucky()
}
