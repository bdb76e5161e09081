/*
 * Holds the latest allowed app versions in memory and hands out a BehaviorRelay, which replays the
 * most recent accepted value to each new subscriber before later ones.
 */
package com.evvotia.mticketing.model.data.storage.memory

import com.jakewharton.rxrelay2.BehaviorRelay
import com.evvotia.mticketing.entity.allowedapp.ui.AllowedAppVersionsUiEntity

class AllowedAppVersionsStorage {
    private val subject = BehaviorRelay.create<AllowedAppVersionsUiEntity>()

    fun setAppVersions(versions: AllowedAppVersionsUiEntity?) {
        currentInfo = versions
        subject.accept(versions)
    }

    fun getAppVersions(): BehaviorRelay<AllowedAppVersionsUiEntity> {
        return subject
    }

    private var currentInfo: AllowedAppVersionsUiEntity? = null
}
