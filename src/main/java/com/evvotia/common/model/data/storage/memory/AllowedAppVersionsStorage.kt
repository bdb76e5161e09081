/*
 * Holds the allowed app versions in memory and publishes them through a relay.
 */
package com.evvotia.common.model.data.storage.memory

import com.jakewharton.rxrelay2.BehaviorRelay
import com.evvotia.common.entity.allowedapp.ui.AllowedAppVersionsUiEntity

class AllowedAppVersionsStorage {

    /**
     * As a BehaviorRelay, it hands its latest value to each new subscriber and never errors or
     * completes.
     */
    val appVersions = BehaviorRelay.create<AllowedAppVersionsUiEntity>()

    private var currentInfo: AllowedAppVersionsUiEntity? = null

    fun setAppVersions(versions: AllowedAppVersionsUiEntity) {
        currentInfo = versions
        appVersions.accept(versions)
    }
}
